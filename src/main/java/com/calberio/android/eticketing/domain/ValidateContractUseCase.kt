/*
 * Converts ValidationData into a validation request and asks the repository to validate the
 * ticket, passing enableOffline and returning its Result.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.toValidationRequest
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class ValidateContractUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(data: ValidationData, enableOffline: Boolean): Result<Unit> =
        repo.validateTicket(data.toValidationRequest(), enableOffline)

}
