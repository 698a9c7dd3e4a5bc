/*
 * Data-binding adapter that fills a text view with a ticket count line. The count, a plural suffix
 * and the label go into a string resource, which is then parsed as HTML so any markup in it is
 * rendered.
 */
package com.calberio.android.eticketing.ui.home

import android.os.Build
import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.home.HomeTicket

object HomeItemDataBindingAdapters {
    @BindingAdapter("homeTicketName")
    @JvmStatic
    fun bindHomeTicketName(textView: AppCompatTextView, ticket: HomeTicket) {
        // The suffix is "s" only when howMany exceeds 1: 3 gives "3" and "s", while 1 or 0 gives
        // an empty suffix.
        val displayName = textView.context.getString(R.string.home_ticketing_count_display, ticket.howMany.toString(), if (ticket.howMany > 1) "s" else "", ticket.label)

        // The flag-taking fromHtml exists from API 24; older versions use the deprecated
        // single-argument form.
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(displayName, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(displayName)
        }
        textView.text = spanned
    }
}
