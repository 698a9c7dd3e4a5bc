/*
 * Drives VehicleQrCodeBooking from a screen in MainActivity, through the QR scanner activity, to
 * the MaaS routes of a local StandInServer. It checks the toasts, the dialogs and the usages the
 * server records. Each test builds a fresh activity, navigates to a VehicleScreen and calls scan
 * on the booking. It then plays the scanner by typing a code and clicking, and hands the scanner's
 * result back through the activity result registry. The booking's requests finish off the main
 * thread, so waitUntil alternates between idling the main looper and sleeping until a toast or
 * dialog appears.
 */
package com.`is`.android.domain.actions

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.`is`.android.MainActivity
import com.`is`.android.Parameters
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.MaasRoutes
import stubs.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VehicleActionsTest {

    /** A screen of the app that books vehicles by QR code. */
    class VehicleScreen : NavigationFragment() {
        /**
         * The booking gets this LiveData as its loader; the tests expect it back at false once a
         * booking ends, whether it succeeded or failed.
         */
        val loader = MutableLiveData(false)
        /**
         * Built in a field initialiser, so the booking exists as soon as the fragment is
         * constructed, before it is attached.
         */
        val booking = VehicleQrCodeBooking(this, loader)
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val routes = MaasRoutes()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and its own
     * recorded usages.
     */
    private val server = StandInServer(listOf(routes)).start()

    @Before
    fun pointTheAppAtTheStandIn() {
        Parameters.setAddress(app, server.url, true)
    }

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun aTypedVehicleQrCodeBooksItsVehicle() {
        val screen = scan("BIKE-101")

        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.maas_vehicle_booked) }
        // routes.usages holds one Triple per booking; the typed BIKE-101 arrives as bike-101.
        assertEquals(listOf(Triple("usage-1", "bike-101", "sop-bike-minute")), routes.usages)
        assertEquals(false, screen.loader.value)
    }

    @Test
    fun anUnknownCodeShowsVehicleNotFound() {
        scan("BIKE-999")

        val dialog = waitForDialog()
        assertEquals(app.getString(R.string.maas_vehicle_not_found_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(emptyList<Any>(), routes.usages)
    }

    @Test
    fun aLookupThatFailsGoesToTheRestartWhichTellsWhy() {
        // The server is stopped before the scan, so the lookup fails on the network and the toast
        // carries maas_error_network inside maas_failure.
        server.shutdown()
        val screen = scan("BIKE-101")

        val network = app.getString(R.string.maas_failure, app.getString(R.string.maas_error_network))
        waitUntil { ShadowToast.getTextOfLatestToast() == network }
        assertEquals(false, screen.loader.value)
    }

    @Test
    fun aRefusedUnlockOffersARetryThatBooksOnceAllowed() {
        scan("SCOOTER-7")

        val dialog = waitForDialog()
        assertEquals(app.getString(R.string.maas_error_not_allowed), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(emptyList<Any>(), routes.usages)

        // The positive button is the retry; a usage appears only after it is clicked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.maas_vehicle_booked) }
        assertEquals(listOf(Triple("usage-1", "scooter-7", "sop-scooter-minute")), routes.usages)
    }

    /** Opens the screen, scans, and types [code] in the QR code scanner. */
    private fun scan(code: String): VehicleScreen {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val screen = VehicleScreen()
        activity.navController.navigate(screen)
        idle()
        screen.booking.scan()

        // Robolectric records the intent that the booking starts for a result instead of launching
        // it, so the test builds the scanner itself.
        val started = shadowOf(activity).nextStartedActivityForResult
        val request = started.intent
        // The scanner class comes from resolving the intent, so the test follows whichever
        // activity handles it.
        val scannerClass = app.packageManager.resolveActivity(request, 0)!!.activityInfo.name
        val scanner = Robolectric.buildActivity(Class.forName(scannerClass).asSubclass(Activity::class.java), request).setup().get()
        scanner.findViewById<EditText>(android.R.id.input).setText(code)
        scanner.findViewById<View>(android.R.id.button1).performClick()
        // Dispatching the scanner's result code and intent under the original request code is what
        // reaches the booking's result callback.
        activity.activityResultRegistry.dispatchResult(started.requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        return screen
    }

    /**
     * Advances the main looper by 20 ms of simulated time, running the posted tasks that fall due
     * within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main thread until [done]: the requests run on other threads. */
    private fun waitUntil(done: () -> Boolean) {
        // Ten seconds of wall-clock time, since the work runs on real threads; on timeout, check
        // throws with the latest toast to show where the flow stopped.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Not done; last toast: ${ShadowToast.getTextOfLatestToast()}" }
            idle()
            Thread.sleep(20)
        }
    }

    private fun waitForDialog(): AlertDialog {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
