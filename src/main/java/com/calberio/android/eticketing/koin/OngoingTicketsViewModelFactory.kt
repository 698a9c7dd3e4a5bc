/*
 * Koin definition that assembles the ongoing tickets view model from eight dependencies resolved
 * out of the calling scope.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OngoingTicketsViewModelFactory : (Scope, DefinitionParameters) -> OngoingTicketsViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): OngoingTicketsViewModel {
        // Named arguments let each scope.get() infer its type from the matching constructor
        // parameter. The order here therefore doesn't matter, but every one of these types must be
        // registered, or Koin fails while creating the view model.
        return OngoingTicketsViewModel(
            getActiveContracts = scope.get(),
            stateDelegate = scope.get(),
            contractDelegate = scope.get(),
            getValidations = scope.get(),
            remainingTime = scope.get(),
            proofView = scope.get(),
            validate = scope.get(),
            resources = scope.get(),
        )
    }
}
