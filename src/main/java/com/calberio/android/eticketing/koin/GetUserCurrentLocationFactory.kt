/*
 * Koin definition that constructs GetUserCurrentLocation with its one dependency taken from the
 * scope. Each invoke builds a new instance, and Koin fails resolution if that dependency isn't
 * registered.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.GetUserCurrentLocation

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserCurrentLocationFactory: (Scope, DefinitionParameters) -> GetUserCurrentLocation {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetUserCurrentLocation {
        return GetUserCurrentLocation(scope.get())
    }
}
