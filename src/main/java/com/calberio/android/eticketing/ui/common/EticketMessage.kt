/*
 * Describes a message: an optional icon, title and button, with a required description, given as
 * resource ids. The button runs the message's RetryHandler, and HomeAction names the screens a
 * message may ask for.
 */
package com.calberio.android.eticketing.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A message shown in place of the content or in a dialog.
 *
 * @property actionLabel the label of the button that runs [retry].
 */
data class EticketMessage(
    @DrawableRes val icon: Int? = null,
    @StringRes val title: Int? = null,
    @StringRes val description: Int,
    @StringRes val actionLabel: Int? = null,
    val retry: RetryHandler? = null
)

/**
 * What the button of a message does.
 */
interface RetryHandler {
    fun onRetry()
}

/**
 * A screen a message asks the home to open.
 */
enum class HomeAction {
    LOGIN,
    PROFILE,
    /**
     * HomeAction.BUY is handled by the screen's own callback rather than by a fixed destination.
     */
    BUY
}
