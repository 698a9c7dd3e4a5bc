/*
 * Hands a layout's showHide boolean to visibleOrGone on the bound view.
 */
package com.calberio.sdk.adapters

import android.view.View
import androidx.databinding.BindingAdapter
import com.`is`.android.sharedextensions.visibleOrGone

object BindingAdapters {

    @BindingAdapter("showHide")
    @JvmStatic
    fun showHide(view: View, show: Boolean) {
        view.visibleOrGone(show)
    }
}
