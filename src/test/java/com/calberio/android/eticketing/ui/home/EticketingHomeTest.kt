/*
 * Drives MainActivity into the e-ticketing home under Robolectric and checks what a user sees
 * there. That covers the use and buy tabs, the portfolio, the unsupported-device warning shown
 * only once, the options sheet, and a tab position argument that is used once. Before each test,
 * Parameters points at a StandInServer, the active network gets internet capability and the terms
 * are accepted; after each test the server shuts down and Koin stops. Native graphics mode makes
 * drawing produce real pixels for the screenshot helper.
 */
package com.calberio.android.eticketing.ui.home

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.ui.portfolio.PortfolioFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.`is`.android.MainActivity
import com.`is`.android.Parameters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.server.EticketingRoutes
import stubs.server.StandInServer
import java.io.File
import java.time.Duration

/** The e-ticketing home as the app's tickets entry opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EticketingHomeTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started per test instance, so each test talks to its own server.
     */
    private val server = StandInServer(listOf(EticketingRoutes())).start()

    @Before
    fun pointTheAppAtTheStandIn() {
        Parameters.setAddress(app, server.url, true)
        val manager = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // A user who accepted the terms earlier
        com.calberio.android.eticketing.acceptTerms()
    }

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun theTicketsEntryOpensBothTabsWithTheWarningOnceAndTheOptions() {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views lay out and dialogs can show.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Setting the selected item acts like tapping it, so the home opens as it would from the
        // bottom bar.
        activity.findViewById<BottomNavigationView>(com.`is`.android.annemasse.R.id.bottom_navigation).selectedItemId =
            com.`is`.android.annemasse.R.id.navigation_tickets
        idle()

        val home = activity.current() as EticketingHomeFragment
        val pager = activity.findViewById<ViewPager>(com.calberio.core.R.id.view_pager_tab_pager)
        // Titles in order, use first and buy second, with the use tab selected by default.
        assertEquals(listOf(app.getString(R.string.mTicket_pages_use_ticket), app.getString(R.string.mTicket_pages_buy_ticket)),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        assertEquals(0, pager.currentItem)
        assertTrue(home.childFragmentManager.fragments.any { it is PortfolioFragment })

        // Robolectric's device has no camera: ineligible, and the flag is on
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.eticket_unsupported_device_restrict_mode_description),
            shadowOf(warning).run { warning.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString() })
        screenshot(activity, "eticketing-home.png")
        warning.dismiss()

        // A return of true means the home handled the options item.
        assertTrue(home.onOptionsItemSelected(RoboMenuItem(R.id.legacy_action_view_options)))
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is BottomSheetDialog && sheet.isShowing)
        sheet.dismiss()

        // a new view of the same screen shows no second warning
        activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(home).commitNow()
        idle()
        // The latest dialog is still the dismissed options sheet; a second warning would have
        // become the latest dialog and be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theTabPositionArgumentPicksTheTabOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Position 1 is the buy tab, going by the titles checked in the test above.
        activity.navController.navigate(EticketingHomeFragment(), bundleOf("ETICKETING_ARG_TAB_POSITION" to 1))
        idle()

        val home = activity.current() as EticketingHomeFragment
        val pager = activity.findViewById<ViewPager>(com.calberio.core.R.id.view_pager_tab_pager)
        assertEquals(1, pager.currentItem)
        // The argument is removed once it has been used, so it cannot pick a tab again.
        assertFalse(home.requireArguments().containsKey("ETICKETING_ARG_TAB_POSITION"))

        // After a move to tab 0, pausing and resuming keeps that tab rather than reapplying
        // position 1.
        home.setCurrentTab(0)
        home.onPause()
        home.onResume()
        assertEquals(0, pager.currentItem)
    }

    private fun MainActivity.current() = supportFragmentManager.findFragmentById(com.`is`.android.annemasse.R.id.fragment_container)

    /**
     * Advances the main looper clock by 50 ms and runs whatever falls due, so short delayed posts
     * run too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Lays the decor view out at exactly 1080 by 1920 and draws it into a bitmap of that size. It
     * writes the bitmap as PNG under the screenshot.dir system property, or target/screenshots by
     * default; the quality value has no effect on lossless PNG.
     */
    private fun screenshot(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), name)
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
