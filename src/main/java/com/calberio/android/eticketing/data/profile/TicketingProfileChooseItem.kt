/*
 * Represents one selectable ticketing profile as a list item that can be diffed and passed through
 * a Parcel. Identity compares the id only, while content compares every field, including the
 * mutable checked flag. Extension functions convert to and from TicketingProfile.
 */
package com.calberio.android.eticketing.data.profile

import android.os.Parcel
import android.os.Parcelable
import com.calberio.android.eticketing.data.TicketingProfile

/**
 * checked is a var and counts in hasTheSameContentAs, so toggling it makes the item differ in
 * content but not in identity.
 */
data class TicketingProfileChooseItem(
    override val id: Long,
    val supportId: String,
    val firstName: String,
    val lastName: String,
    val email: String? = null,
    val isEditable: Boolean,
    var checked: Boolean,
) : TicketingProfileItem(), Parcelable {

    override fun profileCopy(): TicketingProfileItem = this.copy()

    override fun isTheSameAs(newItem: TicketingProfileItem): Boolean =
        newItem is TicketingProfileChooseItem && newItem.id == this.id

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

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(supportId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        // Booleans are written as ints, 1 for true and 0 otherwise, and are read back by comparing
        // with 1.
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketingProfileChooseItem> {
        /**
         * Reads fields in the order writeToParcel wrote them; the !! calls throw if supportId,
         * firstName or lastName comes back null, while email may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = TicketingProfileChooseItem(
            id = parcel.readLong(),
            supportId = parcel.readString()!!,
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            email = parcel.readString(),
            isEditable = parcel.readInt() == 1,
            checked = parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<TicketingProfileChooseItem?> = arrayOfNulls(size)
    }
}

/**
 * Drops checked, which TicketingProfile is not given.
 */
fun TicketingProfileChooseItem.toTicketingProfile(): TicketingProfile = TicketingProfile(
    id = this.id,
    supportId = this.supportId,
    firstName = this.firstName,
    lastName = this.lastName,
    email = this.email,
    isEditable = this.isEditable
)

/**
 * checked is true only when defaultId equals this id, and a null defaultId gives false; for
 * example, defaultId 7 with id 7 yields true.
 */
fun TicketingProfile.toProfileChooser(defaultId: Long?): TicketingProfileChooseItem =
    TicketingProfileChooseItem(
        id = this.id,
        supportId = this.supportId,
        firstName = this.firstName,
        lastName = this.lastName,
        email = this.email,
        checked = defaultId?.let { it == this.id } ?: false,
        isEditable = this.isEditable
    )
