/*
 * Lets a network change how contracts are selected and how validation outcomes are handled.
 * DefaultContractDelegate toggles the selection and does nothing on success or failure.
 */
package com.calberio.android.eticketing.ui.common.contracts

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.core.utilities.result.Result

/**
 * What a network may change in how contracts are selected and validated.
 */
interface ContractDelegate {

    /**
     * This is called for each tap on a contract.
     */
    fun changeSelectionState(item: PortfolioItem)

    /**
     * Runs after a validation succeeded.
     */
    fun forceStatusCheck()

    /**
     * Runs after a validation failed.
     */
    fun ticketValidationError()

    /**
     * Whether a failed door opening is tried again: a success gives the data to retry with, an
     * error reports the failure.
     */
    suspend fun shouldRetryWhenFailed(data: ValidationData): Result<ValidationData>

    /**
     * Runs when a door opened for [data].
     */
    fun onValidationSucceed(data: ValidationData)
}

/**
 * Selecting a contract toggles it; failed validations are reported, not retried.
 */
class DefaultContractDelegate : ContractDelegate {

    override fun changeSelectionState(item: PortfolioItem) {
        // Flips the flag, so a contract selected before the tap is deselected after it.
        item.selected.set(!item.selected.get())
    }

    override fun forceStatusCheck() = Unit

    override fun ticketValidationError() = Unit

    /**
     * This always returns an error, so no failed door opening is tried again.
     */
    override suspend fun shouldRetryWhenFailed(data: ValidationData): Result<ValidationData> =
        Result.Error(IllegalStateException("No retry"))

    override fun onValidationSucceed(data: ValidationData) = Unit
}
