/*
 * Reads the current ticketing profile's name from the repository and returns that Result
 * unchanged.
 */
package com.calberio.android.eticketing.domain.profile

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetCurrentTicketingProfileNameUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(): Result<String> = repo.getCurrentProfileName()
}
