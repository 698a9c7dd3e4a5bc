/*
 * Sends a purchase request to the ticket repository to get its total price; the TotalPrice or
 * error Result is returned unchanged.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.TotalPrice
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.core.utilities.result.Result

class RequestBasketPriceUseCase(private val repo: TicketRepository) {
    suspend operator fun invoke(purchaseRequest: PurchaseRequest): Result<TotalPrice> =
        repo.requestBasketPrice(purchaseRequest)
}
