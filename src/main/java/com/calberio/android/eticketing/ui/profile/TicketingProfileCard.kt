/*
 * Common base for the ticketing cards, so the delegate can filter them by type.
 */
package com.calberio.android.eticketing.ui.profile

import com.calberio.model.authentication.data.profile.ProfileCard

abstract class TicketingProfileCard : ProfileCard()
