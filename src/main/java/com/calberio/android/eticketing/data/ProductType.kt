/*
 * The product kinds, with OTHER for any that is neither RELOAD nor RELOAD_OD.
 */
package com.calberio.android.eticketing.data

/**
 * Stored by name (ProductTypeConverter), so renaming a constant breaks rows already stored.
 */
enum class ProductType {
    RELOAD,
    RELOAD_OD,
    OTHER
}
