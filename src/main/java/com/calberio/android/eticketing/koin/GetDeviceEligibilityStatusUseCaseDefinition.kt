/*
 * Koin definition for GetDeviceEligibilityStatusUseCase, which takes no constructor arguments.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDeviceEligibilityStatusUseCaseDefinition : (Scope, DefinitionParameters) -> GetDeviceEligibilityStatusUseCase {
    /**
     * Nothing is looked up in the scope and the parameters are ignored, so this cannot fail on a
     * missing definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDeviceEligibilityStatusUseCase =
            GetDeviceEligibilityStatusUseCase()
}
