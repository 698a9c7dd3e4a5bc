/*
 * Koin definition for GetContractsUseCase, which needs both the Android Resources and the
 * TicketRepository.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetContractsUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetContractsUseCaseDefinition : (Scope, DefinitionParameters) -> GetContractsUseCase {
    /**
     * androidContext() works only if Koin was started with an Android context; otherwise this
     * resolution throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetContractsUseCase = GetContractsUseCase(
            scope.androidContext().resources, scope.get<TicketRepository>()
    )
}
