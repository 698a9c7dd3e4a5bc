// Stand-in for the outside sign-in service (accounts, sign-in and the user token it issues), which
// this build does not include: a user signs in on AuthenticationFragment with a name and an email,
// and is kept until signing out. The token sent to the app's servers names the user's id, which is
// what the server stand-in reads in place of asking the identity provider.
package com.calberio.authentication

import android.content.Context
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.TokenSource
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.sharedextensions.StoredValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

data class SignedInUser(val id: Int, val name: String, val email: String) {
    val token: String get() = "signed-in:$id"
}

class SignInStandIn(context: Context) {

    private val prefs = context.getSharedPreferences("sign_in_stand_in", Context.MODE_PRIVATE)

    private val _user = MutableStateFlow(
        prefs.getString(EMAIL, null)?.let { SignedInUser(prefs.getInt(ID, 0), prefs.getString(NAME, "")!!, it) }
    )
    val user: StateFlow<SignedInUser?> = _user

    /** The same email always gives the same user id. */
    fun signIn(name: String, email: String): SignedInUser {
        val address = email.trim().lowercase()
        val user = SignedInUser((address.hashCode() and Int.MAX_VALUE) % 900_000 + 100_000, name.trim(), address)
        prefs.edit().putInt(ID, user.id).putString(NAME, user.name).putString(EMAIL, user.email).apply()
        _user.value = user
        return user
    }

    fun signOut() {
        prefs.edit().clear().apply()
        _user.value = null
    }

    private companion object {
        const val ID = "id"
        const val NAME = "name"
        const val EMAIL = "email"
    }
}

class TokenRepositoryStandIn(private val signIn: SignInStandIn) : TokenRepository {
    override fun hasConnectedUser() = signIn.user.value != null

    /** The stand-in issues no public token: there is nothing to clear. */
    override val publicToken = object : StoredValue<TokenSource> {
        override suspend fun delete(source: TokenSource?) = Unit
    }

    /** The user token names the signed-in user: clearing it signs the user out. */
    override val userToken = object : StoredValue<TokenSource> {
        override suspend fun delete(source: TokenSource?) = signIn.signOut()
    }
}

/** The signed-in user as the app keeps it; the stand-in has no ride-sharing user. */
class UserRepositoryStandIn(private val signIn: SignInStandIn) : UserRepository {
    override val user = object : StoredValue<Any> {
        override suspend fun delete(source: Any?) = signIn.signOut()
    }
    override val userRideSharing = object : StoredValue<Any> {
        override suspend fun delete(source: Any?) = Unit
    }
}

val signInStandInModule = module {
    single { SignInStandIn(androidContext()) }
    single<TokenRepository> { TokenRepositoryStandIn(get()) }
    single<UserRepository> { UserRepositoryStandIn(get()) }
    factory { GetUserUseCase(get()) }
    factory { com.calberio.feature.interop.auth.GetUserUseCase(get()) }
    // Sends the signed-in user's token with every request of the app's HTTP client.
    single<Interceptor> {
        val signIn = get<SignInStandIn>()
        Interceptor { chain ->
            val token = signIn.user.value?.token
            chain.proceed(
                if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            )
        }
    }
}
