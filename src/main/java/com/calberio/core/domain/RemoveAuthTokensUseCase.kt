package com.calberio.core.domain

import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.`is`.android.sharedextensions.clear

/**
 * Remove token
 */
class RemoveAuthTokensUseCase(
    val repository: TokenRepository
) {
    suspend operator fun invoke() {
        try {
            // The public token is cleared first, and any failure is swallowed.
            repository.publicToken.clear()
        } catch (e: Throwable) {
            // a failure to clear the public token does not prevent clearing the user token
        }
        // Not guarded: a failure clearing the user token reaches the caller.
        repository.userToken.clear(local())
    }
}
