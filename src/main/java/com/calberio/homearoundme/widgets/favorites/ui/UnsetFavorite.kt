/*
 * Renders a widget row with a title, an icon and an add-favorite button, where a click hands the
 * hosting fragment to the callback stored in the item.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calberio.design.compose.homewidgets.HomeWidgetRow
import com.calberio.homearoundme.widgets.favorites.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * titleRes is wrapped in StringResource only when drawn, while iconRes is passed through
 * unchanged.
 */
data class UnsetFavorite(
    val titleRes: Int,
    val iconRes: Int,
    val onAddFavoriteClicked: (NavigationFragment) -> Unit,
) : WidgetItem() {

    @Composable
    override fun ComposableItem(modifier: Modifier, fragment: NavigationFragment) {
        // The lambda captures the fragment passed to this call, so the callback gets the fragment
        // the row is drawn in.
        HomeWidgetRow(
            StringResource(titleRes),
            iconRes,
            MaterialTheme.colors.secondary,
            modifier,
            null,
            addTitleButton = StringResource(R.string.home_bottom_sheet_favorite_place_add),
            addAction = { onAddFavoriteClicked(fragment) },
        )
    }
}
