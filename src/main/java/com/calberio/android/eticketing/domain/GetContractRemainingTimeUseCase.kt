/*
 * Asks the ticket repository for one contract's remaining validity by contract id and returns the
 * Result unchanged, errors included.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetContractRemainingTimeUseCase(private val repo: TicketRepository) {

    /**
     * Seconds left before the contract's validity ends.
     */
    suspend operator fun invoke(contractId: Int): Result<Long> = repo.retrieveRemainingTime(contractId)
}
