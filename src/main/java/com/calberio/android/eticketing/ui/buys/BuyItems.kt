/*
 * Holds an item list plus an optional position, which is null by default.
 */
package com.calberio.android.eticketing.ui.buys

data class BuyItems(
    val items: List<BuyItem>,
    val position: Int? = null
)
