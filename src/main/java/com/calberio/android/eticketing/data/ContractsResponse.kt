/*
 * Gson models for the contracts payload and their mapping to domain Contract values. Every field
 * has a default, so Gson keeps that value when a key is missing. parseContracts walks the list,
 * and toContract keeps only entries that have both an id and a product that maps. The remaining
 * fields are copied across unchanged.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ContractsResponse(
    @SerializedName("contracts")
    val contracts: List<ContractResponse>? = null
)

/**
 * onThisSupport defaults to true, unlike the other flags, so a contract whose JSON omits it counts
 * as on this support.
 */
data class ContractResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("product")
    val product: ProductResponse? = null,
    @SerializedName("creationDate")
    val creationDate: Date? = null,
    @SerializedName("startDate")
    val startDate: Date? = null,
    @SerializedName("status")
    val status: StatusType? = null,
    @SerializedName("freeTransferRemaining")
    val freeTransferRemaining: Boolean = false,
    @SerializedName("onThisSupport")
    val onThisSupport: Boolean = true,
    @SerializedName("remainingTickets")
    val remainingTickets: Int = 0,
    @SerializedName("remainingValidations")
    val remainingValidations: Int? = null,
    @SerializedName("activeTickets")
    val activeTickets: Int = 0,
    @SerializedName("showNotification")
    val showNotification: Boolean = false,
    @SerializedName("validationMethod")
    val validationMethod: ValidationType? = null,
    @SerializedName("verificationMethod")
    val verificationMethod: VerificationType? = null,
    @SerializedName("delayBeforeChange")
    val delayBeforeChange: Int? = null,
    @SerializedName("qrCode")
    val qrCode: String? = null
)

/**
 * Contracts without an id or a usable product are dropped. A null list gives an empty one.
 */
fun ContractsResponse.parseContracts(): List<Contract> = contracts.orEmpty().mapNotNull { it.toContract() }

fun ContractResponse.toContract(): Contract? {
    // A missing id drops the whole contract: returning null here makes mapNotNull in
    // parseContracts skip it.
    val contractId = id ?: return null
    // The elvis returns null when product is absent or when the mapped product is null; either way
    // the contract is skipped.
    val contractProduct = product?.toProduct() ?: return null
    return Contract(
        id = contractId,
        product = contractProduct,
        creationDate = creationDate,
        startDate = startDate,
        status = status,
        freeTransferRemaining = freeTransferRemaining,
        onThisSupport = onThisSupport,
        remainingTickets = remainingTickets,
        remainingValidations = remainingValidations,
        activeTickets = activeTickets,
        showNotification = showNotification,
        validationMethod = validationMethod,
        verificationMethod = verificationMethod,
        delayBeforeChange = delayBeforeChange,
        qrCode = qrCode
    )
}
