/*
 * Builds GetOrEnrollEticketUserUseCase for Koin by handing it the TicketRepository resolved from
 * the scope passed in.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetOrEnrollEticketUserUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOrEnrollEticketUserUseCaseFactory : (Scope, DefinitionParameters) -> GetOrEnrollEticketUserUseCase {
    /**
     * Definition parameters are ignored; resolution fails with a Koin error if the scope cannot
     * supply TicketRepository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetOrEnrollEticketUserUseCase =
            GetOrEnrollEticketUserUseCase(
                    scope.get<TicketRepository>()
            )
}
