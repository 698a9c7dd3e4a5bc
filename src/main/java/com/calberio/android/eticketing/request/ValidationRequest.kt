/*
 * Carries one contract validation to the server as JSON: how many units to validate, when, and an
 * optional QR code tag id.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ValidationRequest(
    @SerializedName("contractId")
    val contractId: Int,
    @SerializedName("qrCodeTagId")
    val qrCodeTagId: String?,
    @SerializedName("numberOfUnitsToBeValidated")
    val numberOfUnitsToBeValidated: Int,
    @SerializedName("validationTimestamp")
    val validationTimestamp: Date
)
