/*
 * Looks up a contract's latest validation and turns it into a view that launches the ticket
 * presentation activity, with the validation's QR code as its "token" argument; repository errors
 * are returned unchanged.
 */
package com.calberio.mticket.airweb

import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result
import fr.airweb.mticketsdk.ui.TicketPresentationActivity

class GetAirwebOngoingTicketView(private val repo: TicketRepository) :
    GetOngoingContractProofViewUseCase() {
    override suspend operator fun invoke(contractId: Int): Result<OngoingView> {
        return when (val result = repo.getLatestValidation(contractId)) {
            is Result.Error -> result
            is Result.Success -> {
                val validation = result.data
                val activity =
                    OngoingView.ActivityOngoing(TicketPresentationActivity::class.java)
                // Uses the same "token" key as DisplayOngoingTicketAirweb, so both routes give the
                // SDK activity the same kind of input.
                activity.args.putString("token", validation.qrCode)
                Result.Success(activity)
            }
        }
    }
}
