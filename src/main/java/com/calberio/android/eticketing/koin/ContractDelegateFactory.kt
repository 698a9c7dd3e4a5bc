/*
 * Builds the ContractDelegate that Koin hands out, choosing DefaultContractDelegate as the
 * implementation.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.ui.common.contracts.ContractDelegate
import com.calberio.android.eticketing.ui.common.contracts.DefaultContractDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContractDelegateFactory : (Scope, DefinitionParameters) -> ContractDelegate {
    /**
     * Ignores the scope and parameters; every call returns a new DefaultContractDelegate.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContractDelegate =
            DefaultContractDelegate()
}
