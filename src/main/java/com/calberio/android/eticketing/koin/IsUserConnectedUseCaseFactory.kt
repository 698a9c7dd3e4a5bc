/*
 * Koin definition that builds IsUserConnectedUseCase, resolving its single constructor dependency
 * from the calling scope by type. A new use case is returned on every invoke.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.IsUserConnectedUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IsUserConnectedUseCaseFactory : (Scope, DefinitionParameters) -> IsUserConnectedUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): IsUserConnectedUseCase {
        return IsUserConnectedUseCase(scope.get())
    }
}
