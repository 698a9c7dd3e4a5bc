package com.calberio.android.eticketing.data

import java.util.Date

/**
 * One validation of a contract.
 *
 * @property validityDuration seconds from [validationTimestamp] to [endValidityDate].
 * @property type where the validation was made, "LOCAL" for one made offline.
 */
data class ValidationHistory(
    val contractId: Int,
    val validationTimestamp: Date,
    val endValidityDate: Date,
    val validityDuration: Int,
    val numberOfUnitsValidated: Int,
    val qrCodeTagId: String?,
    val qrCode: String?,
    val type: String,
    val network: String,
    val productLabel: String?,
    val productSupportLabel: String?,
    val reference: String,
    val isTransfer: Boolean,
    val transactionState: TransactionState
)
