/*
 * Koin definition that assembles the e-ticket view model from scope-resolved dependencies plus two
 * gestures.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.common.EticketViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EticketViewModelFactory : (Scope, DefinitionParameters) -> EticketViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): EticketViewModel {
        // Arguments are positional, so each scope.get() takes its type from the constructor slot
        // it fills. The two gestures are built from the Android context instead, so any change to
        // the constructor order means reordering this list too.
        return EticketViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            getValidationGesture(scope.androidContext()),
            getOpenDoorGesture(scope.androidContext()),
            scope.get()
        )
    }
}
