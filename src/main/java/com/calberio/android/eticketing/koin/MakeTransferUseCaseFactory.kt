/*
 * Builds MakeTransferUseCase for Koin, supplying the TicketRepository resolved from the calling
 * scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.MakeTransferUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MakeTransferUseCaseFactory : (Scope, DefinitionParameters) -> MakeTransferUseCase {
    /**
     * Ignores definition parameters; a missing TicketRepository definition makes the lookup throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MakeTransferUseCase =
        MakeTransferUseCase(
            scope.get<TicketRepository>()
        )
}
