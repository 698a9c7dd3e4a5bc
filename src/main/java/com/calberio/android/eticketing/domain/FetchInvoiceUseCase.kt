/*
 * Lists the invoices the ticket repository returns and hands back that Result, success or error,
 * as it comes.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.Invoice
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class FetchInvoiceUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(): Result<List<Invoice>> = repo.getInvoices()
}
