/*
 * Sends a new ticketing profile's data to the repository to create it; the Unit Result tells only
 * success or error.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.data.TicketingProfileCreate
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class CreateTicketingProfileUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(profile: TicketingProfileCreate): Result<Unit> = repo.createProfile(profile)
}
