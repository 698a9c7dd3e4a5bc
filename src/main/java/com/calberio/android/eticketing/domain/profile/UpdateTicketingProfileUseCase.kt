/*
 * Sends changes to an existing ticketing profile, identified by its Long id, through the
 * repository; the Unit Result tells only success or failure.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.data.TicketingProfileUpdate
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class UpdateTicketingProfileUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(profileId: Long, profile: TicketingProfileUpdate): Result<Unit> =
        repo.updateProfile(profileId, profile)
}
