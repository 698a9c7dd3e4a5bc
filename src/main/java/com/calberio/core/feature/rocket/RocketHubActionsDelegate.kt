/*
 * Lets a feature contribute BottomSheetMenuItem rows, built for a given hosting fragment.
 */
package com.calberio.core.feature.rocket

import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The entries a feature adds to the actions hub, run from [fragment].
 */
interface RocketHubActionsDelegate {
    fun getActions(fragment: NavigationFragment): List<BottomSheetMenuItem>
}
