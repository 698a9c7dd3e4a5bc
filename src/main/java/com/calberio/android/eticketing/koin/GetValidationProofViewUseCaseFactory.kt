/*
 * Builds GetValidationProofViewUseCase for Koin; the use case needs no injected dependencies.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetValidationProofViewUseCaseFactory : (Scope, DefinitionParameters) -> GetValidationProofViewUseCase {
    /**
     * Both arguments are ignored and each call yields a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetValidationProofViewUseCase =
        GetValidationProofViewUseCase()
}
