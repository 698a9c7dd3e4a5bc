/*
 * Base screen for data-binding layouts on the FragNav navigation stack. onCreateView creates and
 * wires the binding, and onViewCreated then lets the subclass observe its view model. hasToolbar
 * turns the optional string resource into toolbar options. Subclasses supply only viewModel and
 * registerUI.
 */
package com.calberio.core.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.calberio.core.BR
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * A screen whose view is the data-binding [layout]. The binding is inflated here, gets the view's
 * lifecycle and [viewModel] as its `viewModel` variable (when the layout declares one), then
 * [registerUI] runs once per created view.
 *
 * @param titleRes toolbar title; without it the toolbar has no title
 */
abstract class CoreDataFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layout: Int,
    @StringRes private val titleRes: Int? = null
) : NavigationFragment() {

    /**
     * The binding of the current view, set in onCreateView.
     */
    protected lateinit var binding: B

    abstract val viewModel: VM

    /**
     * Observes [viewModel] for the current view; use viewLifecycleOwner.
     */
    abstract fun VM.registerUI()

    /**
     * Always returns non-null options; only the title is null when titleRes is absent.
     */
    override fun hasToolbar(): ToolbarOptions? = ToolbarOptions(title = titleRes?.let { getString(it) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is set by the time registerUI reads it. A recreated
        // view repeats the registration against the new viewLifecycleOwner.
        viewModel.registerUI()
    }
}
