/*
 * Switches a view between VISIBLE and GONE, optionally fading through its ViewPropertyAnimator.
 */
package com.`is`.android.sharedextensions

import android.view.View

/**
 * Shows the view, or removes it from the layout. With [animate] the change fades in or out.
 */
fun View.visibleOrGone(visible: Boolean, animate: Boolean = false) {
    val target = if (visible) View.VISIBLE else View.GONE
    // Cancelling skips a running fade-out's end action, so it cannot hide a view that was just
    // shown again.
    animate().cancel()
    if (!animate || visibility == target) {
        visibility = target
        alpha = 1f
    } else if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f)
    } else {
        animate().alpha(0f).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
    }
}
