/*
 * A two-step contract: load takes any Context, while init needs an Activity.
 */
package com.calberio.feature.interop.branch

import android.app.Activity
import android.content.Context

/** The deep-link session SDK: loaded once by the app, its session started by the launcher. */
interface BranchSDK {
    fun load(context: Context)
    fun init(activity: Activity)
}
