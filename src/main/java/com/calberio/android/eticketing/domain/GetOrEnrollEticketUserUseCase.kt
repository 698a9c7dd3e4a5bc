/*
 * Passes the id straight to the repository's authenticateTicketUser and returns that result,
 * whether success or error, without change.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.EticketUser
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetOrEnrollEticketUserUseCase(val repo: TicketRepository) {
    suspend operator fun invoke(id: Int): Result<EticketUser> {
        return repo.authenticateTicketUser(id)
    }
}
