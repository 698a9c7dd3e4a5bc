/*
 * Models the rows of a history list as a sealed hierarchy, so an exhaustive when over HistoryItem
 * covers every row kind the adapter draws.
 */
package com.calberio.android.eticketing.ui.histories

import com.calberio.android.eticketing.data.StatusType
import java.util.Date

/**
 * A row of a history list: a day header, then the purchases, invoices or validations of that day.
 */
sealed class HistoryItem {

    /**
     * One header comes before the rows of its day.
     */
    data class Header(val date: Date) : HistoryItem()

    /**
     * @property price in currency units.
     */
    data class Purchase(
        val id: Int,
        val label: String,
        val price: Double,
        val currency: String,
        val date: Date?,
        val status: StatusType?
    ) : HistoryItem()

    /**
     * downloadUrl is carried along, but the fragment downloads an invoice by its id.
     */
    data class Invoice(
        val id: Int,
        val price: Double,
        val generationTimestamp: Date,
        val downloadUrl: String
    ) : HistoryItem()

    /**
     * Validations carry the count of units used and whether the validation was a transfer.
     */
    data class Validation(
        val contractId: Int,
        val label: String?,
        val date: Date,
        val endValidityDate: Date,
        val numberOfUnitsValidated: Int,
        val isTransfer: Boolean
    ) : HistoryItem()
}
