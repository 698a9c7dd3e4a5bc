/*
 * Gives MaaS actions a screen's context and lifecycle scope. Both are read from the fragment at
 * each use, so context throws once the fragment is detached.
 */
package com.`is`.android.domain.actions

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Where an action runs: the screen ([fragment]) that shows its dialogs and whose lifetime bounds
 * the work it starts later, such as a retry.
 */
class NavigationBundle(val fragment: NavigationFragment) {
    val context: Context get() = fragment.requireContext()
    val coroutineScope: CoroutineScope get() = fragment.lifecycleScope
}
