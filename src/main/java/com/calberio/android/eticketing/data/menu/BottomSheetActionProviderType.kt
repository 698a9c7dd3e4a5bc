/*
 * Two kinds of bottom-sheet action provider: portfolio and products.
 */
package com.calberio.android.eticketing.data.menu

enum class BottomSheetActionProviderType {
    PORTFOLIO,
    PRODUCTS
}
