/*
 * Builds the proof view for a history validation entry; only its contractId is read, and the
 * validation the repository returns for that contract supplies the QR code passed as "token" to
 * the ticket presentation activity.
 */
package com.calberio.mticket.airweb

import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result
import fr.airweb.mticketsdk.ui.TicketPresentationActivity

class GetAirwebValidationProofViewUseCase(private val repo: TicketRepository) :
    GetValidationProofViewUseCase() {

    override suspend operator fun invoke(validation: HistoryItem.Validation): Result<OngoingView> {
        val contractId = validation.contractId
        // The QR code comes from whatever getLatestValidation returns for the contract, not from
        // the selected history item itself; an Error passes straight through.
        return when (val result = repo.getLatestValidation(contractId)) {
            is Result.Error -> result
            is Result.Success -> {
                val latestValidation = result.data
                val activity =
                    OngoingView.ActivityOngoing(TicketPresentationActivity::class.java)
                activity.args.putString("token", latestValidation.qrCode)
                Result.Success(activity)
            }
        }
    }
}
