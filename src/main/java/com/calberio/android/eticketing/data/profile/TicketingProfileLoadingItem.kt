/*
 * Placeholder entry with a default id of -1; any two loading items count as the same item with the
 * same content, whatever their ids.
 */
package com.calberio.android.eticketing.data.profile

data class TicketingProfileLoadingItem(
    override val id: Long = -1
) : TicketingProfileItem() {

    override fun profileCopy(): TicketingProfileItem = copy()

    override fun isTheSameAs(newItem: TicketingProfileItem): Boolean =
        newItem is TicketingProfileLoadingItem

    override fun hasTheSameContentAs(newItem: TicketingProfileItem): Boolean =
        newItem is TicketingProfileLoadingItem
}
