/*
 * Clears the stored user, then its ride-sharing data, logging any failure. If clearing the user
 * throws, the ride-sharing clear is skipped.
 */
package com.calberio.core.domain

import com.calberio.log.Timber
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.sharedextensions.clear

class RemoveUserUseCase(
    val repository: UserRepository
) {
    suspend operator fun invoke() {
        try {
            repository.user.clear()
        } catch (e: Exception) {
            Timber.w(e)
            return
        }
        try {
           repository.userRideSharing.clear()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
