/*
 * A home-screen card item for a ticket, compared by label and card options when a list checks
 * which items changed.
 */
package com.calberio.android.eticketing.data.home

import com.calberio.core.feature.home.HomeItem

data class HomeTicket(
    val id: Int,
    val label: String,
    val howMany: Int,
    val qrCode: String?,
    override val cardOptions: CardOptions? = null
) : HomeItem(), HomeItem.Card {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // Identity is decided only by label and cardOptions, so two tickets that differ only in
        // id, howMany or qrCode count as the same item.
        return newItem is HomeTicket && this.label == newItem.label && this.cardOptions == newItem.cardOptions
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // This is the same test as isTheSameAs, so a change to howMany or qrCode alone is not
        // reported as a content change.
        return newItem is HomeTicket && this.label == newItem.label && this.cardOptions == newItem.cardOptions
    }
}
