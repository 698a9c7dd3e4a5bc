package com.calberio.repository.core.data.token

import com.`is`.android.sharedextensions.StoredValue

/**
 * The authentication tokens of the app. Only what the ticketing side needs is declared here.
 */
interface TokenRepository {

    /**
     * Whether a user is signed in, i.e. a user token is stored.
     */
    fun hasConnectedUser(): Boolean

    /** The token the app uses without a signed-in user. */
    val publicToken: StoredValue<TokenSource>

    /** The signed-in user's token. */
    val userToken: StoredValue<TokenSource>
}

/** Where a token is kept. */
enum class TokenSource { LOCAL, REMOTE }

/** The device's own store of a token. */
fun local() = TokenSource.LOCAL
