/*
 * Plugs the ticketing repository's unregister into the pre-logout actions; invoke returns whatever
 * unregister returns.
 */
package com.calberio.android.eticketing.domain.logout

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.authentication.domain.logout.PreLogoutAction

/**
 * Before the user signs out, forgets its ticketing account, contracts and profiles.
 */
class TicketingPreLogoutAction(private val ticketRepository: TicketRepository) : PreLogoutAction {
    override suspend fun invoke() = ticketRepository.unregister()
}
