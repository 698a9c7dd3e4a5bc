/*
 * Builds SyncOfflineValidationUseCase for Koin, injecting the TicketRepository resolved from the
 * supplied scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.SyncOfflineValidationUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncOfflineValidationUseCaseFactory : (Scope, DefinitionParameters) -> SyncOfflineValidationUseCase {
    /**
     * Definition parameters are ignored; resolution fails with a Koin error when no
     * TicketRepository is defined.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncOfflineValidationUseCase =
        SyncOfflineValidationUseCase(
            scope.get<TicketRepository>()
        )
}
