/*
 * Subclasses supply a composable drawn with a given Modifier and NavigationFragment, plus an
 * optional, mutable accessibilityDescription that starts as null.
 */
package com.calberio.model.feature.homearoundme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ncapdevi.fragnav.NavigationFragment

abstract class WidgetItem {
    @Composable
    abstract fun ComposableItem(modifier: Modifier, navigationFragment: NavigationFragment)
    var accessibilityDescription: String? = null
}
