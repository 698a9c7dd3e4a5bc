/*
 * Asks the ticket repository for the sub-networks and returns its Result, success or error,
 * unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.SubNetwork
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetSubNetworksUseCase(val repo: TicketRepository) {

    suspend operator fun invoke(): Result<List<SubNetwork>> = repo.getSubNetworks()

}
