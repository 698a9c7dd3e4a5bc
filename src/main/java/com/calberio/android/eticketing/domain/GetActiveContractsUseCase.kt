/*
 * Builds the ongoing-contracts list from the local store only, never the server. Every contract
 * the repository reports in use becomes an OngoingContractItem. Its validation counter and
 * remaining time are read from the repository by contract id, one call each per contract. A null
 * validation or verification method becomes UNKNOWN, and a failed read returns its error
 * unchanged.
 */
package com.calberio.android.eticketing.domain

import androidx.databinding.ObservableLong
import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.data.ValidationType
import com.calberio.android.eticketing.data.VerificationType
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.utilities.result.Result

class GetActiveContractsUseCase(private val repo: TicketRepository) {

    /**
     * The stored contracts in use, each with its validations count and the seconds it has left.
     */
    suspend operator fun invoke(): Result<List<OngoingContractItem>> =
        when (val result = repo.retrieveContracts(DataStore.LOCAL)) {
            is Result.Success -> Result.Success(result.data.filter { repo.isInUse(it) }.map {
                // remainingTime is wrapped in an ObservableLong, so a layout bound to it redraws
                // when the value is set later.
                OngoingContractItem(
                    id = it.id,
                    nbValidation = repo.validationCounter(it.id),
                    remainingValidations = it.remainingValidations,
                    name = it.product.label,
                    remainingTime = ObservableLong(repo.getRemainingTime(it.id)),
                    imageUrl = it.product.imgUrl,
                    validationMethod = it.validationMethod ?: ValidationType.UNKNOWN,
                    verificationMethod = it.verificationMethod ?: VerificationType.UNKNOWN,
                    hasFreeTransferRemaining = it.freeTransferRemaining
                )
            })
            is Result.Error -> result
        }
}
