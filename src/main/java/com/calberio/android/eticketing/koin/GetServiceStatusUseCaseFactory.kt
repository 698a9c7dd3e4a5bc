/*
 * Builds GetServiceStatusUseCase for Koin, injecting the TicketRepository resolved from the
 * calling scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetServiceStatusUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetServiceStatusUseCaseFactory : (Scope, DefinitionParameters) -> GetServiceStatusUseCase {
    /**
     * Ignores definition parameters; a missing TicketRepository definition makes this call throw
     * instead of returning.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetServiceStatusUseCase =
            GetServiceStatusUseCase(
                    scope.get<TicketRepository>()
            )
}
