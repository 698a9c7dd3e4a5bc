/*
 * Passes a saved card's id to the repository for deletion and returns its Result<Unit> unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class DeleteCreditCardUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(creditCardId: String): Result<Unit> = repo.deleteCreditCard(creditCardId)
}
