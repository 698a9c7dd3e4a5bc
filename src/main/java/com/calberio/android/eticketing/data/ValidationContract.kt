package com.calberio.android.eticketing.data

/**
 * A contract the user asked to validate, with the number of units to validate.
 *
 * @property correspondence true for a transfer on a contract already in use.
 */
data class ValidationContract(
    val id: Int,
    val quantity: Int,
    val name: String,
    val validationMethod: ValidationType,
    val validateMulti: Boolean,
    val correspondence: Boolean = false
)
