/*
 * Declares these objects in Koin for other modules to resolve. The client and network manager are
 * singles, built once on first resolution and then shared. The two address objects are factories,
 * rebuilt on every resolution.
 */
package com.`is`.android

import com.calberio.core.domain.BuildParameterResolver
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the app's server clients share: the HTTP client, with every [Interceptor] other modules
 * declare (the signed-in user's token), the network the app is set to, and the ticketing server's
 * address from the app's server setting. The address is read when a client is built, so a changed
 * setting reaches clients built afterwards.
 */
val appNetworkModule = module {
    // Interceptors are collected only when the client is first built. Interceptor modules must
    // already be loaded by then, and none are added to the client afterwards.
    single {
        OkHttpClient.Builder()
            .apply { getAll<Interceptor>().forEach { addInterceptor(it) } }
            .build()
    }
    single {
        AppNetworkManager(
            Parameters.getSharedPreferences(androidContext()),
            BuildParameterResolver.networkId(androidContext())
        )
    }
    factory { BaseUrlString.MTicket(Parameters.getUserServerAddress(androidContext())) }
    factory { BaseUrlString.Maas(Parameters.getUserServerAddress(androidContext())) }
}
