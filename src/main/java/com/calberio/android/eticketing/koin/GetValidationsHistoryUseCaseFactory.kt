/*
 * Builds GetValidationsHistoryUseCase for Koin, injecting the TicketRepository resolved from the
 * scope it is given.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetValidationsHistoryUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetValidationsHistoryUseCaseFactory : (Scope, DefinitionParameters) -> GetValidationsHistoryUseCase {
    /**
     * Definition parameters are never read; a scope without a TicketRepository definition makes
     * this throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetValidationsHistoryUseCase =
        GetValidationsHistoryUseCase(
            scope.get<TicketRepository>()
        )
}
