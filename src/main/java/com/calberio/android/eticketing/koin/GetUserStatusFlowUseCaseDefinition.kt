/*
 * Koin definition that builds GetUserStatusFlowUseCase from the TicketRepository found in the
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the scope is consulted; values passed as definition parameters have no effect on the
 * instance built.
 */
internal object GetUserStatusFlowUseCaseDefinition : (Scope, DefinitionParameters) -> GetUserStatusFlowUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUserStatusFlowUseCase =
            GetUserStatusFlowUseCase(scope.get<TicketRepository>())
}
