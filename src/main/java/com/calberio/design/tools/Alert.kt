/*
 * Context.alert creates an AlertBuilder bound to the context and runs the caller's block on it.
 * build then copies whatever the block set onto an AppCompat AlertDialog.Builder and creates the
 * dialog. Titles and messages given as resources are resolved at once through the context, so a
 * later text assignment simply overwrites the string. Button labels are kept as resource ids and
 * handed to the builder as such.
 */
package com.calberio.design.tools

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog

/**
 * Describes one alert dialog: title and message (as text or as string resources), up to one
 * positive and one negative button, and what to run once the dialog is gone.
 *
 * A resource set after a text (or the other way round) replaces it: the last call wins.
 */
class AlertBuilder internal constructor(private val context: Context) {

    var title: CharSequence? = null

    var message: CharSequence? = null

    /**
     * Each pair is a label resource and its click action; calling the setter again replaces the
     * pair.
     */
    private var positive: Pair<Int, () -> Unit>? = null
    private var negative: Pair<Int, () -> Unit>? = null
    private var dismissed: (() -> Unit)? = null

    fun setTitleResource(@StringRes titleRes: Int) {
        title = context.getString(titleRes)
    }

    fun setMessageResource(@StringRes messageRes: Int) {
        message = context.getString(messageRes)
    }

    /**
     * The button closes the dialog after [onClick] has run.
     */
    fun positiveButton(@StringRes textRes: Int, onClick: () -> Unit) {
        positive = textRes to onClick
    }

    fun negativeButton(@StringRes textRes: Int, onClick: () -> Unit) {
        negative = textRes to onClick
    }

    /**
     * Runs each time the dialog goes away, whether by a button, back or a touch outside.
     */
    fun onDismissed(block: () -> Unit) {
        dismissed = block
    }

    internal fun build(@StyleRes themeRes: Int?): AlertDialog {
        val builder = AlertDialog.Builder(context, themeRes ?: 0)
        // Parts never set are left off the builder, so the dialog omits them instead of showing
        // empty text.
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        positive?.let { (text, onClick) -> builder.setPositiveButton(text) { _, _ -> onClick() } }
        negative?.let { (text, onClick) -> builder.setNegativeButton(text) { _, _ -> onClick() } }
        dismissed?.let { block -> builder.setOnDismissListener { block() } }
        return builder.create()
    }
}

/**
 * Builds, without showing it, an alert dialog described by [block]; call show() on the result.
 *
 * @param themeRes dialog theme; null uses the one of this context's theme
 */
fun Context.alert(@StyleRes themeRes: Int? = null, block: AlertBuilder.() -> Unit): AlertDialog =
    AlertBuilder(this).apply(block).build(themeRes)
