package com.calberio.android.eticketing.data.products

/**
 * Pairs a label with the action one bottom-sheet entry triggers.
 */
data class BottomSheetActionItem(
    val label: Int,
    val action: BottomSheetAction
)
