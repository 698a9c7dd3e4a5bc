/*
 * Holds the total price of a basket as a PriceIncludingTaxes, along with the Gson model it is read
 * from.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class TotalPrice(
    val priceIncludingTaxes: PriceIncludingTaxes
)

/**
 * A response without a price reads as an amount of 0.
 */
data class TotalPriceResponse(
    @SerializedName("priceIncludingTaxes")
    val priceIncludingTaxes: PriceIncludingTaxesResponse = PriceIncludingTaxesResponse()
)
