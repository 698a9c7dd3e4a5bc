/*
 * Draws a guidance widget as a full-width clickable card with a themed border; a tap hands the
 * hosting fragment to the item's callback.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calberio.homearoundme.widgets.R
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * As a data class, two cards are equal only if both the time value and the callback reference
 * match.
 */
data class GuidanceCard(
    val timeLeft: Int,
    val onGuidanceCardClicked: (fragment: NavigationFragment) -> Unit
) : WidgetItem() {

    /**
     * The Material Card overload that takes onClick is experimental, so the opt-in is required.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(modifier: Modifier, fragment: NavigationFragment) {
        // Resolved once so the border and the inner content share the same color.
        val currentColor = colorResource(id = R.color.guiding_around_me_color)
        // The content lambda comes from guidanceCardContent, which is given this item, so it can
        // read its fields.
        Card(
            onClick = { onGuidanceCardClicked(fragment) },
            modifier = modifier.fillMaxWidth(),
            border = BorderStroke(
                1.dp,
                currentColor
            ),
            content = guidanceCardContent(currentColor, this)
        )
    }
}
