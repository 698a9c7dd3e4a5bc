/*
 * Open so that subclasses can override invoke; the base version always returns an error result.
 */
package com.calberio.android.eticketing.domain

import com.calberio.core.utilities.result.Result

open class GetOngoingContractProofViewUseCase {
    open suspend operator fun invoke(contractId: Int): Result<OngoingView> =
        Result.Error(Exception("Not implemented"))
}
