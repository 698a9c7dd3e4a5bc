// Part of the sign-in service stand-in (see SignInStandIn): the signed-in user, or an error when
// nobody is signed in.
package com.calberio.authentication.domain.profile

import com.calberio.authentication.SignInStandIn
import com.calberio.authentication.SignedInUser
import com.calberio.core.utilities.result.Result

class GetUserUseCase(private val signIn: SignInStandIn) {
    suspend operator fun invoke(): Result<SignedInUser> =
        signIn.user.value?.let { Result.Success(it) } ?: Result.Error(IllegalStateException("No user signed in"))
}
