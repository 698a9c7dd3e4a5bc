/*
 * Koin definition that provides the authentication module's PreLogoutAction as a
 * TicketingPreLogoutAction. It hands that action the ticket repository resolved from the scope, so
 * the logout flow can reach ticketing data through the interface.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.logout.TicketingPreLogoutAction
import com.calberio.authentication.domain.logout.PreLogoutAction

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TicketingPreLogoutActionDefinition : (Scope, DefinitionParameters) -> PreLogoutAction {

    override fun invoke(scope: Scope, params: DefinitionParameters): PreLogoutAction {
        return TicketingPreLogoutAction(ticketRepository = scope.get())
    }
}
