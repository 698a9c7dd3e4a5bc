/*
 * Koin definition that binds the interop IPaymentCompleted interface to a new PaymentCompleted.
 * That implementation needs nothing from the scope, so any consumer asking for the interface
 * receives this module's implementation.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.payment.PaymentCompleted
import com.calberio.feature.interop.bilettique.IPaymentCompleted

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentCompletedDefinition : (Scope, DefinitionParameters) -> IPaymentCompleted {
    override fun invoke(scope: Scope, params: DefinitionParameters): IPaymentCompleted {
        return PaymentCompleted()
    }
}
