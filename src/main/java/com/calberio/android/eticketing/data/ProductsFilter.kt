package com.calberio.android.eticketing.data

/**
 * A filter on the product list, saved under the key of the filter it belongs to.
 */
sealed class ProductsFilter {

    /**
     * An unchecked toggle hides the products whose filter label equals [value].
     */
    data class Toggle(
        val id: Int,
        val value: String,
        var checked: Boolean
    ) : ProductsFilter()
}
