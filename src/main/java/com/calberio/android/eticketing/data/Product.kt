/*
 * Holds a product in app form, with a numeric id, non-null texts and a price object; only
 * additionalData is a var and a mutable map, so it can change after creation.
 */
package com.calberio.android.eticketing.data

data class Product(
    val maxNumberOfProduct: Int,

    val minNumberOfProduct: Int,

    val orderForDisplay: Int,

    val description: String,

    val id: Int,

    val imgUrl: String,

    val label: String,

    val multiValidationEnabled: Boolean,

    val numberOfTickets: Int,

    val offlineValidationEnabled: Boolean,

    val priceIncludingTaxes: PriceIncludingTaxes,

    val productType: ProductType,

    val validationEnabled: Boolean,

    val providerId: String,

    var additionalData: MutableMap<String, String> = mutableMapOf(),

    val caption: String? = null
)
