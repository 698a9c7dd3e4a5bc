package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OngoingTicketsViewModelFactory : Function2<Scope, DefinitionParameters, OngoingTicketsViewModel> {

    override fun invoke(viewModel: Scope, params: DefinitionParameters): OngoingTicketsViewModel {
        // Every dependency, resources included, is resolved by type from the scope. A missing
        // definition makes creating this view model throw.
        return OngoingTicketsViewModel(
            getActiveContracts = viewModel.get(),
            stateDelegate = viewModel.get(),
            contractDelegate = viewModel.get(),
            getValidations = viewModel.get(),
            remainingTime = viewModel.get(),
            proofView = viewModel.get(),
            validate = viewModel.get(),
            resources = viewModel.get(),
        )
    }
}
