/*
 * Turns the repository's OD entries for a sub-network and product into a map of ODItemElement keys
 * to ODItemElement lists, and passes repository errors through unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.od.ODItemElement
import com.calberio.core.utilities.result.Result

class GetODsMapUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(
        subNetworkId: String,
        productId: String
    ): Result<Map<ODItemElement, List<ODItemElement>>> {
        // The error branch returns the same Result.Error instance, so callers get the repository's
        // exception as it was.
        return when (val result = repo.fetchODEntries(subNetworkId, productId)) {
            is Result.Success -> Result.Success(result.data.toODItemMap())
            is Result.Error -> result
        }
    }
}
