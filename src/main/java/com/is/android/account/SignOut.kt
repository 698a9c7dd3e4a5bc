/*
 * Runs the sign-out steps. accountModule builds a new SignOut on each resolution, with every
 * registered PreLogoutAction.
 */
package com.`is`.android.account

import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.core.domain.RemoveAuthTokensUseCase
import com.calberio.core.domain.RemoveUserUseCase
import com.calberio.feature.interop.bilettique.DeleteAllProfilesUseCase
import org.koin.dsl.module

/**
 * Signs the user out: each feature's pre-logout action first, then the stored profiles, the
 * tokens and the user.
 */
class SignOut(
    private val preLogoutActions: List<PreLogoutAction>,
    private val deleteAllProfiles: DeleteAllProfilesUseCase,
    private val removeAuthTokens: RemoveAuthTokensUseCase,
    private val removeUser: RemoveUserUseCase
) {
    /**
     * The steps run strictly in this order, and an exception in one skips the rest. With no
     * PreLogoutAction registered, the loop does nothing.
     */
    suspend operator fun invoke() {
        preLogoutActions.forEach { it() }
        deleteAllProfiles()
        removeAuthTokens()
        removeUser()
    }
}

val accountModule = module {
    factory { RemoveAuthTokensUseCase(get()) }
    factory { RemoveUserUseCase(get()) }
    factory { SignOut(getAll(), get(), get(), get()) }
}
