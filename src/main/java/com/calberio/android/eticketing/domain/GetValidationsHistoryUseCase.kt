/*
 * Loads validations from the ticket repository and turns them into history items, with the refresh
 * flag choosing which store is read.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result

class GetValidationsHistoryUseCase(private val repo: TicketRepository) {

    /**
     * With refresh false only the LOCAL store is read; with true only the ONLINE one is read. An
     * Error is returned as it is.
     */
    suspend operator fun invoke(refresh: Boolean): Result<List<HistoryItem>> =
        (if (!refresh) repo.fetchValidations(DataStore.LOCAL) else repo.fetchValidations(DataStore.ONLINE))
            .let {
                when (it) {
                    is Result.Success -> Result.Success(it.data.toHistory())
                    is Result.Error -> it
                }
            }
}
