/*
 * Maps each status emitted by the repository's user-status StateFlow to a fresh
 * GetTicketingProfileListUseCase call, ignoring the status value itself. Because a StateFlow hands
 * its current value to a new collector, collecting starts with one load at once.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetTicketingProfilesFlowUseCase(
    private val repo: TicketRepository,
    private val getProfiles: GetTicketingProfileListUseCase
) {

    /**
     * The profile list again each time the user's ticketing status changes.
     */
    operator fun invoke(): Flow<Result<List<TicketingProfileChooseItem>>> =
        repo.ticketingUserStatusFlow.map { getProfiles() }
}
