/*
 * Placeholder card used when no traveller is selected. It has no data fields, so both identity and
 * content checks pass for any other empty card, whatever its order.
 */
package com.calberio.android.eticketing.ui.profile

import com.calberio.model.authentication.data.profile.ProfileCard

data class EmptyTicketingProfileCard(override val order: Int = 1) : TicketingProfileCard() {

    override fun isTheSameAs(newItem: ProfileCard): Boolean {
        return newItem is EmptyTicketingProfileCard
    }

    override fun hasTheSameContentAs(newItem: ProfileCard): Boolean {
        return newItem is EmptyTicketingProfileCard
    }

    override fun profileCopy(): ProfileCard {
        return copy()
    }
}
