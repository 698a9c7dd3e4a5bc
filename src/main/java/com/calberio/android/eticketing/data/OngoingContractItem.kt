package com.calberio.android.eticketing.data

import androidx.databinding.ObservableLong

/**
 * @property id the id of the contract.
 * @property nbValidation the number of validation for this contract.
 * @property remainingValidations the number of remaining validations for this contract, if known.
 * @property name the name of the contract.
 * @property remainingTime the remaining valid time for this contract.
 * @property imageUrl the image url that represent this contract.
 * @property validationMethod the way to validate this contract of type [ValidationType].
 * @property verificationMethod the way to verify this contract of type [VerificationType].
 * @property hasFreeTransferRemaining if there is free transfer remaining for this contract.
 */
data class OngoingContractItem(
    val id: Int,
    val nbValidation: Int,
    val remainingValidations: Int?,
    val name: String,
    val remainingTime: ObservableLong,
    val imageUrl: String,
    val validationMethod: ValidationType,
    val verificationMethod: VerificationType,
    val hasFreeTransferRemaining: Boolean = true,
)

/**
 * A contract in use can be validated again only for a free transfer.
 */
fun OngoingContractItem.hasTransferRemaining(): Boolean = hasFreeTransferRemaining
