/*
 * Builds a list adapter that shows SMS ticket products next to a help entry, with ProductDiff
 * comparing items when the list is updated. Two delegates each pick their items by a type check,
 * inflate their own data-binding layout and put a click listener on the row root. Product rows
 * pass the tapped product to the caller's callback, while help rows pass the click to the item's
 * own handler.
 */
package com.calberio.eticketingsms.ui.home

import android.content.Context
import android.view.LayoutInflater

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.eticketingsms.databinding.BuyTicketSmsItemBinding
import com.calberio.eticketingsms.databinding.BuyTicketsSmsHelpButtonBinding
import com.calberio.eticketingsms.ui.model.SmsItem

fun smsProductsAdapter(
    context: Context,
    productSelected: (SmsItem.SmsItemProduct) -> Unit,
): AsyncListDifferDelegationAdapter<SmsItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<SmsItem>().apply {
        diffCallback(ProductDiff)
        withView(productDelegate(productSelected))
        withView(linkDelegate())
    }.build(inflater)
}

private fun productDelegate(productSelected: (SmsItem.SmsItemProduct) -> Unit) =
    AdapterDelegateBuilder<SmsItem.SmsItemProduct, SmsItem, BuyTicketSmsItemBinding>().apply {
        // An SmsItem subtype other than these two matches neither delegate.
        whenViewMatches { it is SmsItem.SmsItemProduct }
        // attachToParent is false because RecyclerView adds the row view itself.
        bindBinding { inflater, parent -> BuyTicketSmsItemBinding.inflate(inflater, parent, false) }
        bindLayout { item, binding, _ ->
            binding.product = item
            // Applies the new item at once so a recycled row does not show the previous item's
            // data.
            binding.executePendingBindings()
        }
        // item() is called inside the listener, so a click reports whatever product the row holds
        // at that moment.
        bindEvents { item, viewHolder ->
            viewHolder.root.setOnClickListener { productSelected(item()) }
        }
    }

private fun linkDelegate() =
    AdapterDelegateBuilder<SmsItem.SmsItemHelp, SmsItem, BuyTicketsSmsHelpButtonBinding>().apply {
        whenViewMatches { it is SmsItem.SmsItemHelp }
        bindBinding { inflater, parent -> BuyTicketsSmsHelpButtonBinding.inflate(inflater, parent, false) }
        bindLayout { item, binding, _ ->
            binding.item = item
            binding.executePendingBindings()
        }
        bindEvents { item, viewHolder ->
            // The current item is resolved on each click, not when the events are bound
            viewHolder.root.setOnClickListener { view -> item().handler.onClick(view) }
        }
    }
