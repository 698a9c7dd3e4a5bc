/*
 * Derives the billing address from the user record: its name and email become a BillingAddress,
 * and a failure to read the user returns that error.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.payment.BillingAddress
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.core.utilities.result.Result

class GetBillingAddressUseCase(private val getUser: GetUserUseCase) {

    /**
     * Invoices are made out to the signed-in user.
     */
    suspend operator fun invoke(): Result<BillingAddress> = when (val result = getUser()) {
        is Result.Success -> Result.Success(BillingAddress(result.data.name, result.data.email))
        is Result.Error -> result
    }
}
