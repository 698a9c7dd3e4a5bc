/*
 * Builds GetEnrolledUserIdUseCase for Koin, wiring in the TicketRepository resolved from the same
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetEnrolledUserIdUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEnrolledUserIdUseCaseFactory : (Scope, DefinitionParameters) -> GetEnrolledUserIdUseCase {
    /**
     * Parameters are unused; Koin throws if no TicketRepository definition is reachable from this
     * scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetEnrolledUserIdUseCase =
            GetEnrolledUserIdUseCase(
                    scope.get<TicketRepository>()
            )
}
