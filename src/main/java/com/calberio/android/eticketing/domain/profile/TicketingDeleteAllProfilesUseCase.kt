/*
 * Implements the shared DeleteAllProfilesUseCase by calling deleteAllProfiles on the repository's
 * local store; nothing is returned to the caller.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.feature.interop.bilettique.DeleteAllProfilesUseCase

/**
 * Forgets the stored ticketing profiles.
 */
class TicketingDeleteAllProfilesUseCase(private val repo: TicketRepository) : DeleteAllProfilesUseCase {
    override suspend fun invoke() {
        repo.local.deleteAllProfiles()
    }
}
