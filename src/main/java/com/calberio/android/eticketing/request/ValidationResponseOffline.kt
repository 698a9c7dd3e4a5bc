/*
 * Reads the server's answer to an offline validation batch: each item pairs the validation exactly
 * as it was sent with the status the server gave it. The status may be null, and a null status
 * falls under none of the enum's values.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a batch: one item per validation it handled.
 */
data class ValidationResponseOffline(
    @SerializedName("offlineValidations")
    val offlineValidations: List<ValidationResponseOfflineItem> = emptyList()
)

/**
 * @property validationRequest the validation as it was sent, used to find the queued one.
 */
data class ValidationResponseOfflineItem(
    @SerializedName("validationRequest")
    val validationRequest: ValidationRequestOfflineItem,
    @SerializedName("validationType")
    val validationType: ValidationOfflineStatus?
)

/**
 * Only SUCCESSFULLY_SYNCHRONIZED and INVALID_OFFLINE_VALIDATION change the local queue.
 */
enum class ValidationOfflineStatus {
    SUCCESSFULLY_SYNCHRONIZED,
    INVALID_OFFLINE_VALIDATION,
    PENDING
}
