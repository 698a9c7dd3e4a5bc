package com.calberio.repository.core.data.token

/**
 * The authentication tokens of the app. Only what the ticketing side needs is declared here.
 */
interface TokenRepository {

    /**
     * Whether a user is signed in, i.e. a user token is stored.
     */
    fun hasConnectedUser(): Boolean
}
