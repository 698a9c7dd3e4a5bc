/*
 * The verdict on a validation's transaction, with UNKNOWN also used when none is reported.
 */
package com.calberio.android.eticketing.data

/**
 * State of the transaction behind a validation. Validations made offline stay UNKNOWN.
 */
enum class TransactionState {
    ACCEPTED,
    REFUSED,
    UNKNOWN
}
