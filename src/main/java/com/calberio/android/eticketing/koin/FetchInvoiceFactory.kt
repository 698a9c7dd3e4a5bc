package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.FetchInvoiceUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchInvoiceFactory : (Scope, DefinitionParameters) -> FetchInvoiceUseCase {
    /**
     * Every call constructs a new use case around the resolved repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchInvoiceUseCase = FetchInvoiceUseCase(
        scope.get<TicketRepository>()
    )
}
