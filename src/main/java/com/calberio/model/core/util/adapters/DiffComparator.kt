/*
 * Two checks an item runs against its replacement: identity, then displayed content.
 */
package com.calberio.model.core.util.adapters

/**
 * Lets list diffing ask an item whether another is the same entry and whether it shows the same.
 */
interface DiffComparator<T> {
    fun isTheSameAs(newItem: T): Boolean

    fun hasTheSameContentAs(newItem: T): Boolean
}
