/*
 * Loads a sub-network's products and turns each one into a BuyItem in the same order. Repository
 * errors are returned unchanged.
 */
package com.calberio.android.eticketing.domain

import androidx.databinding.ObservableInt
import com.calberio.android.eticketing.data.Product
import com.calberio.android.eticketing.data.ProductType
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.calberio.core.utilities.result.Result

class GetProductsUseCase(private val repo: TicketRepository) {

    suspend operator fun invoke(subNetworkId: String): Result<List<BuyItem>> {
        return when (val result = repo.fetchProduct(subNetworkId)) {
            is Result.Success -> Result.Success(result.data.map { it.toBuyItem() })
            is Result.Error -> result
        }
    }
}

/**
 * The id becomes a string in both branches. RELOAD_OD products become BuyItemOD, which gets only
 * the price's currency and no quantity counter. Every other product type becomes BuyItemProduct,
 * which gets the full priceIncludingTaxes and a quantity ObservableInt that starts at 0.
 */
internal fun Product.toBuyItem(): BuyItem {
    return when (productType) {
        ProductType.RELOAD_OD -> BuyItem.BuyItemOD(
            providerId, id.toString(), productType, label, description,
            priceIncludingTaxes.currency, maxNumberOfProduct, additionalData
        )

        else -> BuyItem.BuyItemWithPrice.BuyItemProduct(
            providerId, id.toString(), productType, label,
            description, ObservableInt(0), priceIncludingTaxes,
            maxNumberOfProduct, additionalData
        )
    }
}
