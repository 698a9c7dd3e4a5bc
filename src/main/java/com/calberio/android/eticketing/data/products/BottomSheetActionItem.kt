/*
 * Pairs a title Int with the BottomSheetAction it triggers.
 */
package com.calberio.android.eticketing.data.products

data class BottomSheetActionItem(
    val title: Int,
    val action: BottomSheetAction
)
