/*
 * Koin definition that exposes the core GetTicketsUseCase interface through its
 * CoreGetTicketsUseCase implementation. Injectors depend only on the interface, while the scope
 * supplies the implementation's one dependency.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.CoreGetTicketsUseCase
import com.calberio.core.domain.GetTicketsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetTicketsUseCaseFactory : (Scope, DefinitionParameters) -> GetTicketsUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetTicketsUseCase {
        return CoreGetTicketsUseCase(scope.get())
    }
}
