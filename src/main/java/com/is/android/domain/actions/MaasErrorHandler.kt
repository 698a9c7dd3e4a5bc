/*
 * Tells the user about MaaS errors: refusals get a dialog offering retry or cancel, and other
 * failures a long toast. Both are worded by message from the error's status and exception.
 */
package com.`is`.android.domain.actions

import android.content.Context
import android.widget.Toast
import com.calberio.core.data.actions.ActionFunction
import com.calberio.core.utilities.result.Result
import com.calberio.design.tools.alert
import com.calberio.log.Timber
import com.`is`.android.R
import java.io.IOException

/** How the MaaS actions tell the user about their errors. */
internal class MaasErrorHandler {

    /**
     * An error of the server refusing the user (401, 403) is shown with a choice: try [retry]'s
     * action again or [cancel]. Any other error goes to [fallback].
     */
    fun processAuthError(
        err: Result.Error,
        navigation: NavigationBundle,
        retry: ActionFunction,
        cancel: () -> Unit,
        fallback: (Result.Error) -> Unit,
    ) {
        // Returning fallback's result ends the call, so only a 401 or 403 reaches the dialog; a
        // 409 goes to fallback.
        if (err.code != 401 && err.code != 403) return fallback(err)
        Timber.d("${retry.action::class.simpleName} refused (${err.code} ${err.type})")
        navigation.context.alert {
            setTitleResource(R.string.maas_error_not_allowed_title)
            // The left side sets the builder's message; the call on the right is this class's
            // message function.
            message = message(navigation.context, err)
            positiveButton(R.string.maas_retry) { retry() }
            negativeButton(android.R.string.cancel) { cancel() }
        }.show()
    }

    /** Tells the user that the action failed, and why. */
    fun showFailure(navigation: NavigationBundle, err: Result.Error) {
        Timber.w(err.exception)
        val context = navigation.context
        Toast.makeText(context, context.getString(R.string.maas_failure, message(context, err)), Toast.LENGTH_LONG).show()
    }

    private fun message(context: Context, err: Result.Error): String = context.getString(
        when {
            // Status is checked before exception: a 403 carrying a SopIdException reads as not
            // allowed, while a 404 carrying one reads as no offer.
            err.code == 401 || err.code == 403 -> R.string.maas_error_not_allowed
            err.code == 409 -> R.string.maas_error_vehicle_unavailable
            err.exception is SopIdException -> R.string.maas_error_no_sop
            err.exception is IOException -> R.string.maas_error_network
            else -> R.string.maas_error_generic
        }
    )
}
