/*
 * Base screen for view-binding layouts. It leaves inflating to the subclass and supplies only the
 * toolbar options and the call to registerUI.
 */
package com.calberio.core.util

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * A screen built on a view binding. Subclasses inflate the binding in onCreateView and assign
 * [binding]; [registerUI] then runs once per created view.
 *
 * @param toolbarTitle toolbar title; without it the toolbar has no title
 */
abstract class CoreFragment<B : ViewBinding, VM : ViewModel>(
    @StringRes private val toolbarTitle: Int? = null
) : NavigationFragment() {

    /**
     * The binding of the current view, to be set by onCreateView.
     */
    protected lateinit var binding: B

    abstract val viewModel: VM

    /**
     * Observes [viewModel] for the current view; use viewLifecycleOwner.
     */
    abstract fun VM.registerUI()

    /**
     * Always returns options; the title is null when no toolbarTitle was given.
     */
    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = toolbarTitle?.let { getString(it) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass's onCreateView has already run here. If it did not assign binding, reading
        // binding throws UninitializedPropertyAccessException.
        viewModel.registerUI()
    }
}
