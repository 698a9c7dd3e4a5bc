/*
 * Models a basket ready for payment. It holds a total and its lines, and each line has an amount
 * per unit in hundredths of its currency and an optional trip. Saved cards for one-click payment
 * are described here too. A trip becomes an id pair for the purchase request, and each line is
 * wrapped for display in the payment summary.
 */
package com.calberio.android.eticketing.ui.resumes

import com.calberio.android.eticketing.request.ODPurchasePair
import com.calberio.android.eticketing.ui.od.ODItemElement
import com.calberio.sdk.tools.Formats

/**
 * What the user is about to buy.
 *
 * @property amount the total in hundredths of the currency unit.
 */
data class BuyBasket(
    val amount: Int,
    val items: List<BasketItem>
)

/**
 * One product of the basket; [unitAmount] is in hundredths of [currency].
 */
data class BasketItem(
    val id: String,
    val providerId: String,
    val name: String,
    val quantity: Int,
    val unitAmount: Int,
    val currency: String,
    val originDestination: ODBasketPair?
)

/**
 * The trip of an origin-destination product in the basket.
 */
data class ODBasketPair(
    val origin: ODItemElement,
    val destination: ODItemElement
)

/**
 * The trip as the purchase request sends it, by ids.
 */
fun ODBasketPair?.toODPurchasePair(): ODPurchasePair? = this?.let { ODPurchasePair(it.origin.id, it.destination.id) }

/**
 * A basket line of the payment summary.
 */
class ResumeProductModelView(val item: BasketItem) {
    val name: String get() = item.name
    val quantity: Int get() = item.quantity
    /**
     * The line total is the unit amount times the quantity, still in hundredths: 250 with quantity
     * 3 gives 750, which Formats.formatPrice renders in the item's currency.
     */
    val totalPrice: String get() = Formats.formatPrice(item.unitAmount * item.quantity, item.currency, true)
}

/**
 * A payment card saved for one-click payment.
 */
data class FormCard(
    val id: String,
    val expirationDate: String,
    val knownDigits: String,
    val scheme: String
)
