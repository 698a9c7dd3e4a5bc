/*
 * Fetches the latest validation recorded for one contract from the ticket repository and returns
 * that Result unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ValidationHistory
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetLatestContractValidationUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(contractId: Int): Result<ValidationHistory> = repo.getLatestValidation(contractId)
}
