/*
 * Maps the contracts read from DataStore.LOCAL to the core Ticket type. Each ticket takes the
 * contract's id, its product label and whether the repository reports it in use. A repository
 * error is returned unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.domain.Ticket
import com.calberio.core.utilities.result.Result

/**
 * The stored contracts as the tickets other features see.
 */
class CoreGetTicketsUseCase(private val repo: TicketRepository) : GetTicketsUseCase {
    override suspend fun invoke(): Result<List<Ticket>> =
        when (val result = repo.retrieveContracts(DataStore.LOCAL)) {
            is Result.Success -> Result.Success(result.data.map { Ticket(it.id, it.product.label, repo.isInUse(it)) })
            is Result.Error -> result
        }
}
