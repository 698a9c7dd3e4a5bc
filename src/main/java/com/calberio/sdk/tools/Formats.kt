/*
 * Creates a fresh formatter on every call, so callers share no formatter state.
 */
package com.calberio.sdk.tools

import java.text.NumberFormat
import java.util.Currency

object Formats {

    /**
     * Formats [amount] in [currency] (an ISO 4217 code) for the default locale, e.g. "2,50 €" in
     * French. With [inCents], [amount] counts hundredths of the currency unit.
     */
    fun formatPrice(amount: Int, currency: String, inCents: Boolean): String {
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(currency)
        // With inCents, 250 becomes 2.5; dividing by 100.0 keeps the cents that an Int division
        // would drop.
        return format.format(if (inCents) amount / 100.0 else amount.toDouble())
    }
}
