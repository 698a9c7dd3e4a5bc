/*
 * Base of the app's screens. Subclasses override hasToolbar, hasBottomBar and onBackPressed to
 * state their needs, and findNavController reaches the host's FragNavController.
 */
package com.ncapdevi.fragnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A screen of the app's navigation frame: it tells the hosting activity which toolbar and bottom
 * bar it wants, whether a back press may leave it, and reaches the frame's [FragNavController].
 */
open class NavigationFragment : Fragment() {

    /**
     * Readable by all, set only through setAddStatusBarPadding.
     */
    var addStatusBarPadding = false
        private set

    /** The toolbar this screen shows, or null for none. */
    open fun hasToolbar(): ToolbarOptions? = null

    open fun hasBottomBar(): BottomBarOptions = BottomBarOptions(tabSelectorVisible = true)

    /** True when a back press may leave this screen. */
    open fun onBackPressed(): Boolean = true

    fun setAddStatusBarPadding(add: Boolean) {
        addStatusBarPadding = add
    }

    val lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * requireActivity throws when the fragment is detached, and the cast throws ClassCastException
     * when the activity does not implement Host.
     */
    fun findNavController(): FragNavController = (requireActivity() as FragNavController.Host).navController
}
