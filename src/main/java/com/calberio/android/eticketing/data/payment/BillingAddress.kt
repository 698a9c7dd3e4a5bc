/*
 * A name and email pair; isValid is true only when neither is empty or whitespace.
 */
package com.calberio.android.eticketing.data.payment

/**
 * Whom the invoices are made out to.
 */
data class BillingAddress(
    val name: String,
    val email: String
) {
    fun isValid(): Boolean = name.isNotBlank() && email.isNotBlank()
}
