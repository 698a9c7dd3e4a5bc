/*
 * Gson models for a single validation result and for the validation history, and the mapping of
 * their items to ValidationHistory. An item needs a contract id and a timestamp. Other missing
 * fields get neutral values: 0 for duration and units, empty strings, and the UNKNOWN state.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The result wraps one history item, which may be absent.
 */
data class ValidationResponse(
    @SerializedName("validationHistoryResponse")
    val validationHistoryResponse: ValidationHistoryItemResponse? = null
)

data class ValidationHistoryItemResponse(
    @SerializedName("contractId")
    val contractId: Int? = null,
    @SerializedName("validationTimestamp")
    val validationTimestamp: Date? = null,
    @SerializedName("endValidityDate")
    val endValidityDate: Date? = null,
    @SerializedName("validityDuration")
    val validityDuration: Int? = null,
    @SerializedName("numberOfUnitsValidated")
    val numberOfUnitsValidated: Int? = null,
    @SerializedName("qrCodeTagId")
    val qrCodeTagId: String? = null,
    @SerializedName("qrCode")
    val qrCode: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("network")
    val network: String? = null,
    @SerializedName("productLabel")
    val productLabel: String? = null,
    @SerializedName("productSupportLabel")
    val productSupportLabel: String? = null,
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("transactionState")
    val transactionState: TransactionState? = null,
    @SerializedName("listOfImpactedContracts")
    val listOfImpactedContracts: List<ImpactedContractResponse>? = null
)

/**
 * contractId defaults to 0 rather than null, so an entry without it still parses with id 0.
 */
data class ImpactedContractResponse(
    @SerializedName("contractId")
    val contractId: Int = 0,
    @SerializedName("numberOfUnitsValidated")
    val numberOfUnitsValidated: Int? = null
)

/**
 * A null validations list maps to an empty history.
 */
data class ValidationsHistoryResponse(
    @SerializedName("validations")
    val validations: List<ValidationHistoryItemResponse>? = null
)

/**
 * Null without a contract id or a timestamp. A missing end of validity is the timestamp plus the
 * validity duration.
 */
fun ValidationHistoryItemResponse.toValidationHistory(isTransfer: Boolean): ValidationHistory? {
    val id = contractId ?: return null
    val timestamp = validationTimestamp ?: return null
    // A missing duration counts as 0, which also makes the derived end of validity equal to the
    // timestamp.
    val duration = validityDuration ?: 0
    // The duration is in seconds and is multiplied by 1000L, a Long, so the sum is computed in
    // Long and does not overflow Int: a timestamp plus a duration of 3600 gives an end one hour
    // later.
    return ValidationHistory(
        contractId = id,
        validationTimestamp = timestamp,
        endValidityDate = endValidityDate ?: Date(timestamp.time + duration * 1000L),
        validityDuration = duration,
        numberOfUnitsValidated = numberOfUnitsValidated ?: 0,
        qrCodeTagId = qrCodeTagId,
        qrCode = qrCode,
        type = type.orEmpty(),
        network = network.orEmpty(),
        productLabel = productLabel,
        productSupportLabel = productSupportLabel,
        reference = reference.orEmpty(),
        isTransfer = isTransfer,
        transactionState = transactionState ?: TransactionState.UNKNOWN
    )
}

/**
 * The history carries no transfer flag, so every entry reads as a plain validation.
 */
fun ValidationsHistoryResponse.toValidationHistory(): List<ValidationHistory> =
    validations.orEmpty().mapNotNull { it.toValidationHistory(isTransfer = false) }
