/*
 * Koin definition that creates GetProductsFiltersUseCase with the TicketRepository resolved from
 * the scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Every call builds a new use case; which repository instance it receives depends on how
 * TicketRepository is declared.
 */
internal object GetProductsFiltersUseCaseDefinition : (Scope, DefinitionParameters) -> GetProductsFiltersUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProductsFiltersUseCase =
            GetProductsFiltersUseCase(scope.get<TicketRepository>())
}
