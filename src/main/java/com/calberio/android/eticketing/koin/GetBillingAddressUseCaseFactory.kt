/*
 * Koin definition that creates the billing address use case. It hands it the single dependency the
 * scope resolves for its constructor parameter type, building a new instance on each invoke.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetBillingAddressUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBillingAddressUseCaseFactory : (Scope, DefinitionParameters) -> GetBillingAddressUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetBillingAddressUseCase {
        return GetBillingAddressUseCase(scope.get())
    }
}
