/*
 * Koin definition for GetOngoingTicketsViewUseCase, which is built with no dependencies.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOngoingTicketsViewUseCaseDefinition : (Scope, DefinitionParameters) -> GetOngoingTicketsViewUseCase {
    /**
     * Neither the scope nor the parameters are read; each call returns a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetOngoingTicketsViewUseCase =
            GetOngoingTicketsViewUseCase()
}
