/*
 * Moves a priced product's observable quantity by one step, keeping it between zero and the
 * product's max, and notifies the ProductHandler only after a real change.
 */
package com.calberio.android.eticketing.ui.buys

import kotlin.math.max
import kotlin.math.min

class QuantityHandler(private val product: BuyItem.BuyItemWithPrice, private val callback: ProductHandler) {

    fun decrement() {
        val before = product.quantity.get()
        product.quantity.set(max(0, product.quantity.get() - 1))
        // At a bound the value is unchanged, so no callback fires; for example, decrementing a
        // quantity of 0 leaves 0 and stays silent.
        if (product.quantity.get() != before) {
            callback.onQuantityChanged(product)
        }
    }

    fun increment() {
        val before = product.quantity.get()
        product.quantity.set(min(product.max, product.quantity.get() + 1))
        if (product.quantity.get() != before) {
            callback.onQuantityChanged(product)
        }
    }
}
