/*
 * Koin definition that creates GetSavedCardUseCase with the TicketRepository resolved from the
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This throws at resolution time if the scope cannot provide a TicketRepository; the parameters
 * are never read.
 */
internal object GetSavedCardUseCaseDefinition : (Scope, DefinitionParameters) -> GetSavedCardUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSavedCardUseCase =
            GetSavedCardUseCase(scope.get<TicketRepository>())
}
