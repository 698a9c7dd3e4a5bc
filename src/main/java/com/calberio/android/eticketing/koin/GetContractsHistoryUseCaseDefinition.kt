/*
 * Koin definition that produces GetContractsHistoryUseCase from the scope's TicketRepository.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetContractsHistoryUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetContractsHistoryUseCaseDefinition : (Scope, DefinitionParameters) -> GetContractsHistoryUseCase {
    /**
     * A new use case is built on every call; whether Koin then reuses it depends on how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetContractsHistoryUseCase =
            GetContractsHistoryUseCase(scope.get<TicketRepository>())
}
