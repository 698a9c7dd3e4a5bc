/*
 * Maps the invoice list payload to Invoice values, turning the integer amount in hundredths into a
 * Double and keeping only invoices that have an id and a generation date.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * @property price the amount in currency units, 250 hundredths giving 2.5.
 */
data class Invoice(
    val id: Int,
    val price: Double,
    val generationTimestamp: Date,
    val downloadUrl: String
)

data class InvoicesResponse(
    @SerializedName("invoices")
    val invoices: List<InvoiceResponse>? = null
)

data class InvoiceResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("generationTimestamp")
    val generationTimestamp: Date? = null,
    @SerializedName("downloadUrl")
    val downloadUrl: String? = null
)

/**
 * Invoices without an id or a date are dropped.
 */
fun InvoicesResponse.toInvoices(): List<Invoice> = invoices.orEmpty().mapNotNull { invoice ->
    val id = invoice.id ?: return@mapNotNull null
    val date = invoice.generationTimestamp ?: return@mapNotNull null
    /**
     * Dividing by 100.0 keeps the fraction: an amount of 1999 gives 19.99, where integer division
     * by 100 would give 19. A missing URL becomes an empty string.
     */
    Invoice(id, invoice.amount / 100.0, date, invoice.downloadUrl.orEmpty())
}
