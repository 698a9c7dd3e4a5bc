/*
 * Reads a product from JSON through Gson and turns it into a Product. toProduct checks and
 * converts one response, and toProducts applies it to a list and keeps only the entries that
 * converted.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. A key absent from the JSON then keeps its default, such as 0 or OTHER.
 */
data class ProductResponse(
    @SerializedName("maxNumberOfProduct")
    val maxNumberOfProduct: Int = 0,

    @SerializedName("minNumberOfProduct")
    val minNumberOfProduct: Int = 0,

    @SerializedName("orderForDisplay")
    val orderForDisplay: Int = 0,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("imgUrl")
    val imgUrl: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("multiValidationEnabled")
    val multiValidationEnabled: Boolean = false,

    @SerializedName("numberOfTickets")
    val numberOfTickets: Int = 0,

    @SerializedName("offlineValidationEnabled")
    val offlineValidationEnabled: Boolean = false,

    @SerializedName("priceIncludingTaxes")
    val priceIncludingTaxes: PriceIncludingTaxesResponse? = null,

    @SerializedName("productType")
    val productType: ProductType = ProductType.OTHER,

    @SerializedName("validationEnabled")
    val validationEnabled: Boolean = false,

    @SerializedName("providerId")
    val providerId: String? = null,

    @SerializedName("additionalData")
    val additionalData: Map<String, String> = emptyMap()
)

/**
 * Products whose id is not a number are dropped. Missing texts become empty, a missing price
 * becomes 0 in the default currency.
 */
fun List<ProductResponse>.toProducts(): List<Product> = mapNotNull { it.toProduct() }

/**
 * Gson sets fields by reflection and can leave null in productType or additionalData despite their
 * types, as on a JSON null; the suppression keeps the elvis fallbacks below.
 */
@Suppress("USELESS_ELVIS")
fun ProductResponse.toProduct(): Product? {
    // An id of "42" gives 42, while null, "A7" or "12345678901" (which overflows Int) return null
    // here.
    val productId = id?.toIntOrNull() ?: return null
    // toMutableMap copies additionalData, so edits to the Product's map leave the response
    // unchanged.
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
