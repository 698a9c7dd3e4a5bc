/*
 * Shows the terms-of-use dialog each time the HomeViewModel asks for it while the view is alive. A
 * request made while the dialog is still open, or a false value, is ignored; accepting calls
 * viewModel.accept and denying calls viewModel.denied.
 */
package com.calberio.android.eticketing.ui.home

import androidx.appcompat.app.AlertDialog
import com.calberio.android.eticketing.R
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Shows the terms of use each time [viewModel] asks for them while they are not already shown:
 * accepting records the agreement and refreshes the service status, denying records the refusal.
 */
fun NavigationFragment.showTermsOnRequest(viewModel: HomeViewModel) {
    // There is one guard per call, which means one per view, so a dialog left over from an earlier
    // view does not block this one.
    var dialog: AlertDialog? = null
    viewModel.requestCgu.observeEvent(viewLifecycleOwner) { requested ->
        if (!requested || dialog?.isShowing == true) return@observeEvent
        // With no activity there is no dialog, and the guard stays null, so the next request tries
        // again.
        dialog = lifecycleActivity?.alert(null) {
            setTitleResource(R.string.mTicket_cgu_title)
            setMessageResource(R.string.mTicket_cgu_message)
            positiveButton(R.string.mTicket_cgu_accept) { viewModel.accept() }
            negativeButton(R.string.mTicket_cgu_deny) { viewModel.denied() }
        }?.apply { show() }
    }
}
