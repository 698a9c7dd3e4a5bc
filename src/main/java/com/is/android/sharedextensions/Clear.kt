package com.`is`.android.sharedextensions

/**
 * A stored value kept in one or more stores, [S] naming a store (local, remote...).
 */
interface StoredValue<S> {
    /** Deletes the value from [source], or from every store when [source] is null. */
    suspend fun delete(source: S?)
}

/**
 * Clears the value from every store, or only from [source].
 */
suspend fun <S> StoredValue<S>.clear(source: S? = null) = delete(source)
