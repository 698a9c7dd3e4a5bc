/*
 * Builds an OngoingView that names OngoingTicketsFragment and carries the contract id and token as
 * its arguments. The class is open, so a subclass can return another view.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsFragment
import com.calberio.android.eticketing.util.CONTRACT_TOKEN
import com.calberio.android.eticketing.util.ONGOING_CONTRACT_KEY

open class GetOngoingTicketsViewUseCase {
    open operator fun invoke(contractId: Int, token: String): OngoingView {
        // The also block writes both values into the new view's args before it is returned.
        return OngoingView.FragmentOngoing(OngoingTicketsFragment::class.java).also {
            it.args.putInt(ONGOING_CONTRACT_KEY, contractId)
            it.args.putString(CONTRACT_TOKEN, token)
        }
    }
}
