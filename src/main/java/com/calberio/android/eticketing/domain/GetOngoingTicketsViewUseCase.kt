package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsFragment

open class GetOngoingTicketsViewUseCase {
    open operator fun invoke(contractId: Int, token: String): OngoingView {
        // The contract id and token reach the fragment only through these argument keys.
        return OngoingView.FragmentOngoing(OngoingTicketsFragment::class.java).also {
            it.args.putInt("CONTRACT_ID", contractId)
            it.args.putString("TOKEN", token)
        }
    }
}
