/*
 * Loads products for a sub-network through the remote data source and maps each ProductResponse to
 * a Product with toProduct. Error results from the data source are returned as they are.
 */
package com.calberio.eticketingsms.data.products

import com.calberio.core.utilities.result.Result
import com.calberio.eticketingsms.data.products.model.Product
import com.calberio.eticketingsms.data.products.model.toProduct

internal class ProductsRepository(
    private val remoteDataSource: ProductsRemoteDataSource,
) {

    suspend fun getProducts(subNetworkId: String): Result<List<Product>> {
        return when (val remoteResult = remoteDataSource.loadProducts(subNetworkId)) {
            is Result.Success -> {
                Result.Success(remoteResult.data.map { it.toProduct() })
            }
            is Result.Error -> {
                remoteResult
            }
        }
    }
}
