package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ValidationData
import com.calberio.core.utilities.result.Result

/**
 * Provide validation data such as contract id and sequentialId.
 */
open class ProvideValidationDataUseCase {
    /**
     * The default always succeeds and packs the arguments unchanged; subclasses may override it.
     */
    open suspend operator fun invoke(contractId: Int, number: Int, qrCodeTagId: String): Result<ValidationData> {
        return Result.Success(ValidationData(contractId, number, qrCodeTagId))
    }
}
