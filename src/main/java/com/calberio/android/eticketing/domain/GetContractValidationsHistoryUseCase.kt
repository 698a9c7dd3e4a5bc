/*
 * Loads one contract's validations from the repository and turns them into history rows with
 * toHistory. Each day gets a header row, followed by the validations of that day.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result

class GetContractValidationsHistoryUseCase(private val repo: TicketRepository) {

    /**
     * The validations of one contract as history rows; errors pass through.
     */
    suspend operator fun invoke(contractId: Int): Result<List<HistoryItem>> =
        when (val result = repo.loadContractValidations(contractId)) {
            is Result.Success -> Result.Success(result.data.toHistory())
            is Result.Error -> result
        }
}
