/*
 * Defines a composable preview that draws a CurrentTicket with HtmlCompat-parsed text, a no-op
 * callback and a new NavigationFragment.
 */
package com.calberio.homearoundme.widgets.ticketing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.text.HtmlCompat
import com.ncapdevi.fragnav.NavigationFragment

internal val IncomingCardPreview: @Composable () -> Unit = {
    CurrentTicket(
        HtmlCompat.fromHtml("", HtmlCompat.FROM_HTML_MODE_LEGACY),
        {}
    ).ComposableItem(Modifier, NavigationFragment())
}
