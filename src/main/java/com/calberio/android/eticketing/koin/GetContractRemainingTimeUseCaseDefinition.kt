/*
 * Builds GetContractRemainingTimeUseCase for Koin, passing in the TicketRepository found in the
 * requesting scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetContractRemainingTimeUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A stateless object of Koin's definition function type; the parameters supplied at resolution are
 * not read.
 */
internal object GetContractRemainingTimeUseCaseDefinition : (Scope, DefinitionParameters) -> GetContractRemainingTimeUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetContractRemainingTimeUseCase =
            GetContractRemainingTimeUseCase(scope.get<TicketRepository>())
}
