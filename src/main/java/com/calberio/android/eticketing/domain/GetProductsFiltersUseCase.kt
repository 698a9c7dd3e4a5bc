/*
 * Loads product filters, grouped under string keys, from the repository through the DataStore the
 * caller passes in.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetProductsFiltersUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(dataStore: DataStore): Result<Map<String, List<ProductsFilter>>> {
        // This never returns an error: a failed fetch becomes an empty map, so an empty result can
        // mean either that there are no filters or that the fetch failed.
        return when (val result = repo.retrieveProductsFilters(dataStore)) {
            is Result.Success -> result
            // Failures fall back to no filters
            is Result.Error -> Result.Success(emptyMap())
        }
    }
}
