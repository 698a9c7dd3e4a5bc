/*
 * Builds GetOngoingContractProofViewUseCase for Koin; the use case takes no dependencies.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOngoingContractProofViewUseCaseFactory : (Scope, DefinitionParameters) -> GetOngoingContractProofViewUseCase {
    /**
     * Scope and parameters go unused, so each call simply constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetOngoingContractProofViewUseCase =
        GetOngoingContractProofViewUseCase()
}
