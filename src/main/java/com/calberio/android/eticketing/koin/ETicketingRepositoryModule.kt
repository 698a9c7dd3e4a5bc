/*
 * Wires the ticketing data layer into Koin as singletons. It runs from device values through the
 * Room database, its DAOs, the Retrofit service and both datasources up to the TicketRepository
 * that uses them. Every single is built once, on first request unless marked to start eagerly, and
 * all later lookups share that instance. As a result, every DAO works on the same database object.
 */
package com.calberio.android.eticketing.koin

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.calberio.android.eticketing.data.dao.ContractDao
import com.calberio.android.eticketing.data.dao.ContractDao_Impl
import com.calberio.android.eticketing.data.dao.EticketProfileDao
import com.calberio.android.eticketing.data.dao.EticketingDatabase
import com.calberio.android.eticketing.data.dao.OfflineValidationDao
import com.calberio.android.eticketing.data.dao.OfflineValidationDao_Impl
import com.calberio.android.eticketing.data.dao.ProductDao
import com.calberio.android.eticketing.data.dao.ProductFilterDao
import com.calberio.android.eticketing.data.dao.UserDao
import com.calberio.android.eticketing.data.dao.ValidationDao
import com.calberio.android.eticketing.datasource.EticketingLocalDatasource
import com.calberio.android.eticketing.datasource.EticketingRemoteDatasource
import com.calberio.android.eticketing.datasource.EticketingService
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Device-wide values the ticketing classes resolve by type: the application resources, the
 * default shared preferences (the same file Context.getSharedBool reads) and the location client.
 */
val deviceConfigModule: Module = module {
    single<Resources> { androidContext().resources }
    // The default preferences file is named after the app's package, so everything that resolves
    // SharedPreferences reads and writes one shared file.
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    single { FusedLocationClient(androidContext()) }
}

/**
 * The ticketing database, its DAOs, the server API, the datasources and the repository. The
 * database is built and opened when Koin starts, so a schema problem shows at launch.
 * ContractDao and OfflineValidationDao use their checked-in implementations on that database.
 * OkHttpClient, BaseUrlString.MTicket, AppNetworkManager and TokenRepository come from other
 * modules.
 */
val eTicketingRepositoryModule: Module = module {
    // Room normally opens its database lazily on the first query; reading writableDatabase here
    // forces creation or migration while Koin starts.
    single(createdAtStart = true) {
        Room.databaseBuilder(androidContext(), EticketingDatabase::class.java, EticketingDatabase.DATABASE_NAME)
            .build()
            .also { it.openHelper.writableDatabase }
    }
    // These two DAOs are constructed directly around the database singleton instead of through one
    // of its accessor methods.
    single<ContractDao> { ContractDao_Impl(get<EticketingDatabase>()) }
    single<OfflineValidationDao> { OfflineValidationDao_Impl(get<EticketingDatabase>()) }
    // The remaining DAOs come from the database's accessor methods, and all of them share the one
    // database singleton.
    single<ValidationDao> { get<EticketingDatabase>().validationDao() }
    single<UserDao> { get<EticketingDatabase>().userDao() }
    single<ProductDao> { get<EticketingDatabase>().productDao() }
    single<ProductFilterDao> { get<EticketingDatabase>().productFilterDao() }
    single<EticketProfileDao> { get<EticketingDatabase>().eticketProfileDao() }

    // Retrofit needs the base URL to end with a slash.
    single<EticketingService> {
        // Requests go through the shared OkHttpClient, and JSON is mapped with the Gson instance
        // that createJsonConverterFactory returns. create then yields an implementation of
        // EticketingService.
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.MTicket>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(get<OkHttpClient>())
            .build()
            .create(EticketingService::class.java)
    }

    single { EticketingLocalDatasource() }
    single { EticketingRemoteDatasource(get(), get(), androidContext()) }
    // The repository takes three by-type dependencies plus the Android context; Koin matches each
    // get to the constructor parameter in its position.
    single { TicketRepository(get(), get(), get(), androidContext()) }
}
