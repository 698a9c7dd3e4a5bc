/*
 * Asks the repository whether the user with userId has offline validations, and passes its Result
 * through.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class HasOfflineValidationsUseCase(val repo: TicketRepository) {
    suspend operator fun invoke(userId: Int): Result<Boolean> = repo.hasOfflineValidations(userId)
}
