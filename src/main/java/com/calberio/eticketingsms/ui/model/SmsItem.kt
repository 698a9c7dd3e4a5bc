/*
 * Two kinds of list entries, products and help links, each telling a list differ when two entries
 * stand for the same item and when that item's shown content changed. A product is matched by id
 * and a help link by title. Equal identity with unequal content means the entry is updated rather
 * than replaced.
 */
package com.calberio.eticketingsms.ui.model

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StringRes
import com.calberio.eticketingsms.data.products.model.Price
import com.calberio.eticketingsms.data.products.model.SmsPayment
import com.calberio.model.core.util.adapters.DiffComparator

sealed class SmsItem : DiffComparator<SmsItem> {
    data class SmsItemProduct(
        val id: Int,
        val price: Price,
        val label: String,
        val description: String? = null,

        var smsPayment: SmsPayment
    ) : SmsItem() {
        override fun isTheSameAs(newItem: SmsItem): Boolean {
            return newItem is SmsItemProduct
                    && newItem.id == this.id
        }

        /**
         * Only label and description count, so a product whose price or smsPayment changes still
         * reports the same content.
         */
        override fun hasTheSameContentAs(newItem: SmsItem): Boolean {
            return newItem is SmsItemProduct
                    && newItem.label == this.label
                    && newItem.description == this.description
        }
    }

    data class SmsItemHelp(
        val icon: Drawable?,
        @StringRes val title: Int,
        val handler: View.OnClickListener
    ) : SmsItem() {
        /**
         * Title alone is both identity and content, so a new icon or handler with the same title
         * counts as unchanged.
         */
        override fun isTheSameAs(newItem: SmsItem): Boolean {
            return newItem is SmsItemHelp
                    && newItem.title == this.title
        }

        override fun hasTheSameContentAs(newItem: SmsItem): Boolean {
            return newItem is SmsItemHelp
                    && newItem.title == this.title
        }
    }
}
