package com.calberio.android.eticketing.data

import java.util.Date

/**
 * A contract held by the user, with the product it was bought for.
 */
data class Contract(
    val id: Int,
    val product: Product,
    val creationDate: Date?,
    val startDate: Date?,
    val status: StatusType?,
    val freeTransferRemaining: Boolean,
    val onThisSupport: Boolean,
    val remainingTickets: Int,
    val remainingValidations: Int?,
    val activeTickets: Int,
    val showNotification: Boolean,
    val validationMethod: ValidationType?,
    val verificationMethod: VerificationType?,
    val delayBeforeChange: Int?,
    val qrCode: String?
)
