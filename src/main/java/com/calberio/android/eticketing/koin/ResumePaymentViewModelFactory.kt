/*
 * Koin definition that builds the resume payment view model from a state delegate, Android
 * resources and the billing address use case.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResumePaymentViewModelFactory : (Scope, DefinitionParameters) -> ResumePaymentViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ResumePaymentViewModel {
        // Resources are read from androidContext(), so Koin must have been started with an Android
        // context, or this call fails.
        return ResumePaymentViewModel(
            stateDelegate = scope.get(),
            resources = scope.androidContext().resources,
            getBillingAddress = scope.get()
        )
    }
}
