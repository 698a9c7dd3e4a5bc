/*
 * Builds the buy screen's RecyclerView adapter, which picks one of three row layouts for each
 * BuyItem by its subtype and computes list changes off the main thread with BuyProductsDiff.
 * Priced rows, plain products and OD children, change quantity through QuantityHandler. They
 * redraw from each item's ObservableInt through a per-row QuantityWatch that is released when the
 * view is recycled. OD rows only pass detail and define taps to their handler. Button state is
 * always derived by updatePlusMinusButtons from quantity against item.max.
 */
package com.calberio.android.eticketing.ui.buys

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.binding.formatPrice
import com.calberio.android.eticketing.databinding.BuyTicketItemBinding
import com.calberio.android.eticketing.databinding.BuyTicketOdChildItemBinding
import com.calberio.android.eticketing.databinding.BuyTicketOdItemBinding

/**
 * Each delegate binds exactly one BuyItem subtype. OD child rows reuse the plain ProductHandler,
 * so their quantity and detail taps reach the same callback as ordinary products.
 */
fun productsAdapter(productCallback: ProductHandler, odProductCallback: ODProductHandler) = AsyncListDifferDelegationAdapter<BuyItem>(
  BuyProductsDiff(),
  productsDelegate(productCallback),
  odProductsDelegate(odProductCallback),
  odChildProductsDelegate(productCallback)
)

private fun productsDelegate(callback: ProductHandler) = adapterDelegateViewBinding<BuyItem.BuyItemWithPrice.BuyItemProduct, BuyItem, BuyTicketItemBinding>({ layoutInflater, parent ->
  BuyTicketItemBinding.inflate(layoutInflater, parent, false)
}) {
  // Created once per ViewHolder, not per bind, so it survives rebinding and can drop the previous
  // item's listener.
  val quantityWatch = QuantityWatch()
  // Unregistering here keeps the item's ObservableInt from holding a callback that references this
  // row's views after they leave the screen.
  onViewRecycled { quantityWatch.release() }
  bind {
    binding.apply {
      name.text = item.name
      ticketDescription.text = item.description
      ticketDescription.setOnClickListener { callback.onRequestDetail(item) }
      // A fresh QuantityHandler wraps whichever item is bound when the tap happens. The visible
      // count refreshes through the watch below, not here.
      minusButton.setOnClickListener { QuantityHandler(item, callback).decrement() }
      plusButton.setOnClickListener { QuantityHandler(item, callback).increment() }
      desc.formatPrice(item.price)

      // Initial state is written directly because the callback only fires on later changes.
      quantity.text = item.quantity.get().toString()
      quantity.contentDescription = getString(R.string.mticket_accessibility_selected_quantity) + item.quantity.get()
      updatePlusMinusButtons(minusButton, plusButton, item)
      // Keeps the count, its spoken label and both buttons in sync when quantity changes after
      // bind, as the plus and minus taps do, for the product the row shows now only.
      quantityWatch.follow(item.quantity, object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          quantity.text = item.quantity.get().toString()
          quantity.contentDescription = getString(R.string.mticket_accessibility_selected_quantity) + item.quantity.get()
          updatePlusMinusButtons(minusButton, plusButton, item)
        }
      })
    }
  }
}

private fun odProductsDelegate(callback: ODProductHandler) = adapterDelegateViewBinding<BuyItem.BuyItemOD, BuyItem, BuyTicketOdItemBinding>({ layoutInflater, parent ->
  BuyTicketOdItemBinding.inflate(layoutInflater, parent, false)
}) {
  bind {
    binding.apply {
      name.text = item.name
      ticketDescription.text = item.description
      ticketDescription.setOnClickListener { callback.onRequestDetail(item) }
      defineButton.setOnClickListener { callback.onDefineClick(item) }
    }
  }
}

private fun odChildProductsDelegate(callback: ProductHandler) = adapterDelegateViewBinding<BuyItem.BuyItemWithPrice.BuyItemODProduct, BuyItem, BuyTicketOdChildItemBinding>({ layoutInflater, parent ->
  BuyTicketOdChildItemBinding.inflate(layoutInflater, parent, false)
}) {
  // Same watch lifecycle as the plain product row.
  val quantityWatch = QuantityWatch()
  onViewRecycled { quantityWatch.release() }
  bind {
    binding.apply {
      name.text = item.name
      // Shows origin and destination names on two lines in place of a description.
      ticketDescription.text = "${item.originDestination.origin.name}\n${item.originDestination.destination.name}"
      ticketDescription.setOnClickListener { callback.onRequestDetail(item) }
      minusButton.setOnClickListener { QuantityHandler(item, callback).decrement() }
      plusButton.setOnClickListener { QuantityHandler(item, callback).increment() }
      desc.formatPrice(item.price)

      quantity.text = item.quantity.get().toString()
      quantity.contentDescription = getString(R.string.mticket_accessibility_selected_quantity) + item.quantity.get()
      // animate works as a one-shot flag. It is cleared before the flash starts, so rebinding the
      // same item later, for instance after scrolling back, does not flash it again.
      if (item.animate) {
        item.animate = false
        // 400 ms per pass with repeatCount 3 and REVERSE gives four passes (in, out, in, out),
        // about 1600 ms in total. The edges are then hidden again.
        val animation = AlphaAnimation(0.0f, 1.0f).apply {
          duration = 400
          repeatCount = 3
          repeatMode = Animation.REVERSE
          setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
              topEdge.visibility = View.VISIBLE
              bottomEdge.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
              topEdge.visibility = View.GONE
              bottomEdge.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
          })
        }
        // Both edges share one Animation instance, so they fade in step and its single listener
        // shows and hides both.
        topEdge.animation = animation
        bottomEdge.animation = animation
      }
      updatePlusMinusButtons(minusButton, plusButton, item)
      quantityWatch.follow(item.quantity, object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          quantity.text = item.quantity.get().toString()
          quantity.contentDescription = getString(R.string.mticket_accessibility_selected_quantity) + item.quantity.get()
          updatePlusMinusButtons(minusButton, plusButton, item)
        }
      })
    }
  }
}

/**
 * Plus stays enabled only while quantity < max, and minus only while quantity > 0. For max 3 at
 * quantity 3, plus is dimmed to 0.5 and disabled while minus keeps its enabled tint. At quantity 0
 * the reverse holds.
 */
private fun updatePlusMinusButtons(minusButton: Button, plusButton: Button, item: BuyItem.BuyItemWithPrice) {

  plusButton.apply {
    alpha = if (item.quantity.get() < item.max) 1F else 0.5F
    isEnabled = item.quantity.get() < item.max
  }
  minusButton.background.setTint(minusButton.resources.getColor(
    if (item.quantity.get() > 0) R.color.eticketing_ico_less_enabled else R.color.eticketing_ico_less_disabled, null))
  minusButton.isEnabled = item.quantity.get() > 0

}

/** The one quantity a row follows: following another, or the row being recycled, drops the last. */
private class QuantityWatch {
  /**
   * Keeps the observable and its callback together so release removes exactly the callback that
   * was added.
   */
  private var watched: Pair<ObservableInt, Observable.OnPropertyChangedCallback>? = null

  fun follow(quantity: ObservableInt, callback: Observable.OnPropertyChangedCallback) {
    // Releasing first means a holder rebound to a new item stops following the old one. It also
    // means calling follow twice never leaves two callbacks registered.
    release()
    quantity.addOnPropertyChangedCallback(callback)
    watched = quantity to callback
  }

  fun release() {
    watched?.let { (quantity, callback) -> quantity.removeOnPropertyChangedCallback(callback) }
    // Clearing the pair makes a second release, such as recycle after rebind, do nothing.
    watched = null
  }
}

/**
 * Rows are matched and compared by the items' own [com.calberio.model.core.util.adapters.DiffComparator].
 */
class BuyProductsDiff : androidx.recyclerview.widget.DiffUtil.ItemCallback<BuyItem>() {
  override fun areItemsTheSame(oldItem: BuyItem, newItem: BuyItem) = oldItem.isTheSameAs(newItem)

  @android.annotation.SuppressLint("DiffUtilEquals")
  override fun areContentsTheSame(oldItem: BuyItem, newItem: BuyItem) = oldItem.hasTheSameContentAs(newItem)
}
