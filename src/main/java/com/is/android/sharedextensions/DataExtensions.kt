/*
 * Data helpers: building a Bundle, checking an email, parsing an integer, replacing list items,
 * truncating a Date to whole seconds and mapping a LiveData.
 */
package com.`is`.android.sharedextensions

import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.util.Calendar
import java.util.Date

/**
 * A Bundle holding [pairs]; values may be any type a Bundle accepts, Parcelables included.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

/**
 * Matches the whole text, so surrounding spaces make it invalid.
 */
fun String.isAValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * This text as an integer, or [default] when it is null or not an integer.
 */
fun String?.parseInteger(default: Int?): Int? = this?.trim()?.toIntOrNull() ?: default

/**
 * A copy of the list where every element matching [predicate] is replaced by [item].
 */
fun <T> List<T>.replace(item: T, predicate: (T) -> Boolean): List<T> = map { if (predicate(it)) item else it }

/**
 * The same instant with its milliseconds set to zero.
 */
fun Date.withoutMillis(): Date = Calendar.getInstance().apply {
    // Only the millisecond field changes: an instant at 30.750 seconds becomes 30.000, whatever
    // the time zone.
    time = this@withoutMillis
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * A LiveData holding [transform] of each value of this one, while it is observed.
 */
fun <T, R> LiveData<T>.map(transform: (T) -> R): LiveData<R> = MediatorLiveData<R>().apply {
    // Nothing is held until the source emits while observed, and each value is mapped on the main
    // thread.
    addSource(this@map) { value = transform(it) }
}
