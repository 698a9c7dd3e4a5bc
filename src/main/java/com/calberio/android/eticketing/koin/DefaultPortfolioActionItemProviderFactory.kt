/*
 * Koin definition that builds the portfolio bottom-sheet action item provider. It pulls its prefs
 * and network manager from the calling scope, so both must already be registered there, and each
 * invoke builds a new provider.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.data.menu.BottomSheetActionItemProvider
import com.calberio.android.eticketing.data.menu.DefaultBottomSheetPortfolioActionItemProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultPortfolioActionItemProviderFactory : (Scope, DefinitionParameters) -> BottomSheetActionItemProvider {

    override fun invoke(scope: Scope, params: DefinitionParameters): BottomSheetActionItemProvider {
        return DefaultBottomSheetPortfolioActionItemProvider(
            prefs = scope.get(),
            networkManager = scope.get()
        )
    }
}
