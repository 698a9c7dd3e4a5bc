/*
 * Builds RequestPaymentUseCase for Koin, handing it the TicketRepository resolved from the given
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.RequestPaymentUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestPaymentUseCaseFactory : (Scope, DefinitionParameters) -> RequestPaymentUseCase {
    /**
     * Parameters go unused; a scope lacking a TicketRepository definition makes this lookup throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestPaymentUseCase =
            RequestPaymentUseCase(
                    scope.get<TicketRepository>()
            )
}
