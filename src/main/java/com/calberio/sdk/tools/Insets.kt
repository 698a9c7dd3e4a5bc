/*
 * Installs a window-insets listener that resets the bottom padding on each inset pass, then
 * requests a pass at once.
 */
package com.calberio.sdk.tools

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the bottom of this scrolling view by the height of the navigation bar and of the keyboard,
 * on top of its own padding, so its last content can be scrolled above them.
 */
fun View.setBottomScrollingInsets() {
    // Kept from before any pass, so the padding never stacks: 16 px plus a 48 px bar gives 64 on
    // every pass, not 112 on the second.
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottom + bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
