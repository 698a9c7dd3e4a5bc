/*
 * Shows or hides a view from data binding, and animates the change over 200 ms with an
 * AutoTransition on the enclosing CoordinatorLayout when one is found, leaving the pagerContainer
 * subtree out of the animation.
 */
package com.calberio.android.eticketing.ui.portfolio

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.calberio.android.eticketing.R
import com.`is`.android.sharedextensions.visibleOrGone

object PortfolioDataBindingAdapters {

    @BindingAdapter("animateSummaryInfoButton")
    @JvmStatic
    fun animateSummaryInfoButton(view: View, show: Boolean) {
        // Returns early when the view already matches the request, for example when it is visible
        // and show is true, so no transition starts for a change that does nothing.
        if (view.visibility == View.VISIBLE && show || view.visibility == View.GONE && !show)
            return

        // The coordinator sits four levels above the button
        val layout = view.parent?.parent?.parent?.parent as? CoordinatorLayout
        layout?.let {
            TransitionManager.beginDelayedTransition(
                it, AutoTransition().apply {
                    duration = 200
                    ordering = TransitionSet.ORDERING_TOGETHER
                    excludeChildren(R.id.pagerContainer, true)
                })
        }

        view.visibleOrGone(show, layout == null)
    }

}
