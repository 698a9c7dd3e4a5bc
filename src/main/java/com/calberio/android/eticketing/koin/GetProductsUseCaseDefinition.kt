/*
 * Koin definition that builds GetProductsUseCase around the TicketRepository from the scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProductsUseCaseDefinition : (Scope, DefinitionParameters) -> GetProductsUseCase {
    /**
     * The explicit type argument on get means the repository is resolved by its declared type, not
     * by inference.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProductsUseCase =
            GetProductsUseCase(scope.get<TicketRepository>())
}
