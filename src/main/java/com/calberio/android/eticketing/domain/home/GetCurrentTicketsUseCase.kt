package com.calberio.android.eticketing.domain.home

import android.content.res.Resources
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.StatusType
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result
import com.calberio.model.feature.homearoundme.WidgetDataProvider

/**
 * The tickets in use for the home widget, one line each, e.g. "<b>3</b> tickets Day pass".
 */
class GetCurrentTicketsUseCase(private val repo: TicketRepository, private val resources: Resources) : WidgetDataProvider {

    override suspend fun getWidgetData(): Result<List<String>> =
        when (val result = repo.retrieveContracts(DataStore.LOCAL)) {
            is Result.Success -> Result.Success(result.data.filter { it.status == StatusType.ACTIVE }.map {
                resources.getString(
                    R.string.home_ticketing_count_display,
                    it.activeTickets.toString(), if (it.activeTickets > 1) "s" else "", it.product.label
                )
            })
            is Result.Error -> result
        }
}
