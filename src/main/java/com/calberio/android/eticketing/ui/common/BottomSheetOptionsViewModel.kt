/*
 * A view model that hands the options menu its entries from the injected
 * BottomSheetActionItemProvider, which builds them with the given Context on each call.
 */
package com.calberio.android.eticketing.ui.common

import android.content.Context
import androidx.lifecycle.ViewModel
import com.calberio.android.eticketing.data.menu.BottomSheetActionItemProvider
import com.calberio.android.eticketing.data.products.BottomSheetActionItem

/**
 * The entries of the ticketing home's options menu.
 */
class BottomSheetOptionsViewModel(private val portfolioItems: BottomSheetActionItemProvider) : ViewModel() {
    /**
     * The list is built anew on each call; nothing is cached here.
     */
    fun getPortfolioItems(context: Context): List<BottomSheetActionItem> = portfolioItems.getItems(context)
}
