package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.utilities.result.Result

/**
 * Use case provides a view to display a validation proof. The default
 * implementation may be overloaded to provide a specific view.
 */
open class GetValidationProofViewUseCase {

    /**
     * Gets a view from the inner implementation of the use case to
     * display in a container.
     */
    open suspend operator fun invoke(validation: HistoryItem.Validation): Result<OngoingView> =
        Result.Error(Exception("Not implemented"))
}
