/*
 * Top-level Gson model of the products reply; the remote data source keeps products and drops
 * timestamp.
 */
package com.calberio.eticketingsms.data.products.model

import com.google.gson.annotations.SerializedName

internal data class ProductsResponse(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("products")
    val products: List<ProductResponse>
)
