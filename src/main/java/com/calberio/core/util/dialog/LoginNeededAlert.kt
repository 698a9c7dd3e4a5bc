/*
 * Shows an account-required alert through the design module's alert builder. The title, message
 * and login label come from this module's strings, and the cancel button uses the system Cancel
 * label.
 */
package com.calberio.core.util.dialog

import android.content.Context
import com.calberio.core.R
import com.calberio.design.tools.alert

/**
 * Tells the user that this action needs an account. [onLogin] runs when the user chooses to log
 * in; cancelling just closes the dialog.
 */
fun Context.showLoginNeededAlert(onLogin: () -> Unit) {
    alert {
        setTitleResource(R.string.core_login_needed_title)
        setMessageResource(R.string.core_login_needed_message)
        positiveButton(R.string.core_login_needed_login) { onLogin() }
        negativeButton(android.R.string.cancel) { }
    }.show()
}
