/*
 * Builds ProvideValidationDataUseCase for Koin; the use case takes no constructor dependencies.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.ProvideValidationDataUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProvideValidationDataUseCaseFactory : (Scope, DefinitionParameters) -> ProvideValidationDataUseCase {
    /**
     * Scope and parameters are both ignored, so each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProvideValidationDataUseCase =
        ProvideValidationDataUseCase()
}
