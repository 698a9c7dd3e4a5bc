/*
 * Broadcasts a data-free event through a hot SharedFlow.
 */
package com.calberio.android.eticketing.domain.payment

import com.calberio.feature.interop.bilettique.IPaymentCompleted
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells the listeners of [paymentCompleted] that a purchase went through.
 */
class PaymentCompleted : IPaymentCompleted {

    /**
     * No replay and one buffer slot: tryEmit never suspends, and late collectors miss the event.
     * The event is also dropped while a collector still holds the previous one.
     */
    private val _paymentCompleted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val paymentCompleted: SharedFlow<Unit> = _paymentCompleted

    fun trigger() {
        _paymentCompleted.tryEmit(Unit)
    }
}
