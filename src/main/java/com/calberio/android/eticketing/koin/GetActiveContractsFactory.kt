/*
 * Builds a GetActiveContractsUseCase for Koin by resolving TicketRepository from the scope;
 * definition parameters are unused.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetActiveContractsUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetActiveContractsFactory : (Scope, DefinitionParameters) -> GetActiveContractsUseCase {
    /**
     * Each invoke constructs a new use case, with the repository resolved through the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetActiveContractsUseCase = GetActiveContractsUseCase(
        scope.get<TicketRepository>()
    )
}
