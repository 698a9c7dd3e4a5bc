package com.calberio.android.eticketing.data

import com.calberio.android.eticketing.request.ValidationRequest
import java.util.Date

/**
 * What a validation act produced: the contract, the number of units to validate and the tag
 * read from the gesture.
 *
 * @property token the token of the validated contract, handed to the ongoing view.
 * @property gateId the gate to open, set only for an open-door validation.
 */
data class ValidationData(
    val contractId: Int,
    val number: Int,
    val qrCodeTagId: String,
    val token: String = "",
    val gateId: String? = null
)

/**
 * The request is timestamped when it is built.
 */
fun ValidationData.toValidationRequest(): ValidationRequest = ValidationRequest(
    contractId = contractId,
    qrCodeTagId = qrCodeTagId,
    numberOfUnitsToBeValidated = number,
    validationTimestamp = Date()
)
