/*
 * Returns Result.Success(Unit) on every invoke; it does not suspend and makes no repository call.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class InitEticketingUseCase(val repo: TicketRepository) {
    operator fun invoke(): Result<Unit> {
        return Result.Success(Unit)
    }
}
