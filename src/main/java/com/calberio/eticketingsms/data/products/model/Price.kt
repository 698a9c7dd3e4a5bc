/*
 * Mutable price value read from JSON, defaulting to "EUR" and 0.
 */
package com.calberio.eticketingsms.data.products.model

data class Price(
    var currency: String = "EUR",
    var amount: Int = 0,
)
