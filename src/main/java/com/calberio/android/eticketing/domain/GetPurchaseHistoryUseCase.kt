package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result

class GetPurchaseHistoryUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(withInvoice: Boolean): Result<List<HistoryItem>> {
        // withInvoice picks the source: invoices or the contracts history. Either way a repository
        // error is returned unchanged.
        return if (withInvoice) {
            when (val result = repo.getInvoices()) {
                is Result.Success -> Result.Success(result.data.toHistoryInvoices())
                is Result.Error -> result
            }
        } else {
            when (val result = repo.retrieveContractsHistory()) {
                is Result.Success -> Result.Success(result.data.toHistory())
                is Result.Error -> result
            }
        }
    }
}
