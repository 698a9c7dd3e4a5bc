@file:JvmName("GetPurchaseHistoryUseCaseKt")

package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.Invoice
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.util.toMidnight

internal fun List<Contract>.toHistory(): List<HistoryItem> {
    val items = mutableListOf<HistoryItem>()
    // Contracts without a creation date are dropped, which keeps the !! below from failing. Days
    // keep their first-seen order, not sorted.
    this.filter { it.creationDate != null }
        .groupBy { it.creationDate!!.toMidnight() }
        .forEach { (item, list) ->
            items += HistoryItem.Header(item)
            items += list.map { it.toHistory() }
        }
    return items
}

private fun Contract.toHistory(): HistoryItem.Purchase {
    // The amount is in hundredths, so 250 becomes 2.5.
    return HistoryItem.Purchase(
        id, product.label, product.priceIncludingTaxes.amount / 100.0,
        product.priceIncludingTaxes.currency, creationDate, status
    )
}

/**
 * Sorting by id before grouping orders the items: day A ids 1,3 and day B id 2 give Header A, 3,
 * 1, Header B, 2.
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
