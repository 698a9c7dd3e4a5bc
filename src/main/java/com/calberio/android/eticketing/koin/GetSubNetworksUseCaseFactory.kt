/*
 * Builds GetSubNetworksUseCase for Koin, backed by the TicketRepository found in the given scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetSubNetworksUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSubNetworksUseCaseFactory : (Scope, DefinitionParameters) -> GetSubNetworksUseCase {
    /**
     * Parameters are unused; the repository lookup throws when the scope has no TicketRepository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSubNetworksUseCase =
        GetSubNetworksUseCase(
            scope.get<TicketRepository>()
        )
}
