/*
 * Reserves the same horizontal margin on both sides of each RecyclerView item, read once in pixels
 * from a dimension resource.
 */
package com.calberio.android.eticketing.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the same margin on both sides of every item, so pages of a ViewPager2 keep a gap with
 * their neighbours.
 *
 * @param horizontalMargin dimension resource of the margin on each side
 */
internal class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMargin: Int) :
    RecyclerView.ItemDecoration() {

    private val horizontalMarginInPx: Int = context.resources.getDimensionPixelSize(horizontalMargin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMarginInPx
        // Both sides get the margin, so two neighbours end up twice the margin apart: 8 px becomes
        // a 16 px gap.
        outRect.right = horizontalMarginInPx
    }
}
