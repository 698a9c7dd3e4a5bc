/*
 * Runs the real Application under Robolectric and checks two things: what its start sets up, and
 * how Parameters turns the server setting and network id into a push topic and a server address.
 * Koin is stopped after each test so the next Application start can start it again.
 */
package com.`is`.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.`is`.android.annemasse.R
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun theStartLoadsTheDeepLinkSdkAndPushAndTheLauncherOpensItsSession() {
        // Both SDK instances exist before any activity is built, so the Application start created
        // them.
        assertNotNull(Branch.getInstance())
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        // The session's start goes out at once and, offline, only logs its error.
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun theTopicFollowsTheNetworkAndTheServerSetting() {
        // The topic is the network id, an underscore, then the server kind: the default gives
        // 12_prod, the short name dev gives 12_dev, and any full address counts as local.
        assertEquals("12_prod", Parameters.getTopicName(app))
        Parameters.setAddress(app, "dev", true)
        assertEquals("12_dev", Parameters.getTopicName(app))
        Parameters.setAddress(app, "https://custom.server.invalid/api", true)
        assertEquals("12_local", Parameters.getTopicName(app))
        Parameters.setNetwork(app, 34)
        assertEquals("34_local", Parameters.getTopicName(app))
        // The network id set through Parameters is also the id of the AppNetworkManager that Koin
        // holds.
        assertEquals(34, GlobalContext.get().get<AppNetworkManager>().id)
    }

    @Test
    fun anAddressEndsWithASlashAndShortNamesPickTheirServer() {
        // setAddress returns the address it stored: a short name maps to a server string resource,
        // a full address gains a trailing slash, and an empty one falls back to
        // server_address_initial.
        assertEquals(app.getString(R.string.server_address_default_qa), Parameters.setAddress(app, "qa", false))
        assertEquals("https://custom.server.invalid/api/", Parameters.setAddress(app, "https://custom.server.invalid/api", false))
        assertEquals(app.getString(R.string.server_address_initial), Parameters.setAddress(app, "", false))
    }
}
