/*
 * Koin wiring for the MaaS actions: a Retrofit MaasService on the MaaS base URL, then one shared
 * MaasRepository, MaasErrorHandler and MaasActionRepository, each built from the ones before it.
 */
package com.`is`.android.domain.actions

import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The MaaS actions and the server they call. OkHttpClient, BaseUrlString.Maas and
 * AppNetworkManager come from other modules.
 */
val maasActionsModule: Module = module {
    single<MaasService> {
        // The Gson converter serializes request bodies such as UsageRequest. Answers stay raw
        // ResponseBody, parsed later by MaasRepository.
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.Maas>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(get<OkHttpClient>())
            .build()
            .create(MaasService::class.java)
    }
    single { MaasRepository(get(), get()) }
    single { MaasErrorHandler() }
    single { MaasActionRepository(get(), get(), get()) }
}
