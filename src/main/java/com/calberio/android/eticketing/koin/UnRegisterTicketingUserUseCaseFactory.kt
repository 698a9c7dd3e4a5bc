/*
 * Builds UnRegisterTicketingUserUseCase for Koin by passing it the TicketRepository resolved from
 * the scope it is given.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.UnRegisterTicketingUserUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnRegisterTicketingUserUseCaseFactory : (Scope, DefinitionParameters) -> UnRegisterTicketingUserUseCase {
    /**
     * Definition parameters are never read; the lookup throws if this scope cannot supply a
     * TicketRepository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnRegisterTicketingUserUseCase =
            UnRegisterTicketingUserUseCase(
                    scope.get<TicketRepository>()
            )
}
