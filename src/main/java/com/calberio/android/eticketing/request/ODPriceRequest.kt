package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

/**
 * Asks the price of a trip between two stops.
 */
data class ODPriceRequest(
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("quantity")
    val quantity: Int = 1
)
