package com.calberio.android.eticketing.ui.home

import com.calberio.android.eticketing.R
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Shows the terms of use each time [viewModel] asks for them: accepting records the agreement
 * and refreshes the service status, denying records the refusal.
 */
fun NavigationFragment.showTermsOnRequest(viewModel: HomeViewModel) {
    viewModel.requestCgu.observeEvent(viewLifecycleOwner) { requested ->
        if (!requested) return@observeEvent
        lifecycleActivity?.alert(null) {
            setTitleResource(R.string.mTicket_cgu_title)
            setMessageResource(R.string.mTicket_cgu_message)
            positiveButton(R.string.mTicket_cgu_accept) { viewModel.accept() }
            negativeButton(R.string.mTicket_cgu_deny) { viewModel.denied() }
        }?.show()
    }
}
