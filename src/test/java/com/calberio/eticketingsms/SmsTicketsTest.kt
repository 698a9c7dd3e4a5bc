/*
 * Drives the SMS ticket screens from MainActivity's home screen against a StandInServer running
 * SmsRoutes. A test opens the list from the home shortcut, then waits for texts to show while the
 * main looper runs. The checks cover the rows, the SMS intent a product starts, a help row's web
 * page, and how a stopped or misbehaving server is reported. The app is pointed at the server
 * before each test, and the server and Koin are stopped after it. Tests that replace the server
 * reuse its port, so the address the app holds still reaches it.
 */
package com.calberio.eticketingsms

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calberio.core.utilities.result.Result
import com.calberio.eticketingsms.domain.GetProductsUseCase
import com.calberio.eticketingsms.ui.tools.BaseContentWebViewFragment
import com.`is`.android.MainActivity
import com.`is`.android.Parameters
import com.`is`.android.annemasse.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.SmsRoutes
import stubs.server.StandInServer
import java.net.URI
import java.time.Duration

/** On a phone tall enough to show the whole list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SmsTicketsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A var because some tests stop it and start a new one on the same port.
     */
    private var server = StandInServer(listOf(SmsRoutes())).start()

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
    fun theTicketsEntryListsTheSubNetworksSmsProducts() {
        val activity = openSmsTickets()

        waitFor(activity, "Single ticket")
        // Each product shows its label, description and price, followed by the two help rows.
        assertEquals(
            listOf("Single ticket", "One hour on every urban line", "€1.50", "Day pass",
                "Unlimited urban travel until midnight", "€4.00", "How to buy a ticket by SMS", "Terms of sale"),
            activity.findViewById<RecyclerView>(R.id.ticketsList).texts()
        )
    }

    @Test
    fun tappingAProductStartsItsSms() {
        val activity = openSmsTickets()

        waitFor(activity, "Day pass").row().performClick()

        // Robolectric records the intent instead of sending it, so its data and sms_body extra can
        // be read back.
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:93012", sms.dataString)
        assertEquals("URBDAY", sms.getStringExtra("sms_body"))
    }

    @Test
    fun aHelpRowOpensItsPageAndBackReturnsToTheList() {
        val activity = openSmsTickets()

        waitFor(activity, "Terms of sale").row().performClick()
        idle()

        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertEquals(BaseContentWebViewFragment::class.java, page!!.javaClass)
        // The page's label becomes the activity title, and its WebView loads the page path under
        // the server URL.
        assertEquals("Terms of sale", activity.title)
        assertEquals(server.url + "sms/pages/terms", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // Back leaves the web page and the list shows again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(activity, "Single ticket")
    }

    @Test
    fun productsComeFromTheSettingsServerForTheAppsNetwork() {
        // The use case is called straight from the global Koin context with a network id, no
        // screen involved.
        val products = runBlocking { GlobalContext.get().get<GetProductsUseCase>()("intercity") }

        val ticket = (products as Result.Success).data.single()
        assertEquals("Intercity ticket" to 320, ticket.label to ticket.price.amount)
        assertEquals("93013" to "INTER1", ticket.smsPayment.phoneNumber to ticket.smsPayment.smsCode)
    }

    @Test
    fun withTheServerStoppedNoInternetShowsAndRetryLoads() {
        // The port is kept so the restarted server answers on the address the app already holds.
        val port = URI(server.url).port
        server.shutdown()
        val activity = openSmsTickets()

        // With nothing listening, the screen shows the no-internet message and a retry button.
        waitFor(activity, app.getString(R.string.mTicket_sms_no_internet))
        server = StandInServer(listOf(SmsRoutes())).start(port)
        activity.findViewById<View>(R.id.retryButton).performClick()

        waitFor(activity, "Single ticket")
    }

    @Test
    fun anAnswerThatIsNotTheProductsIsAServerErrorNotNoInternet() {
        val port = URI(server.url).port
        server.shutdown()
        // A server under maintenance: a page instead of the products
        server = StandInServer(listOf(object : StandInServer.Routes {
            // Every path gets a 200 answer with an HTML body, so the connection works and only the
            // body is wrong.
            override fun handles(path: String) = true
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("<html>Maintenance</html>")
        })).start(port)

        waitFor(openSmsTickets(), app.getString(R.string.mTicket_sms_server_error))
    }

    private fun openSmsTickets(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().also {
            it.findViewById<View>(R.id.home_sms_tickets).performClick()
        }

    /**
     * Advances the main looper's clock by 20 ms, running whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main thread until a shown view has [text]: the requests run on other threads. */
    private fun waitFor(activity: MainActivity, text: String): View {
        // Ten seconds at most; a timeout lists every shown text in its message.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            activity.window.decorView.find(text)?.let { return it }
            check(System.currentTimeMillis() < end) { "\"$text\" never shown: ${activity.window.decorView.texts()}" }
            Thread.sleep(20)
        }
    }

    private fun View.find(text: String): View? = when {
        // Stops at hidden views, so text in a hidden subtree is never found; tree order decides
        // between matches.
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun View.texts(): List<String> = when {
        // Hidden subtrees add nothing, matching what the user sees.
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The list row holding this view. */
    private fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()
}
