// Part of the sign-in service stand-in (see com.calberio.authentication.SignInStandIn): the
// signed-in user as it changes, null while nobody is signed in.
package com.calberio.feature.interop.auth

import com.calberio.authentication.SignInStandIn
import com.calberio.authentication.SignedInUser
import kotlinx.coroutines.flow.Flow

class GetUserUseCase(private val signIn: SignInStandIn) {
    operator fun invoke(): Flow<SignedInUser?> = signIn.user
}
