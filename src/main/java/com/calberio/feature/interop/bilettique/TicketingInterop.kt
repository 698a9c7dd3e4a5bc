/*
 * Two cross-feature hooks: a SharedFlow emitting Unit per purchase, and a suspending invoke
 * operator called like a function.
 */
package com.calberio.feature.interop.bilettique

import kotlinx.coroutines.flow.SharedFlow

/**
 * Emits each time a ticket purchase went through.
 */
interface IPaymentCompleted {
    val paymentCompleted: SharedFlow<Unit>
}

/**
 * Forgets every ticketing profile stored on the device.
 */
interface DeleteAllProfilesUseCase {
    suspend operator fun invoke()
}
