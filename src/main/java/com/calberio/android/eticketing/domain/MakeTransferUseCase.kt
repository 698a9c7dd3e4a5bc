/*
 * Converts ValidationData into a validation request and has the repository make a transfer with
 * it, passing enableOffline along and returning the repository's Result.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.toValidationRequest
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class MakeTransferUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(data: ValidationData, enableOffline: Boolean): Result<Unit> =
        repo.makeTransfer(data.toValidationRequest(), enableOffline)
}
