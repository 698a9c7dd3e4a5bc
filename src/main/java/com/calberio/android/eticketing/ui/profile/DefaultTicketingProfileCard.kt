/*
 * Card holding the current traveller's id, support id and names. Identity is checked by type
 * alone, so any two such cards match. Content equality also compares the four text fields but
 * ignores order.
 */
package com.calberio.android.eticketing.ui.profile

import com.calberio.model.authentication.data.profile.ProfileCard

data class DefaultTicketingProfileCard(override val order: Int = 1,
                                       val id: String,
                                       val supportId: String,
                                       val firstName: String,
                                       val lastName: String) : TicketingProfileCard() {

    override fun isTheSameAs(newItem: ProfileCard): Boolean {
        return newItem is DefaultTicketingProfileCard
    }

    override fun hasTheSameContentAs(newItem: ProfileCard): Boolean {
        return newItem is DefaultTicketingProfileCard  && newItem.id == id && newItem.supportId == supportId && newItem.firstName == firstName && newItem.lastName == lastName
    }

    /**
     * An argument-free copy() yields a new instance equal to this one in every field.
     */
    override fun profileCopy(): ProfileCard {
        return copy()
    }
}
