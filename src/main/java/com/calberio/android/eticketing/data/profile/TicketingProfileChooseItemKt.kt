@file:JvmName("TicketingProfileChooseItemKt")

package com.calberio.android.eticketing.data.profile

import com.calberio.android.eticketing.data.TicketingProfile

/**
 * checked is not carried over.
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
 * checked is true only when defaultId equals this id; a null defaultId leaves every profile
 * unchecked.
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
