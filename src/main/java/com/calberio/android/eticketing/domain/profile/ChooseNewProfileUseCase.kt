/*
 * Converts the item picked in the profile list with toTicketingProfile, hands it to the
 * repository's selectNewProfile and returns that Result unchanged.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.data.profile.toTicketingProfile
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class ChooseNewProfileUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(profile: TicketingProfileChooseItem): Result<Unit> =
        repo.selectNewProfile(profile.toTicketingProfile())
}
