/*
 * Asks the repository to sync the offline validations and returns its Result as it is.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class SyncOfflineValidationUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(): Result<Unit> = repo.syncOfflineValidations()
}
