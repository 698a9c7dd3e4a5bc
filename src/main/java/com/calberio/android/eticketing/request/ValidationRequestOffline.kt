/*
 * Batches the validations made offline into one JSON body under offlineValidations, sent together
 * once the server can be reached.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The queued offline validations, sent in one batch.
 */
data class ValidationRequestOffline(
    @SerializedName("offlineValidations")
    val offlineValidations: List<ValidationRequestOfflineItem>
)

/**
 * Carries the same fields as an online validation plus the device id, and comes back unchanged
 * inside each ValidationResponseOffline item.
 */
data class ValidationRequestOfflineItem(
    @SerializedName("contractId")
    val contractId: Int,
    @SerializedName("numberOfUnitsToBeValidated")
    val numberOfUnitsToBeValidated: Int,
    @SerializedName("qrCodeTagId")
    val qrCodeTagId: String?,
    @SerializedName("validationTimestamp")
    val validationTimestamp: Date,
    @SerializedName("deviceId")
    val deviceId: String
)
