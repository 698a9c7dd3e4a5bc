/*
 * Gson model of one product in the products reply, with JSON keys mapped by SerializedName. The
 * price comes from "priceIncludingTaxes", and toProduct copies every field one to one.
 */
package com.calberio.eticketingsms.data.products.model

import com.google.gson.annotations.SerializedName

internal data class ProductResponse(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("priceIncludingTaxes")
    val price: Price,
    @SerializedName("label")
    val label: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("productType")
    val type: String,
    @SerializedName("smsPayment")
    val smsPayment: SmsPayment
)

internal fun ProductResponse.toProduct(): Product = Product(id, price, label, description, type, smsPayment)
