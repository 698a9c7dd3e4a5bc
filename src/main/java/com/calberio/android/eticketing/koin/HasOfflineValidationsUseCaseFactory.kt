/*
 * Builds HasOfflineValidationsUseCase for Koin, passing it the TicketRepository resolved from the
 * supplied scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HasOfflineValidationsUseCaseFactory : (Scope, DefinitionParameters) -> HasOfflineValidationsUseCase {
    /**
     * Definition parameters are ignored; the call throws if the scope cannot provide a
     * TicketRepository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HasOfflineValidationsUseCase =
        HasOfflineValidationsUseCase(
            scope.get<TicketRepository>()
        )
}
