/*
 * Koin definition that builds the product bottom-sheet action item provider. It resolves prefs and
 * a network manager from the calling scope, so both must already be registered, and each invoke
 * returns a new provider.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.data.menu.BottomSheetActionItemProvider
import com.calberio.android.eticketing.data.menu.DefaultBottomSheetProductActionItemProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultProductActionItemProviderFactory : (Scope, DefinitionParameters) -> BottomSheetActionItemProvider {

    override fun invoke(scope: Scope, params: DefinitionParameters): BottomSheetActionItemProvider {
        return DefaultBottomSheetProductActionItemProvider(
            prefs = scope.get(),
            networkManager = scope.get()
        )
    }
}
