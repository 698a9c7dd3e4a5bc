/*
 * Builds a purchase-history list from either invoices or contracts, chosen by the withInvoice
 * flag. Both paths group entries by the midnight of their date. They produce one flat list in
 * which each day's Header is followed by that day's items. Repository errors pass through
 * unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.Invoice
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.util.toMidnight
import com.calberio.core.utilities.result.Result

class GetPurchaseHistoryUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(withInvoice: Boolean): Result<List<HistoryItem>> {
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

/**
 * Contracts with no creationDate are filtered out first, so the !! in groupBy cannot throw.
 * groupBy keeps days in the order they first appear, so headers follow the input order and are not
 * sorted.
 */
internal fun List<Contract>.toHistory(): List<HistoryItem> {
    val items = mutableListOf<HistoryItem>()
    this.filter { it.creationDate != null }
        .groupBy { it.creationDate!!.toMidnight() }
        .forEach { (day, contracts) ->
            items += HistoryItem.Header(day)
            items += contracts.map { it.toHistory() }
        }
    return items
}

private fun Contract.toHistory(): HistoryItem.Purchase {
    return HistoryItem.Purchase(
        id, product.label, product.priceIncludingTaxes.amount / 100.0,
        product.priceIncludingTaxes.currency, creationDate, status
    )
}

/**
 * Invoices are sorted by id, highest first, before grouping. Each day's items therefore list
 * larger ids first, and days appear in the order of their highest id.
 */
internal fun List<Invoice>.toHistoryInvoices(): List<HistoryItem> =
    this.sortedByDescending { it.id }
        .groupBy { it.generationTimestamp.toMidnight() }
        .run {
            val items = mutableListOf<HistoryItem>()
            this.forEach { (date, elements) ->
                items += HistoryItem.Header(date)
                items += elements.map { it.toInvoiceItem() }
            }
            items
        }

private fun Invoice.toInvoiceItem() =
    HistoryItem.Invoice(id, price, generationTimestamp, downloadUrl)
