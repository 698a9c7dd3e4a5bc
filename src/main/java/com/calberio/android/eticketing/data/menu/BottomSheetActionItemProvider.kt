/*
 * A contract for building a context-dependent list of bottom-sheet action items.
 */
package com.calberio.android.eticketing.data.menu

import android.content.Context

import com.calberio.android.eticketing.data.products.BottomSheetActionItem

interface BottomSheetActionItemProvider {
    fun getItems(context: Context): List<BottomSheetActionItem>
}
