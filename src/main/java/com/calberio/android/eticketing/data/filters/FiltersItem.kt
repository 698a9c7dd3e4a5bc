/*
 * Closed set of filter list rows: headers with a title, dividers, and switches with a label and
 * checked state, each keyed by id.
 */
package com.calberio.android.eticketing.data.filters

/**
 * A row of the product filters list.
 */
sealed class FiltersItem {
    abstract val id: String

    data class Header(override val id: String, val title: String) : FiltersItem()

    data class Divider(override val id: String) : FiltersItem()

    data class Switch(override val id: String, val label: String, val checked: Boolean) : FiltersItem()
}
