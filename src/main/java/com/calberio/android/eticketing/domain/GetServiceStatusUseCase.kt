/*
 * Forwards the service status request straight to the ticket repository and returns its Result,
 * success or error, unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ServiceStatus
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetServiceStatusUseCase(val repo: TicketRepository) {

    suspend operator fun invoke(): Result<ServiceStatus> = repo.getServiceStatus()

}
