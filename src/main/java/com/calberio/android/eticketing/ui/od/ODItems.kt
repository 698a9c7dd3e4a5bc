package com.calberio.android.eticketing.ui.od

import com.calberio.android.eticketing.ui.resumes.ODBasketPair

/**
 * An origin or a destination of an origin-destination product.
 */
data class ODItemElement(
    val id: String,
    val name: String
)

/**
 * A trip chosen for an origin-destination product.
 */
data class ODItemPair(
    val origin: ODItemElement,
    val destination: ODItemElement
)

/**
 * The trip as the basket keeps it; null for a product without a trip.
 */
fun ODItemPair?.toODBasketPair(): ODBasketPair? = this?.let { ODBasketPair(it.origin, it.destination) }
