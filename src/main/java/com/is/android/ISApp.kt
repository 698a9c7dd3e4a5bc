/*
 * Sets up process-wide services when the Application is created, in a fixed order: the Koin graph,
 * then the Branch SDK, then Parameters. The instance is kept in a companion field so getAppContext
 * can serve code that has no Context. It throws if called before onCreate assigns the field. The
 * Firebase helpers are separate entry points: they read the topic name from Parameters and do
 * nothing when no Firebase app exists.
 */
package com.`is`.android

import android.app.Application
import android.content.Context
import com.calberio.android.eticketing.koin.eTicketingKoinModules
import com.calberio.authentication.signInStandInModule
import com.calberio.branch.koin.BranchModule
import com.`is`.android.domain.actions.maasActionsModule
import com.calberio.eticketingsms.koin.ticketingSmsModule
import com.calberio.feature.interop.branch.BranchSDK
import com.calberio.log.Timber
import com.calberio.mticket.airweb.koin.airwebModule
import com.`is`.android.account.accountModule
import com.calberio.messaging.google.GoogleInstallationTokenListener
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import kotlin.coroutines.suspendCoroutine
import org.koin.dsl.module
import com.calberio.sdktagmanager.SDKTagManager

/** The app: starts Koin with every module of the app, then the app's settings. */
class ISApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so getAppContext already works while the modules below are loaded.
        instance = this
        startKoin {
            androidContext(this@ISApp)
            modules(BranchModule().koinModules())
            modules(appNetworkModule, signInStandInModule)
            // The analytics tracker the screens inject.
            modules(module { single { SDKTagManager() } })
            modules(eTicketingKoinModules())
            // After the e-ticketing modules: its override definitions replace theirs.
            modules(airwebModule, accountModule)
            modules(ticketingSmsModule)
            modules(homeWidgetsModule)
            modules(maasActionsModule)
        }
        // Depends on startKoin having run, since get resolves BranchSDK from the graph just built.
        get<BranchSDK>().load(this)
        Parameters.init(this)
    }

    companion object {
        private lateinit var instance: ISApp

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        /** Starts Firebase from the app's resources and subscribes to the network's topic. */
        fun configureFirebase(context: Context) {
            // Initialises only when no Firebase app exists. initializeApp returns null when the
            // resources hold no Firebase options, and the method then stops before subscribing.
            if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context) ?: return
            firebaseSubscribeTopic(context)
            // Uses a new MainScope, so configureFirebase returns at once and the token is logged
            // whenever it arrives.
            MainScope().launch { Timber.d("Installation token: ${installationToken()}") }
        }

        fun firebaseSubscribeTopic(context: Context) {
            val topic = Parameters.getTopicName(context) ?: return
            // A null topic or a missing Firebase app ends the call here, before
            // FirebaseMessaging.getInstance, which needs a default app.
            if (FirebaseApp.getApps(context).isEmpty()) return
            // The subscription completes asynchronously, and only failures are logged.
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnFailureListener { Timber.e(it, "Subscription to $topic failed") }
        }

        fun firebaseUnSubscribeTopic(context: Context) {
            val topic = Parameters.getTopicName(context) ?: return
            // This applies the same two guards as firebaseSubscribeTopic before unsubscribing.
            if (FirebaseApp.getApps(context).isEmpty()) return
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnFailureListener { Timber.e(it, "Unsubscription from $topic failed") }
        }

        /**
         * Wraps the Task callback in a suspend call: the coroutine stays suspended until the
         * continuation given to the listener is resumed. Passing false allows a cached token
         * instead of forcing a refresh.
         */
        private suspend fun installationToken(): String? = suspendCoroutine { continuation ->
            FirebaseInstallations.getInstance().getToken(false)
                .addOnCompleteListener(GoogleInstallationTokenListener(continuation))
        }
    }
}
