/*
 * Tells whether a user is connected by asking the token repository.
 */
package com.calberio.android.eticketing.domain

import com.calberio.repository.core.data.token.TokenRepository

class IsUserConnectedUseCase(private val tokenRepository: TokenRepository) {
    operator fun invoke(): Boolean = tokenRepository.hasConnectedUser()
}
