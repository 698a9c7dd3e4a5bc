/*
 * Looks up a single contract by its id through the ticket repository and returns its Result
 * unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetContractUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(contractId: Int): Result<Contract> = repo.getContract(contractId)
}
