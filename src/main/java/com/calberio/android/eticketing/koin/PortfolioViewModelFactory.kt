/*
 * Koin definition that builds the portfolio view model, wiring in nine dependencies that include
 * the context, delegates, contract queries and a validation action.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PortfolioViewModelFactory : (Scope, DefinitionParameters) -> PortfolioViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): PortfolioViewModel {
        // Each named scope.get() resolves by the type of its constructor parameter, so every one
        // of those types must already be registered in the scope. Adding a constructor parameter
        // requires adding a matching entry here.
        return PortfolioViewModel(
            context = scope.get(),
            stateDelegate = scope.get(),
            contractDelegate = scope.get(),
            hasOfflineValidations = scope.get(),
            getAvailableContracts = scope.get(),
            getProfileName = scope.get(),
            ongoingView = scope.get(),
            resources = scope.get(),
            validate = scope.get()
        )
    }
}
