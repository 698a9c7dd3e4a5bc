/*
 * Supplies a home widget with the tickets in use, read from the locally stored contracts only.
 * Each contract in use becomes one formatted string. The strings are joined with <br>, parsed as
 * legacy-mode HTML and wrapped in a single CurrentTicket, so several tickets still give one widget
 * item. A failed read returns its error.
 */
package com.calberio.android.eticketing.domain.home

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.home.EticketingHomeFragment
import com.calberio.android.eticketing.ui.home.HomeAdapter
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.widgets.ticketing.ui.CurrentTicket
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.model.feature.homearoundme.WidgetItem

/**
 * The home widget of the tickets in use, one line each, e.g. "<b>3</b> tickets Day pass"; none
 * when no ticket is in use. A tap opens the tickets home on its "use ticket" tab.
 */
class GetCurrentTicketsUseCase(private val repo: TicketRepository, private val resources: Resources) : WidgetDataProvider {

    /**
     * takeIf turns an empty line list into null, so orEmpty yields no widget item at all rather
     * than an empty one.
     */
    override suspend fun getWidgetData(): Result<List<WidgetItem>> =
        when (val result = repo.retrieveContracts(DataStore.LOCAL)) {
            is Result.Success -> Result.Success(result.data.filter { repo.isInUse(it) }.map {
                // The unit count fills the string's number and plural slots: above 1 it adds "s",
                // while 1, and also 0, leave the suffix empty.
                val units = repo.unitsInUse(it)
                resources.getString(
                    R.string.home_ticketing_count_display,
                    units.toString(), if (units > 1) "s" else "", it.product.label
                )
            }.takeIf { it.isNotEmpty() }?.let { lines ->
                listOf(CurrentTicket(HtmlCompat.fromHtml(lines.joinToString("<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)) { fragment ->
                    fragment.findNavController().navigate(EticketingHomeFragment(), bundleOf(EticketingHomeFragment.ARG_TAB_POSITION to HomeAdapter.USE_TAB))
                })
            }.orEmpty())
            is Result.Error -> result
        }
}
