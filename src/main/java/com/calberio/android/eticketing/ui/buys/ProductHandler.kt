/*
 * Detail callback for any item, and a quantity callback for priced rows.
 */
package com.calberio.android.eticketing.ui.buys

interface ProductHandler {
    fun onRequestDetail(ticket: BuyItem)
    fun onQuantityChanged(ticket: BuyItem.BuyItemWithPrice)
}
