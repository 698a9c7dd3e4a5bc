/*
 * Sends the user's terms-of-use choice straight to TicketRepository.agreeCgu and returns whatever
 * the repository returns, adding no logic.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.CguState
import com.calberio.android.eticketing.repositories.TicketRepository

class CguAgreementUseCase(private val repo: TicketRepository) {

    /**
     * Records the user's answer to the terms of use.
     */
    operator fun invoke(state: CguState) = repo.agreeCgu(state)
}
