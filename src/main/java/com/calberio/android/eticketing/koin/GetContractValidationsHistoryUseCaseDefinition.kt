/*
 * Creates GetContractValidationsHistoryUseCase for Koin, passing it the scope's TicketRepository.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetContractValidationsHistoryUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements the definition function type directly, so the object itself can serve as a module's
 * definition body; the parameters go unused.
 */
internal object GetContractValidationsHistoryUseCaseDefinition : (Scope, DefinitionParameters) -> GetContractValidationsHistoryUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetContractValidationsHistoryUseCase =
            GetContractValidationsHistoryUseCase(scope.get<TicketRepository>())
}
