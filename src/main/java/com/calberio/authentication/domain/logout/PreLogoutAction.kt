package com.calberio.authentication.domain.logout

/**
 * What a feature does before the user signs out.
 */
interface PreLogoutAction {
    suspend operator fun invoke()
}
