/*
 * Navigation that a host activity exposes through Host; NavigationFragment.findNavController casts
 * the activity to Host to reach it.
 */
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/** Navigation of the activity that hosts the [NavigationFragment] screens. */
interface FragNavController {

    fun navigate(fragment: Fragment, arguments: Bundle? = null)

    fun popBack()

    fun setBottomBarNotification(@IdRes itemId: Int)

    fun removeBottomBarNotification(@IdRes itemId: Int)

    interface Host {
        val navController: FragNavController
    }
}
