/*
 * Adapts the Branch library to the BranchSDK interface. load creates Branch's auto instance from a
 * Context, and init then starts a session with the Activity's intent data. Missing instances and
 * session errors are only logged as warnings.
 */
package com.calberio.branch

import android.app.Activity
import android.content.Context
import com.calberio.feature.interop.branch.BranchSDK
import com.calberio.log.Timber
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class BranchDefaultSDK : BranchSDK {

    override fun load(context: Context) {
        Branch.getAutoInstance(context)
    }

    /**
     * If no Branch instance exists yet, for example because load has not run, no session starts.
     */
    override fun init(activity: Activity) {
        Branch.getInstance()?.initSession(::onInitFinished, activity.intent.data, activity)
            ?: Timber.w(Exception("Branch error : instance is null"))
    }

    /**
     * referringParams is ignored; only a non-null error is logged.
     */
    private fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        error?.let {
            Timber.w(Exception("Branch error : ${it.message}"))
        }
    }

}
