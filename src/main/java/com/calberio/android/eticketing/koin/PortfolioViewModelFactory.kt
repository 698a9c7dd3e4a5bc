package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PortfolioViewModelFactory : Function2<Scope, DefinitionParameters, PortfolioViewModel> {
    override fun invoke(viewModel: Scope, params: DefinitionParameters): PortfolioViewModel {
        // Named arguments tie each get() to its parameter. Every type must be registered,
        // including the context, the Resources and the use cases.
        return PortfolioViewModel(
            context = viewModel.get(),
            stateDelegate = viewModel.get(),
            contractDelegate = viewModel.get(),
            hasOfflineValidations = viewModel.get(),
            getAvailableContracts = viewModel.get(),
            getProfileName = viewModel.get(),
            ongoingView = viewModel.get(),
            resources = viewModel.get(),
            validate = viewModel.get()
        )
    }
}
