/*
 * Detail callback for any item, and a define callback for BuyItemOD rows.
 */
package com.calberio.android.eticketing.ui.buys

interface ODProductHandler {
    fun onRequestDetail(ticket: BuyItem)
    fun onDefineClick(ticket: BuyItem.BuyItemOD)
}
