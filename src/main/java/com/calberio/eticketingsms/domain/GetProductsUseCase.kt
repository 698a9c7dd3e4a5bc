/*
 * Fetches the products for one sub-network from the repository and turns each into a UI list item,
 * while repository errors pass through unchanged.
 */
package com.calberio.eticketingsms.domain

import com.calberio.core.utilities.result.Result
import com.calberio.eticketingsms.data.products.ProductsRepository
import com.calberio.eticketingsms.data.products.model.Product
import com.calberio.eticketingsms.ui.model.SmsItem

internal class GetProductsUseCase(
    private val repository: ProductsRepository,
) {
    suspend operator fun invoke(
        subNetworkId: String,
    ): Result<List<SmsItem.SmsItemProduct>> {
        // The when has no else branch, so Error and Success are the only cases; an Error is
        // returned as is, without mapping.
        return when (val result = repository.getProducts(subNetworkId)) {
            is Result.Error -> result
            is Result.Success -> {
                // Order is kept, so the nth product becomes the nth item, and an empty list gives
                // an empty Success.
                Result.Success(result.data.map { it.toSmsItem() })
            }
        }
    }
}

/**
 * Fields are passed by position, so their order must match SmsItemProduct's constructor.
 */
private fun Product.toSmsItem(): SmsItem.SmsItemProduct {
    return SmsItem.SmsItemProduct(
        id,
        price,
        label,
        description,
        smsPayment
    )
}
