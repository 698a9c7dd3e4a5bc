/*
 * Declares the Koin module for the SMS ticketing feature. A Retrofit service feeds the remote data
 * source, which feeds the repository, then the use case, and finally the home view model. Each
 * definition resolves its arguments with get() when it is first requested.
 */
package com.calberio.eticketingsms.koin

import com.calberio.eticketingsms.api.TicketingSmsService
import com.calberio.eticketingsms.data.products.ProductsRemoteDataSource
import com.calberio.eticketingsms.data.products.ProductsRepository
import com.calberio.eticketingsms.domain.GetProductsUseCase
import com.calberio.eticketingsms.ui.home.EticketingSmsHomeViewModel
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val ticketingSmsModule = module {
    // Built once from the shared OkHttp client and the MTicket base URL, both of which must be
    // bound elsewhere in the container.
    single<TicketingSmsService> {
        val client = get<OkHttpClient>()
        val url = get<BaseUrlString.MTicket>().url
        Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client)
            .build()
            .create(TicketingSmsService::class.java)
    }

    single {
        // Both arguments are resolved by type, so each needs a binding or creating this definition
        // fails.
        ProductsRemoteDataSource(get(), get())
    }

    single {
        ProductsRepository(get())
    }

    single {
        GetProductsUseCase(get())
    }

    // Unlike the singletons above, a new instance is created for each view model owner.
    viewModel {
        EticketingSmsHomeViewModel(
            handle = get(),
            get()
        )
    }
}
