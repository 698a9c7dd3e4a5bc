/*
 * Koin definition that builds GetLatestContractValidationUseCase from the TicketRepository
 * resolved in the scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetLatestContractValidationUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository is looked up through the scope passed in, and the definition parameters are not
 * used.
 */
internal object GetLatestContractValidationUseCaseDefinition : (Scope, DefinitionParameters) -> GetLatestContractValidationUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLatestContractValidationUseCase =
            GetLatestContractValidationUseCase(scope.get<TicketRepository>())
}
