/*
 * Wraps a LiveData value with a handled flag so that it acts once. The first
 * getContentIfNotHandled sets the flag, observeEvent routes every delivery through it, and
 * peekContent reads the content without consuming it.
 */
package com.calberio.sdk.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * A value exposed through LiveData that is to be handled once, such as a navigation or a message.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time only, then null.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content even when it has already been handled.
     */
    fun peekContent(): T = content
}

/**
 * Calls [block] with each event's content, once per event: an event already handled, for example
 * redelivered after a configuration change, is skipped.
 */
fun <T> LiveData<Event<T>>.observeEvent(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    // A null event and an already handled event both skip block.
    observe(lifecycleOwner) { event -> event?.getContentIfNotHandled()?.let(block) }
}
