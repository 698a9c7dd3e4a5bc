package com.calberio.android.eticketing.data.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketingProfileChooseItem(
    override val id: Long,
    val supportId: String,
    val firstName: String,
    val lastName: String,
    val email: String? = null,
    val isEditable: Boolean,
    var checked: Boolean,
) : TicketingProfileItem(), Parcelable {

    /**
     * copy() gives a new instance, so toggling the copy's checked leaves this item unchanged.
     */
    override fun profileCopy(): TicketingProfileItem = this.copy()

    override fun isTheSameAs(newItem: TicketingProfileItem): Boolean =
        newItem is TicketingProfileChooseItem

    /**
     * Checks every field, checked included, so toggling a checkbox counts as a content change.
     */
    override fun hasTheSameContentAs(newItem: TicketingProfileItem): Boolean {
        return newItem is TicketingProfileChooseItem
                && newItem.id == this.id
                && newItem.supportId == this.supportId
                && newItem.firstName == this.firstName
                && newItem.lastName == this.lastName
                && newItem.isEditable == this.isEditable
                && newItem.email == this.email
                && newItem.checked == this.checked
    }
}
