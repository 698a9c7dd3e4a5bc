/*
 * Builds ValidateContractUseCase for Koin, wiring in the TicketRepository resolved from the
 * calling scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.ValidateContractUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidateContractUseCaseFactory : (Scope, DefinitionParameters) -> ValidateContractUseCase {
    /**
     * Parameters are ignored; a missing TicketRepository definition makes this call throw rather
     * than return.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValidateContractUseCase =
        ValidateContractUseCase(
            scope.get<TicketRepository>()
        )
}
