/*
 * Binding adapters for the eticketing layouts: a price formatter for text views and a swap of
 * RecyclerView item decorations. They are static through @JvmStatic, so generated bindings call
 * them without a component instance.
 */
package com.calberio.android.eticketing.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.sdk.tools.Formats

/**
 * Shows [price] in its currency for the default locale, e.g. "€2.50" for an amount of 250 EUR.
 */
fun TextView.formatPrice(price: PriceIncludingTaxes) {
    text = Formats.formatPrice(price.amount, price.currency, true)
}

object BindingAdapters {

    /**
     * The total of a basket; no price yet leaves the view empty.
     */
    @BindingAdapter("formatTotalPrice")
    @JvmStatic
    fun formatTotalPrice(view: TextView, price: PriceIncludingTaxes?) {
        if (price == null) {
            view.text = null
        } else {
            view.formatPrice(price)
        }
    }

    /**
     * Puts [decoration] on the list in place of the one bound before.
     */
    @BindingAdapter("itemDecoration")
    @JvmStatic
    fun itemDecoration(view: RecyclerView, oldDecoration: RecyclerView.ItemDecoration?, decoration: RecyclerView.ItemDecoration?) {
        // Data binding hands over the old and new values. The same instance is left in place;
        // otherwise the old one is removed before the new one is added, so rebinding never leaves
        // two bound decorations.
        if (oldDecoration === decoration) return
        oldDecoration?.let { view.removeItemDecoration(it) }
        decoration?.let { view.addItemDecoration(it) }
    }
}
