/*
 * Reserves room after every item except the last and draws the theme's list divider into it.
 * getItemOffsets and onDraw share the divider drawable and isLast, so the reserved space and the
 * drawing always agree. When the theme has no divider, neither happens.
 */
package com.calberio.android.mticket.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider (android:listDivider) between the items of a list, never after
 * the last one.
 *
 * @param orientation [VERTICAL] for dividers between rows, [HORIZONTAL] between columns
 */
class DividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * Read once from the context's theme; recycle runs in finally, so the typed array is freed
     * even if reading fails.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        try {
            getDrawable(0)
        } finally {
            recycle()
        }
    }

    init {
        // Any other value fails construction with IllegalArgumentException.
        require(orientation == HORIZONTAL || orientation == VERTICAL) { "Invalid orientation: $orientation" }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider
        if (drawable == null || isLast(view, parent, state)) {
            outRect.setEmpty()
        } else if (orientation == VERTICAL) {
            // A row gets room below it equal to the drawable's intrinsic height, such as 1 px for
            // a 1 px line.
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val bounds = Rect()
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLast(child, parent, state)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == VERTICAL) {
                // Adding the translation keeps the divider under a row while the row moves in an
                // animation.
                val bottom = bounds.bottom + Math.round(child.translationY)
                // The divider fills the room getItemOffsets left, ending at the decorated bottom,
                // across the width inside the list's padding.
                drawable.setBounds(parent.paddingLeft, bottom - drawable.intrinsicHeight, parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + Math.round(child.translationX)
                drawable.setBounds(right - drawable.intrinsicWidth, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            drawable.draw(canvas)
        }
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION, as for a view being removed, is never last; with 5 items, position 4 is
        // last.
        return position != RecyclerView.NO_POSITION && position == state.itemCount - 1
    }

    companion object {
        /**
         * These have the same values as RecyclerView's, so a layout manager orientation can be
         * passed straight in.
         */
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL
    }
}
