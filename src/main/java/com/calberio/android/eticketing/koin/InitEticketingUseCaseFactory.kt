/*
 * Builds InitEticketingUseCase for Koin, wiring in the TicketRepository resolved from the given
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.InitEticketingUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InitEticketingUseCaseFactory : (Scope, DefinitionParameters) -> InitEticketingUseCase {
    /**
     * Parameters are unused; resolution fails if no TicketRepository is defined for this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InitEticketingUseCase =
        InitEticketingUseCase(
            scope.get<TicketRepository>()
        )
}
