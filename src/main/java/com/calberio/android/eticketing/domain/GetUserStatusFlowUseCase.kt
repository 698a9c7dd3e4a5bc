/*
 * Exposes the repository's ticketing user status as a StateFlow, so a new collector gets the
 * current status first and then each change.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.repositories.TicketRepository
import kotlinx.coroutines.flow.StateFlow

class GetUserStatusFlowUseCase(private val repo: TicketRepository) {
    operator fun invoke(): StateFlow<TicketingUserStatus> = repo.ticketingUserStatusFlow
}
