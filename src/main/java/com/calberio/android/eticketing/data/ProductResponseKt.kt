@file:JvmName("ProductResponseKt")

package com.calberio.android.eticketing.data

/**
 * Products whose id is not a number are dropped. Missing texts become empty, a missing price
 * becomes 0 in the default currency.
 */
fun List<ProductResponse>.toProducts(): List<Product> = mapNotNull { it.toProduct() }

@Suppress("USELESS_ELVIS")
fun ProductResponse.toProduct(): Product? {
    val productId = id?.toIntOrNull() ?: return null
    return Product(
        maxNumberOfProduct = maxNumberOfProduct,
        minNumberOfProduct = minNumberOfProduct,
        orderForDisplay = orderForDisplay,
        description = description.orEmpty(),
        id = productId,
        imgUrl = imgUrl.orEmpty(),
        label = label.orEmpty(),
        multiValidationEnabled = multiValidationEnabled,
        numberOfTickets = numberOfTickets,
        offlineValidationEnabled = offlineValidationEnabled,
        priceIncludingTaxes = priceIncludingTaxes?.toPriceIncludingTaxes() ?: PriceIncludingTaxes(0),
        // Gson leaves null for a type name the enum does not know.
        productType = productType ?: ProductType.OTHER,
        validationEnabled = validationEnabled,
        providerId = providerId.orEmpty(),
        additionalData = (additionalData ?: emptyMap()).toMutableMap()
    )
}
