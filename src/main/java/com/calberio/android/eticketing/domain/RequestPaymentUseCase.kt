/*
 * Submits a purchase request to the ticket repository to get a PaymentForm for it; success or
 * error comes back as the repository gives it.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.core.utilities.result.Result

class RequestPaymentUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(purchaseRequest: PurchaseRequest): Result<PaymentForm> =
        repo.requestPayment(purchaseRequest)
}
