/*
 * Koin definition that constructs GetPurchaseHistoryUseCase from the scope's TicketRepository.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetPurchaseHistoryUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Being an object rather than a lambda, it has a single instance and no captured state; the
 * parameters are ignored.
 */
internal object GetPurchaseHistoryUseCaseDefinition : (Scope, DefinitionParameters) -> GetPurchaseHistoryUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPurchaseHistoryUseCase =
            GetPurchaseHistoryUseCase(scope.get<TicketRepository>())
}
