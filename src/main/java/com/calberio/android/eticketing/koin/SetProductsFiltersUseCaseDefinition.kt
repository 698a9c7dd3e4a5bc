/*
 * Koin definition that creates SetProductsFiltersUseCase with the scope's TicketRepository.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.SetProductsFiltersUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each invocation returns a new use case wired to whichever TicketRepository instance Koin
 * resolves.
 */
internal object SetProductsFiltersUseCaseDefinition : (Scope, DefinitionParameters) -> SetProductsFiltersUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetProductsFiltersUseCase =
            SetProductsFiltersUseCase(scope.get<TicketRepository>())
}
