/*
 * Builds the ticketing rows of the home list from the locally stored contracts only. Each contract
 * in use becomes a HomeTicket with its id, product label, the units the repository counts in use
 * and its QR code. The header is added after mapping, so the result is either empty or the header
 * followed by every ticket. A failed read returns its error.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.android.eticketing.data.home.HomeTicketHeader
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.utilities.result.Result

class GetHomeTicketsUseCase(private val repo: TicketRepository) {

    /**
     * The stored contracts in use, under one header; nothing when none is in use.
     */
    suspend operator fun invoke(): Result<List<HomeItem>> =
        when (val result = repo.retrieveContracts(DataStore.LOCAL)) {
            is Result.Success -> Result.Success(
                result.data.filter { repo.isInUse(it) }
                    .map { HomeTicket(it.id, it.product.label, repo.unitsInUse(it), it.qrCode) }
                    .let { tickets -> if (tickets.isEmpty()) tickets else listOf(HomeTicketHeader(R.string.mTicket_tickets_in_use_title)) + tickets }
            )
            is Result.Error -> result
        }
}
