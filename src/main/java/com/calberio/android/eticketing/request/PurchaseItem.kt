/*
 * Describes one line of a purchase request as sent in JSON, with SerializedName fixing each
 * field's key.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

/**
 * @property originDestination the chosen trip, only for origin-destination products.
 */
data class PurchaseItem(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("originDestination")
    val originDestination: ODPurchasePair? = null
)

/**
 * Origin and destination of a trip, serialized under those keys inside a PurchaseItem.
 */
data class ODPurchasePair(
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String
)
