/*
 * Turns a handful of lambdas into an AdapterDelegate backed by view binding. A builder stores a
 * matcher, a binding factory and optional layout and event binders. build checks the required
 * pieces and returns a delegate whose holders are BindingViewHolder instances. Each bind records
 * the current item in the holder before filling the layout. That is what lets listeners, set once
 * at creation, read the item the row shows now.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Holds the binding of one row and the item it currently shows.
 */
class BindingViewHolder<I, B : ViewBinding> internal constructor(val binding: B) : RecyclerView.ViewHolder(binding.root) {

    val root: View get() = binding.root

    private var hasItem = false
    private var boundItem: I? = null

    /**
     * The item bound last. Reading it before the first bind throws.
     */
    @Suppress("UNCHECKED_CAST")
    val item: I
        get() {
            check(hasItem) { "No item bound to this row yet" }
            // The cast is unchecked; it holds because bindItem is the only writer and takes an I.
            return boundItem as I
        }

    internal fun bindItem(item: I) {
        boundItem = item
        hasItem = true
    }
}

/**
 * Describes how rows of items [I] (taken from a list of [T]) are recognised, inflated, filled and
 * wired, for an [AdapterBuilder].
 */
class AdapterDelegateBuilder<I : T, T, B : ViewBinding> {

    private var matcher: ((T) -> Boolean)? = null
    private var bindingFactory: ((LayoutInflater, ViewGroup) -> B)? = null
    /**
     * These defaults do nothing, so a delegate works without bindLayout or bindEvents.
     */
    private var layoutBinder: (I, B, List<Any>) -> Unit = { _, _, _ -> }
    private var eventsBinder: (() -> I, BindingViewHolder<I, B>) -> Unit = { _, _ -> }

    /**
     * Which items of the list this delegate shows. Items of type [I] must be the only ones
     * matched.
     */
    fun whenViewMatches(matcher: (T) -> Boolean) {
        this.matcher = matcher
    }

    /**
     * Inflates the row's binding; the row must not be attached to the parent.
     */
    fun bindBinding(factory: (inflater: LayoutInflater, parent: ViewGroup) -> B) {
        bindingFactory = factory
    }

    /**
     * Fills a row with its item, each time the row is bound. The list holds the change payloads,
     * empty for a full bind.
     */
    fun bindLayout(binder: (item: I, binding: B, payloads: List<Any>) -> Unit) {
        layoutBinder = binder
    }

    /**
     * Sets listeners once per created row. The item function returns the item the row shows at
     * the time it is called, so a recycled row reports its current item.
     */
    fun bindEvents(binder: (item: () -> I, viewHolder: BindingViewHolder<I, B>) -> Unit) {
        eventsBinder = binder
    }

    internal fun build(inflater: LayoutInflater): AdapterDelegate<List<T>> {
        // A missing matcher or factory fails here with IllegalStateException, when the adapter is
        // built rather than when a row first appears.
        val matches = checkNotNull(matcher) { "whenViewMatches is required" }
        val factory = checkNotNull(bindingFactory) { "bindBinding is required" }
        // The binders are captured now, so calling bindLayout or bindEvents after build does not
        // change the built delegate.
        val layout = layoutBinder
        val events = eventsBinder

        return object : AdapterDelegate<List<T>>() {
            override fun isForViewType(items: List<T>, position: Int): Boolean = matches(items[position])

            override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val holder = BindingViewHolder<I, B>(factory(inflater, parent))
                // Passes a lambda, not the item. At creation nothing is bound yet, so reading
                // holder.item now would throw; the lambda reads it when a listener fires.
                events({ holder.item }, holder)
                return holder
            }

            @Suppress("UNCHECKED_CAST")
            override fun onBindViewHolder(
                items: List<T>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>
            ) {
                val item = items[position] as I
                val bindingHolder = holder as BindingViewHolder<I, B>
                // bindItem runs before layout, so the listeners and the layout binder see the same
                // item.
                bindingHolder.bindItem(item)
                layout(item, bindingHolder.binding, payloads)
            }
        }
    }
}
