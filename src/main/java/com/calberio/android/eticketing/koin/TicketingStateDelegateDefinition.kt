/*
 * Koin definition that binds the TicketingStateDelegate interface to a new
 * TicketingStateDelegateImpl.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.common.TicketingStateDelegateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * It is declared to return the interface, so a definition using it is typed as
 * TicketingStateDelegate; neither the scope nor the parameters are read.
 */
internal object TicketingStateDelegateDefinition : (Scope, DefinitionParameters) -> TicketingStateDelegate {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TicketingStateDelegate =
            TicketingStateDelegateImpl()
}
