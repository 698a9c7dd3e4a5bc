/*
 * Loads the saved credit cards from the ticket repository and converts each one into a FormCard;
 * an Error result passes through unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.resumes.FormCard
import com.calberio.core.utilities.result.Result

class GetSavedCardUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(): Result<List<FormCard>> =
        when (val result = repo.getCreditCards()) {
            is Result.Success -> Result.Success(result.data.map { it.toFormCard() })
            is Result.Error -> result
        }

}
