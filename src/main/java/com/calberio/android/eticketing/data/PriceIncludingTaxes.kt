/*
 * Two prices, being data class values, are equal only when both the integer amount and the
 * currency code match.
 */
package com.calberio.android.eticketing.data

/**
 * A price in hundredths of the currency unit, so 250 reads as 2.50. The currency defaults to
 * [DEFAULT_CURRENCY] when only an amount is given.
 */
data class PriceIncludingTaxes(
    val amount: Int,
    val currency: String = DEFAULT_CURRENCY
) {
    companion object {
        const val DEFAULT_CURRENCY = "EUR"
    }
}
