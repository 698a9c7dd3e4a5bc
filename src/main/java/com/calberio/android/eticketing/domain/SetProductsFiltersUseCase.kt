/*
 * Saves the product filters, grouped under string keys, into the given DataStore through the
 * ticket repository.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class SetProductsFiltersUseCase(private val repo: TicketRepository) {

    /**
     * Success is returned once saveProductsFilters completes, whatever that call yields; an
     * exception it throws reaches the caller instead.
     */
    suspend operator fun invoke(productsFilters: Map<String, List<ProductsFilter>>, dataStore: DataStore): Result<Unit> {
        repo.saveProductsFilters(productsFilters, dataStore)
        return Result.Success(Unit)
    }
}
