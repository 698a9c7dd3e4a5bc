/*
 * Reduces the repository's enrolled user to its numeric id; when reading that user fails, its
 * error is returned instead.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetEnrolledUserIdUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(): Result<Int> = when (val result = repo.getEnrolledUser()) {
        is Result.Success -> Result.Success(result.data.id)
        is Result.Error -> result
    }
}
