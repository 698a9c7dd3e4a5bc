/*
 * Errors of getting an offer. SopIdErrorProvider makes errors without a server status.
 * SopIdErrorMapper wraps an error's exception in a SopIdException, which MaasErrorHandler checks
 * for; through copy it keeps the error's code and type.
 */
package com.`is`.android.domain.actions

import com.calberio.core.utilities.result.Result

/** The offer (SOP id) to use a vehicle under could not be had; [cause] says why. */
internal class SopIdException(cause: Throwable) : Exception(cause.message, cause)

/** The errors of [MaasActionRepository.pickSop] when it cannot give an offer. */
internal object SopIdErrorProvider {
    fun noSop(product: String) = Result.Error(Exception("No offer for $product"))

    fun noneChosen() = Result.Error(Exception("No offer chosen"))
}

/** Marks an error of picking the offer as such, keeping its server status. */
internal object SopIdErrorMapper : (Result.Error) -> Result.Error {
    override fun invoke(err: Result.Error) = err.copy(exception = SopIdException(err.exception))
}
