/*
 * Collects configuration step by step, then build creates the adapter. Each stored
 * AdapterDelegateBuilder becomes a delegate that uses the same inflater, and the diff callback
 * drives the asynchronous list diffing.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Assembles an [AsyncListDifferDelegationAdapter] of [T] from a diff callback and one
 * [AdapterDelegateBuilder] per kind of row. Delegates are asked in the order they were added.
 */
class AdapterBuilder<T> {

    private var diffCallback: DiffUtil.ItemCallback<T>? = null
    /**
     * The star projection lets delegates for different row item types share one list type T.
     */
    private val delegates = mutableListOf<AdapterDelegateBuilder<*, T, *>>()

    fun diffCallback(callback: DiffUtil.ItemCallback<T>) {
        diffCallback = callback
    }

    fun withView(delegate: AdapterDelegateBuilder<*, T, *>) {
        delegates += delegate
    }

    /**
     * @throws IllegalStateException without a diff callback or without any delegate
     */
    fun build(inflater: LayoutInflater): AsyncListDifferDelegationAdapter<T> {
        val diff = checkNotNull(diffCallback) { "diffCallback is required" }
        check(delegates.isNotEmpty()) { "At least one view is required" }
        // The array keeps registration order, so when two matchers accept an item, the earlier
        // delegate draws it.
        return AsyncListDifferDelegationAdapter(diff, *delegates.map { it.build(inflater) }.toTypedArray())
    }
}
