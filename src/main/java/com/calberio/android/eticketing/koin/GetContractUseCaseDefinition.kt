/*
 * Koin definition that constructs GetContractUseCase around the TicketRepository resolved from the
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetContractUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetContractUseCaseDefinition : (Scope, DefinitionParameters) -> GetContractUseCase {
    /**
     * Resolution fails here if the given scope cannot reach a TicketRepository definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetContractUseCase =
            GetContractUseCase(scope.get<TicketRepository>())
}
