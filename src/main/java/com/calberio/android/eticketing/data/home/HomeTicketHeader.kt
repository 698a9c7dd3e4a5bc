/*
 * A section header item for the home list, carrying a title string resource, an optional image and
 * a decoration flag that can be changed after creation.
 */
package com.calberio.android.eticketing.data.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.calberio.core.feature.home.HomeItem

data class HomeTicketHeader(
    @StringRes override val titleRes: Int,
    @DrawableRes override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // This matches any HomeItem.Header with the same titleRes, not just HomeTicketHeader, and
        // it ignores imgRes.
        return newItem is HomeItem.Header && this.titleRes == newItem.titleRes
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // Content also compares hasImageDecoration, so toggling that var on an equal-titled header
        // counts as a content change, while imgRes is still ignored.
        return newItem is HomeItem.Header
                && this.titleRes == newItem.titleRes
                && this.hasImageDecoration == newItem.hasImageDecoration
    }
}
