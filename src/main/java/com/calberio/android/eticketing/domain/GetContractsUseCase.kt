/*
 * Maps the contracts, read from the server or the local store depending on refresh, to
 * PortfolioItem rows for the portfolio list. A failed read returns its error unchanged.
 */
package com.calberio.android.eticketing.domain

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetContractsUseCase(private val resources: Resources, private val repo: TicketRepository) {

    /**
     * The user's contracts, fetched from the server when [refresh], else as stored. A contract in
     * use is ongoing, with the seconds it has left.
     */
    suspend operator fun invoke(refresh: Boolean): Result<List<PortfolioItem>> =
        when (val result = repo.retrieveContracts(if (refresh) DataStore.ONLINE else DataStore.LOCAL)) {
            is Result.Success -> Result.Success(result.data.map {
                // Asked once per contract and reused: it fills ongoing and decides the time. A
                // contract not in use shows 0 seconds, and getRemainingTime is never called for
                // it.
                val ongoing = repo.isInUse(it)
                // The flags and the time are wrapped as data-binding observables, so bound views
                // redraw when they are set later.
                PortfolioItem(
                    id = it.id,
                    label = it.product.label,
                    description = it.product.description,
                    remainingTickets = it.remainingTickets,
                    validationMethod = it.validationMethod,
                    qrCode = it.qrCode,
                    ongoing = ObservableBoolean(ongoing),
                    onThisSupport = ObservableBoolean(it.onThisSupport),
                    remainingTime = ObservableLong(if (ongoing) repo.getRemainingTime(it.id) else 0L)
                )
            })
            is Result.Error -> result
        }
}
