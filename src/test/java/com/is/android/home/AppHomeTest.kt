/*
 * Drives the home screen, its widgets and its actions sheet against a StandInServer that serves
 * the e-ticketing routes. Before each test, the server URL is stored as the server address, and
 * the connectivity shadow reports a connected Wi-Fi network with internet capability, so the app's
 * online checks pass. validateASingleTicket walks a full purchase on that server through the
 * TicketRepository from Koin, so later checks see one validated ticket. waitFor polls the screen
 * by idling the main looper and sleeping until a text appears, because the requests run on other
 * threads.
 */
package com.`is`.android.home

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calberio.android.eticketing.acceptTerms
import com.calberio.android.eticketing.chooseNewTraveller
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.android.eticketing.data.home.HomeTicketHeader
import com.calberio.android.eticketing.domain.CoreGetTicketsUseCase
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.home.HomeItemTicketingDelegate
import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsFragment
import com.calberio.authentication.SignInStandIn
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.widgets.favorites.ui.UnsetFavorite
import com.calberio.homearoundme.widgets.ticketing.ui.CurrentTicket
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.`is`.android.HomeFragment
import com.`is`.android.MainActivity
import com.`is`.android.Parameters
import com.`is`.android.annemasse.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.server.EticketingRoutes
import stubs.server.StandInServer
import java.io.File
import java.time.Duration
import java.util.Date

/** The app home as the launcher activity shows it, against the e-ticketing server stand-in, on a phone tall enough for its panels. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHomeTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StandInServer(listOf(EticketingRoutes())).start()
    private val koin get() = GlobalContext.get()

    @Before
    fun pointTheAppAtTheStandIn() {
        Parameters.setAddress(app, server.url, true)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the older NetworkInfo and the active network's NetworkCapabilities are set, so
        // checks made through either API see a connected network with internet.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun theTicketsPanelFillsOnceATicketIsValidatedAndATapOpensIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val inUse = app.getString(com.calberio.android.eticketing.R.string.mTicket_tickets_in_use_title)
        idle()
        assertTrue(activity.current() is HomeFragment)
        // find matches only shown views, so null means the in-use title is not on screen while no
        // ticket exists.
        assertNull(activity.window.decorView.find(inUse))

        validateASingleTicket()
        // A new HomeFragment replaces the current one and is committed at once, so its panels load
        // again and can pick up the new ticket.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, HomeFragment()).commitNow()
        // The row text joins the ticket count and the ticket label; waitFor returns that TextView
        // once it is shown.
        val row = waitFor(activity, "1 ticket Single ticket")
        waitFor(activity, inUse)
        screenshot(activity, "app-home.png")

        (row.parent as View).performClick()
        idle()
        assertTrue(activity.current() is OngoingTicketsFragment)
    }

    @Test
    fun aRunOfTicketsFormsOneCard() = runBlocking {
        // single() requires Koin to hold exactly one HomeItemDelegate, and the cast requires it to
        // be the ticketing one.
        val delegate = koin.getAll<HomeItemDelegate>().single() as HomeItemTicketingDelegate
        val tickets = listOf(HomeTicket(1, "A", 1, null), HomeTicket(2, "B", 1, null), HomeTicket(3, "C", 2, null))
        // Kotlin delegation: every member comes from the real delegate except getAdapterItems,
        // which returns a fixed header and three tickets.
        val fixed = object : HomeItemDelegate by delegate {
            override suspend fun getAdapterItems(): Result<List<HomeItem>> =
                Result.Success(listOf(HomeTicketHeader(0)) + tickets)
        }

        // drop(1) skips the header and leaves the three tickets; !! fails if homeItems gave a
        // ticket no cardOptions.
        val cards = HomeFragment.homeItems(listOf(fixed)).drop(1).map { (it as HomeTicket).cardOptions!! }

        // Three consecutive tickets form one card: only the first gets the header and the upper
        // divider, and only the last gets the footer and the lower divider.
        assertEquals(listOf(true, false, false), cards.map { it.displayHeader })
        assertEquals(listOf(false, false, true), cards.map { it.displayFooter })
        assertEquals(listOf(true, false, false), cards.map { it.displayAboveDivider })
        assertEquals(listOf(false, false, true), cards.map { it.displayBelowDivider })
    }

    @Test
    fun theWidgetsShowTheCurrentTicketsAndTheFavouriteToSet() = runBlocking(Dispatchers.IO) {
        // Gathers the items of every WidgetDataProvider; a provider that returns an Error, or
        // Success with null data, adds nothing.
        suspend fun widgets() = koin.getAll<WidgetDataProvider>().flatMap { (it.getWidgetData() as? Result.Success)?.data.orEmpty() }
        // With no ticket yet, the only widget item is UnsetFavorite.
        assertEquals(listOf(UnsetFavorite::class), widgets().map { it::class })

        validateASingleTicket()

        val current = widgets().filterIsInstance<CurrentTicket>().single()
        assertEquals("1 ticket Single ticket", current.text.toString())
    }

    @Test
    fun theActionsHubListsTheTicketingEntriesAndTheTicketsReachCore() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.findViewById<View>(R.id.home_actions).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertTrue(sheet.window!!.decorView.texts().isNotEmpty())

        validateASingleTicket()
        // The validated ticket must also come back through the core GetTicketsUseCase, which Koin
        // is expected to bind to CoreGetTicketsUseCase.
        val tickets = runBlocking(Dispatchers.IO) { (koin.get<GetTicketsUseCase>() as CoreGetTicketsUseCase).invoke() as Result.Success }
        assertEquals(listOf("Single ticket"), tickets.data.map { it.label })
    }

    // --- helpers ---------------------------------------------------------------------------------

    /** Signs in, accepts the terms, chooses a traveller, buys a single ticket on the payment form and validates it. */
    private fun validateASingleTicket() = runBlocking(Dispatchers.IO) {
        // Each step casts its answer to Result.Success, so a failing step throws a
        // ClassCastException right there instead of running on.
        val repo = koin.get<TicketRepository>()
        val user = koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        acceptTerms()
        // The ticketing user id from authenticateTicketUser is what the payment request carries.
        val userId = (repo.authenticateTicketUser(user.id) as Result.Success).data.id
        chooseNewTraveller()
        val items = listOf(com.calberio.android.eticketing.request.PurchaseItem("101", "ticketing", 1))
        // The basket is priced first with amount 0, and the returned priceIncludingTaxes amount is
        // then sent in the payment request.
        val price = (repo.requestBasketPrice(com.calberio.android.eticketing.request.PurchaseRequest(items, 0, false, null, null)) as Result.Success)
            .data.priceIncludingTaxes.amount
        val form = (repo.requestPayment(com.calberio.android.eticketing.request.PurchaseRequest(items, price, false, null, userId.toString())) as Result.Success).data
        // The payment form is fetched with GET and then submitted with POST; both responses are
        // closed unread, since only the server-side effect matters.
        val client = OkHttpClient()
        val filled = FormBody.Builder().add("cardNumber", "5555 5555 5555 4444").add("expiry", "11/39").add("cvc", "123").build()
        client.newCall(Request.Builder().url(form.formUrl!!).build()).execute().close()
        client.newCall(Request.Builder().url(form.formUrl!!).post(filled).build()).execute().close()
        // single() expects exactly one contract after the purchase.
        val contract = (repo.retrieveContracts(DataStore.ONLINE) as Result.Success).data.single()
        val validated = repo.validateTicket(ValidationRequest(contract.id, "URB-02", 1, Date()), enableOffline = false)
        check(validated is Result.Success) { "$validated" }
    }

    private fun MainActivity.current() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls about every 20 ms for up to ten seconds of wall-clock time; on timeout the message
     * lists every shown text.
     */
    private fun waitFor(activity: MainActivity, text: String): View {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            activity.window.decorView.find(text)?.let { return it }
            check(System.currentTimeMillis() < end) { "\"$text\" never shown: ${activity.window.decorView.texts()}" }
            Thread.sleep(20)
        }
    }

    /**
     * Depth first, returns the first shown TextView whose text matches exactly; hidden subtrees
     * are skipped.
     */
    private fun View.find(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * Unlike find, it also lists TextViews whose text is blank.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The decor view is laid out at exactly 1080 by 1920 so it fills the bitmap, then the PNG is
     * written under screenshot.dir or target/screenshots.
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
