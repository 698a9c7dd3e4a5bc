/*
 * Builds a DownloadInvoiceUseCase for Koin from the scope's TicketRepository and ignores the
 * definition parameters.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.DownloadInvoiceUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements the Koin definition function type, so it can serve directly as a definition.
 */
internal object DownloadInvoiceFactory : (Scope, DefinitionParameters) -> DownloadInvoiceUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DownloadInvoiceUseCase = DownloadInvoiceUseCase(
        scope.get<TicketRepository>()
    )
}
