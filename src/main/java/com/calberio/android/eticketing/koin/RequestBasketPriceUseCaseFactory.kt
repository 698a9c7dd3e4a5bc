/*
 * Builds RequestBasketPriceUseCase for Koin, injecting the TicketRepository resolved from the
 * scope it receives.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.RequestBasketPriceUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestBasketPriceUseCaseFactory : (Scope, DefinitionParameters) -> RequestBasketPriceUseCase {
    /**
     * Definition parameters are never read; the call throws if the scope has no TicketRepository
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestBasketPriceUseCase =
            RequestBasketPriceUseCase(
                    scope.get<TicketRepository>()
            )
}
