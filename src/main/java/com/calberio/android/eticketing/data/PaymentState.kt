/*
 * Tracks a payment from required through to its success or failure outcome.
 */
package com.calberio.android.eticketing.data

/**
 * Parcelled by name (PaymentForm), so renaming a constant breaks restoring saved instances.
 */
enum class PaymentState {
    PAYMENT_REQUIRED,
    PAYMENT_SUCCESS,
    PAYMENT_FAILURE
}
