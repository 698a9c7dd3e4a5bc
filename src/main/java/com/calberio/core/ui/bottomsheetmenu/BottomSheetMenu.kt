/*
 * Builds an action menu in code, without a layout file. show creates a BottomSheetDialog, fills a
 * vertical LinearLayout with one TextView row per BottomSheetMenuItem, and shows it. Each row's
 * click listener closes the dialog before running the item's action. The dialog is returned so the
 * caller can dismiss it. Every size passes through dp, which scales density-independent pixels to
 * the screen.
 */
package com.calberio.core.ui.bottomsheetmenu

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * One row of a [BottomSheetMenu]: its label and what a tap on it does.
 */
data class BottomSheetMenuItem(
    @StringRes val title: Int,
    val action: () -> Unit
)

/**
 * A modal bottom sheet listing actions, one row per item, in the given order.
 */
object BottomSheetMenu {

    /**
     * Shows the sheet over [activity]. A tap on a row closes the sheet, then runs that row's action.
     */
    fun show(activity: AppCompatActivity, items: List<BottomSheetMenuItem>): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity)
        // The 16dp horizontal row padding is computed once and reused for every row.
        val padding = activity.dp(16)
        val list = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, activity.dp(8), 0, activity.dp(8))
        }
        items.forEach { item ->
            list.addView(
                TextView(activity).apply {
                    TextViewCompat.setTextAppearance(this, android.R.style.TextAppearance_Material_Subhead)
                    setText(item.title)
                    // A 48dp minimum height keeps each row a full touch target even when its label
                    // is short.
                    minHeight = activity.dp(48)
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    setPadding(padding, 0, padding, 0)
                    val ripple = TypedValue()
                    // Resolving the theme's selectableItemBackground gives the rows themed press
                    // feedback; resolveRefs true follows references down to the final resource id.
                    activity.theme.resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)
                    setBackgroundResource(ripple.resourceId)
                    setOnClickListener {
                        dialog.dismiss()
                        item.action()
                    }
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        dialog.setContentView(list)
        dialog.show()
        return dialog
    }

    /**
     * toInt truncates the float. At density 1.33125, 16dp is 21.3 and becomes 21 px.
     */
    private fun AppCompatActivity.dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
