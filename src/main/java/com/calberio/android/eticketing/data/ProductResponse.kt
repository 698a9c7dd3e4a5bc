package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys absent from the JSON. Text, price and providerId stay nullable, and id is a
 * String, unlike Product.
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
