/*
 * Unregisters the ticketing user through the repository, then reports Result.Success(Unit); an
 * exception thrown there propagates instead.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class UnRegisterTicketingUserUseCase(val repo: TicketRepository) {
    suspend operator fun invoke(): Result<Unit> {
        repo.unregister()
        return Result.Success(Unit)
    }
}
