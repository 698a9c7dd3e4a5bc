package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson keeps these values for keys absent from the JSON.
 */
data class PriceIncludingTaxesResponse(
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("currency")
    val currency: String? = null
)

/**
 * A missing currency becomes the default one.
 */
fun PriceIncludingTaxesResponse.toPriceIncludingTaxes(): PriceIncludingTaxes =
    PriceIncludingTaxes(amount, currency ?: PriceIncludingTaxes.DEFAULT_CURRENCY)
