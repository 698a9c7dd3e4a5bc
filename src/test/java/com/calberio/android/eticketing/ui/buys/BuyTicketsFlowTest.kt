/*
 * Drives the whole app under Robolectric through the ticket-buying screens, with every network
 * call answered by a local server built from EticketingRoutes. Each test starts a fresh server and
 * Koin context, and signIn waits until the shared ticketing state reports an enrolled user. The
 * tests then work the UI the way a user does: they launch MainActivity, click only views that are
 * shown, and read only text that is shown. Because responses arrive on other threads, each step
 * either idles the main looper or polls with awaitUntil. Flipping routes.ticketingActive lets a
 * test take the service down or bring it back in the middle of a flow.
 */
package com.calberio.android.eticketing.ui.buys

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.acceptTerms
import com.calberio.android.eticketing.chooseNewTraveller
import com.calberio.android.eticketing.data.CguState
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.domain.CguAgreementUseCase
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.common.EticketViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.filters.FiltersFragment
import com.calberio.android.eticketing.ui.od.ODChoiceFragment
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationFragment
import com.calberio.android.eticketing.ui.resumes.ResumeBuyTicketsFragment
import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel
import com.calberio.android.eticketing.ui.subnetwork.SubNetworkFragment
import com.calberio.authentication.SignInStandIn
import com.calberio.core.utilities.result.Result
import com.`is`.android.MainActivity
import com.`is`.android.Parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.EticketingRoutes
import stubs.server.StandInServer

/**
 * The buy flow in the running app, as a signed-in, enrolled user goes through it, against the
 * e-ticketing server stand-in: sub-network, catalogue, filters, origin-destination, basket,
 * payment page and confirmation; and the BUY_TICKETING deep link.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class BuyTicketsFlowTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shared with the server below, so a test can switch ticketingActive and change what later
     * requests get back.
     */
    private val routes = EticketingRoutes()
    /**
     * Started while the test instance is built, so each test gets its own server; stop shuts it
     * down.
     */
    private val server = StandInServer(listOf(routes)).start()
    /**
     * Looked up again on every use, so it always reads whatever Koin context is current, including
     * the one the app starts for each test.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        // Points the app at the local server before any screen makes a request.
        Parameters.setAddress(app, server.url, true)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network the internet capability, so code in the app that checks
        // connectivity finds a connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        acceptTerms()
        // The ticketing state the screens share fetches the service status and enrols the user
        val state = koin.get<TicketingStateDelegate>()
        val repo = koin.get<TicketRepository>()
        // Both conditions are needed: enrolment comes from the repository, and the service status
        // comes from the shared state that the screens read.
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.ENROLLED && state.eticketStatusFlow.value != null }
        // Runs off the main thread and blocks until it is done, so every test starts with the
        // traveller already chosen.
        runBlocking(Dispatchers.IO) { chooseNewTraveller() }
    }

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun aSubNetworkShowsItsProductsWhoseQuantitiesStayWithinTheirMaximum() {
        openCatalogue("Urban network")
        assertTrue(shown("Single ticket") && shown("Ten tickets"))
        // The buy bar stays hidden while the basket is empty: nothing can be bought
        assertFalse(activity.findViewById<View>(R.id.buy_info).isShown)

        // The quantity stops at 5 even after seven clicks, which shows that the product's maximum
        // is 5.
        repeat(7) { clickInRow("Ten tickets", R.id.plus_button) }
        assertEquals("5", textInRow("Ten tickets", R.id.quantity))
        // At the maximum, the plus button is disabled instead of ignoring clicks.
        assertFalse(rowOf("Ten tickets").findViewById<View>(R.id.plus_button).isEnabled)
        clickInRow("Ten tickets", R.id.minus_button)
        clickInRow("Single ticket", R.id.plus_button)
        // 4 ten-ticket packs plus 1 single ticket make 5 items, which is the count the buy button
        // shows.
        assertEquals("Buy (5)", activity.findViewById<TextView>(R.id.button_buy).text.toString())
        assertTrue(activity.findViewById<View>(R.id.buy_info).isShown)

        // The server's price of the basket is the resume's total: 4 × 12.50 + 1.50
        click(activity.findViewById(R.id.button_buy))
        awaitScreen<ResumeBuyTicketsFragment>()
        // The total comes back from the server, so the test polls for it instead of asserting
        // straight away.
        awaitUntil { shown("51.50", partly = true) }
        assertTrue(shown("4 ×") && shown("Ten tickets") && shown("1 ×") && shown("Single ticket"))
    }

    @Test
    fun aBasketTheServerCannotPriceShowsTheErrorOverTheCatalogue() {
        openCatalogue("Urban network")
        clickInRow("Single ticket", R.id.plus_button)
        // The catalogue has already loaded, so only the pricing request sent by the buy click
        // fails.
        routes.ticketingActive = false
        click(activity.findViewById(R.id.button_buy))
        // The service's error shows in one dialog over the catalogue, though both the request and the status say it
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && koin.get<TicketingStateDelegate>().eticketStatusFlow.value?.isUp == false }
        // Runs any dialog still pending before counting, so a second dialog for the same error
        // would be caught.
        idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        // The flow stays on the catalogue and does not move on to the resume screen.
        assertTrue(activity.supportFragmentManager.findFragmentById(com.`is`.android.annemasse.R.id.fragment_container) is BuyTicketsFragment)
        assertTrue(shown("Single ticket"))
    }

    @Test
    fun theErrorViewReplacesACatalogueThatCannotLoad() {
        launch()
        activity.navController.navigate(BuyTicketsFragment.newInstance("closed-network"))
        awaitScreen<BuyTicketsFragment>()
        // Once the catalogue fails, the list is hidden and only the retry view is left.
        awaitUntil { activity.findViewById<View>(R.id.tickets_list)?.isShown == false && shown(activity.getString(R.string.eticketing_retry)) }

        // A list of sub-networks that cannot load says so, and its Retry lists them once the service is back
        routes.ticketingActive = false
        activity.navController.navigate(SubNetworkFragment())
        val failed = dialogSaying(R.string.mticket_service_not_available_description)
        // Left and come back to while it shows, it is said once
        controller.pause().stop().restart().start().resume()
        idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        routes.ticketingActive = true
        // The dialog's positive button retries the sub-network request, which now succeeds.
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { shown("Urban network") }
    }

    @Test
    fun aServiceGoneDownMidSessionIsSaidDownAndRetryRecoversOnceItIsBack() {
        openCatalogue("Urban network")
        routes.ticketingActive = false
        // Going back and choosing the sub-network again makes the catalogue load anew while the
        // service is down.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen<SubNetworkFragment>()
        click(viewWithText("Urban network"))
        awaitScreen<BuyTicketsFragment>()
        // Checks for the down message and for the absence of products together, so a stale list
        // can't pass.
        awaitUntil { shown(activity.getString(R.string.mticket_service_down_description)) && !shown("Single ticket") }

        routes.ticketingActive = true
        click(viewWithText(activity.getString(R.string.eticketing_retry)))
        awaitUntil { shown("Single ticket") }
    }

    @Test
    fun filtersHideTheProductsTheyMatchAndAreRememberedOnlyWhenAsked() {
        openCatalogue("Urban network")
        clickMenu(R.id.eticketing_menu_filters)
        awaitScreen<FiltersFragment>()
        awaitUntil { shown("Traveller") && shown("Adult") }

        // Not remembered: the filters last for the session only
        click(viewWithText(activity.getString(R.string.mTicket_product_filters_memorize)))
        click(viewWithText("Adult"))
        val filters = koin.get<GetProductsFiltersUseCase>()
        // The session store must hold the unchecked toggle, and the local store must hold nothing.
        awaitUntil { uncheckedIn(filters, DataStore.SESSION) == listOf("Adult") }
        assertEquals(emptyList<String>(), uncheckedIn(filters, DataStore.LOCAL))

        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen<BuyTicketsFragment>()
        awaitUntil { !shown("Single ticket") && !shown("Ten tickets") }
        // The menu title counts unchecked toggles; one unchecked toggle gives Filters (1).
        assertEquals("Filters (1)", shadowOf(activity).optionsMenu.findItem(R.id.eticketing_menu_filters).title.toString())
    }

    @Test
    fun anOriginDestinationProductIsPricedByTheServerAndAddedAsAChildRow() {
        openCatalogue("Intercity coaches")
        clickInRow("Intercity trip", R.id.define_button)
        awaitScreen<ODChoiceFragment>()
        // Waits until all four stations have loaded, so the selections below refer to real
        // entries.
        awaitUntil { (activity.findViewById<Spinner>(R.id.od_origin).adapter?.count ?: 0) == 4 }
        activity.findViewById<Spinner>(R.id.od_origin).setSelection(0)
        activity.findViewById<Spinner>(R.id.od_destination).setSelection(2) // Central Station to Border: 3 zones
        // The add button is enabled only after the price for the chosen pair is shown, so the
        // price check follows this wait.
        awaitUntil { activity.findViewById<View>(R.id.od_add).isEnabled }
        assertTrue(shown("5.60", partly = true))
        click(activity.findViewById(R.id.od_add))

        awaitScreen<BuyTicketsFragment>()
        // The child row shows the origin and the destination on two lines.
        awaitUntil { shown("Central Station\nBorder") }
        assertEquals("1", textInRow("Central Station\nBorder", R.id.quantity))
        assertEquals("Buy (1)", activity.findViewById<TextView>(R.id.button_buy).text.toString())
    }

    @Test
    fun theBasketIsPaidOnTheServersPageAndTheBoughtTicketsAreTheUsers() {
        openCatalogue("Urban network")
        clickInRow("Single ticket", R.id.plus_button)
        clickInRow("Single ticket", R.id.plus_button)
        click(activity.findViewById(R.id.button_buy))
        awaitScreen<ResumeBuyTicketsFragment>()
        // Two single tickets at 1.50 each, as priced in the first test, give 3.00.
        awaitUntil { shown("3.00", partly = true) }

        // Paying needs the terms accepted; the billing address is the signed-in user's
        awaitUntil { shown("ada@example.org") }
        val pay = activity.findViewById<View>(R.id.button_pay)
        // Terms not yet accepted: paying is blocked even though the billing address is shown.
        assertFalse(pay.isEnabled)
        click(activity.findViewById<CheckBox>(R.id.accept_conditions))
        idle()
        assertTrue(pay.isEnabled)
        click(pay)

        val confirmation = awaitScreen<PaymentConfirmationFragment>()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        val formUrl = shadowOf(webView).lastLoadedUrl
        // The URL is passed as the message, so a failure shows where the web view was sent.
        assertTrue(formUrl, formUrl.startsWith(server.url) && "/ticketing/payments/" in formUrl)

        // The user fills in the page's form; its answer leads to the success page, which the web view opens
        val http = OkHttpClient()
        // The page's amount must match the resume's total.
        assertTrue(http.newCall(Request.Builder().url(formUrl).build()).execute().use { it.body!!.string() }.contains("Pay 3.00 EUR"))
        val landed = http.newCall(Request.Builder().url(formUrl).post(
            FormBody.Builder().add("cardNumber", "4111 1111 1111 1111").add("expiry", "12/40").add("cvc", "123").build()
        ).build()).execute().use { it.request.url.toString() }
        assertTrue(landed, landed.endsWith("/success"))
        // The web view only records loads here, so the success URL is handed straight to its
        // client, as a real page load would start it.
        shadowOf(webView).webViewClient.onPageStarted(webView, landed, null)
        idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.eticketing_payment_success),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val eticket = confirmation.requireActivity().getViewModel<EticketViewModel>()
        assertNotNull(eticket.buyCompletedEvent.value)
        // Reads the user's contracts from the server to check that the bought product now belongs
        // to the user.
        val contracts = runBlocking(Dispatchers.IO) { koin.get<TicketRepository>().retrieveContracts(DataStore.ONLINE) }
        assertTrue(contracts.toString(), contracts is Result.Success && contracts.toString().contains("Single ticket"))

        // OK closes the buy flow, back on the list it was opened from
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitScreen<SubNetworkFragment>()
        // Only the sub-network list's entry is left on the back stack, so the whole buy flow has
        // been popped.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theFormIsValidOnceTheTermsAreAcceptedAndTheSignedInUsersBillingAddressIsRead() {
        val viewModel = koin.get<ResumePaymentViewModel>()
        // Starts invalid: the terms are not accepted and no billing address has been read.
        assertEquals(false, viewModel.isFormValid.value)
        viewModel.acceptConditions.set(true)
        // Accepting the terms alone is not enough; the billing address must be read too.
        assertEquals(false, viewModel.isFormValid.value)
        viewModel.fetchBillingAddress()
        awaitUntil { viewModel.isFormValid.value == true }
        assertEquals("ada@example.org", viewModel.billingAddress.value!!.email)
    }

    @Test
    fun theBuyTicketingLinkFromOutsideOpensTheCatalogueAtLaunchAndWhileRunning() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("annemasse://buy-ticketing"))
        // The link resolves to MainActivity, so it can be opened from outside the app.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // The activity is started by the link itself, which covers the cold-launch path.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(link)).setup().visible()
        activity = controller.get()
        awaitScreen<SubNetworkFragment>()
        awaitUntil { shown("Urban network") && shown("Intercity coaches") }
        val bottomBar = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.`is`.android.annemasse.R.id.bottom_navigation)
        // The deep link selects the tickets tab, not only the screen.
        assertEquals(com.`is`.android.annemasse.R.id.navigation_tickets, bottomBar.selectedItemId)

        activity.onBackPressedDispatcher.onBackPressed()
        awaitScreen<com.`is`.android.HomeFragment>()
        assertEquals(com.`is`.android.annemasse.R.id.navigation_home, bottomBar.selectedItemId)
        // The same link, delivered to the running activity, opens the catalogue again.
        controller.newIntent(Intent(link))
        awaitScreen<SubNetworkFragment>()

        // Terms not accepted: the catalogue asks for them, and accepting shows the products
        koin.get<CguAgreementUseCase>()(CguState.DENIED)
        // Refreshing makes the shared status pick up the denied terms, which the catalogue then
        // acts on.
        koin.get<TicketingStateDelegate>().refreshStatus(null)
        awaitUntil { koin.get<TicketingStateDelegate>().eticketStatusFlow.value == EticketStatus.REQUEST_USER_AGREEMENT }
        click(viewWithText("Urban network"))
        awaitScreen<BuyTicketsFragment>()
        // Accepting in the terms dialog lets the products load without leaving the screen.
        dialogSaying(R.string.mTicket_cgu_message).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { shown("Single ticket") }
    }

    // --- the app as a user drives it ------------------------------------------------------------

    private fun launch() {
        // Uses the same launch intent as the home screen; the not-null assertion fails if the
        // package declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup takes the activity to resumed, and visible attaches its window, so isShown reports
        // true for views on screen.
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup().visible()
        activity = controller.get()
    }

    private fun openCatalogue(subNetwork: String) {
        launch()
        activity.navController.navigate(SubNetworkFragment())
        awaitScreen<SubNetworkFragment>()
        awaitUntil { shown(subNetwork) }
        click(viewWithText(subNetwork))
        awaitScreen<BuyTicketsFragment>()
        // Waits for the list to hold rows, not just to exist, so row lookups that follow will find
        // them.
        awaitUntil { activity.findViewById<ViewGroup>(R.id.tickets_list)?.let { it.isShown && it.childCount > 0 } == true }
    }

    /**
     * Casts the use case's result to Success, so a failure throws here; it then flattens every
     * filter group and returns the values of the unchecked toggles.
     */
    private fun uncheckedIn(filters: GetProductsFiltersUseCase, store: DataStore): List<String> = runBlocking {
        (filters(store) as Result.Success).data.values.flatten().filterIsInstance<ProductsFilter.Toggle>()
            .filter { !it.checked }.map { it.value }
    }

    /**
     * Waits for the given screen to become the container's fragment, idles once more so its views
     * settle, then returns it.
     */
    private inline fun <reified F : Fragment> awaitScreen(): F {
        awaitUntil { activity.supportFragmentManager.findFragmentById(com.`is`.android.annemasse.R.id.fragment_container) is F }
        idle()
        return activity.supportFragmentManager.findFragmentById(com.`is`.android.annemasse.R.id.fragment_container) as F
    }

    private fun clickMenu(id: Int) {
        // Idles first so the options menu is built; clickMenuItem returns false for an unknown id,
        // which fails the assertion.
        idle()
        assertTrue(shadowOf(activity).clickMenuItem(id))
        idle()
    }

    private fun click(view: View) {
        // Refuses to click hidden views, so a test can't pass by pressing something the user
        // couldn't see.
        assertTrue("$view is not shown", view.isShown)
        view.performClick()
        // Runs the work the click posted, so the next step sees its effect.
        idle()
    }

    private fun clickInRow(text: String, id: Int) = click(rowOf(text).findViewById(id))

    private fun textInRow(text: String, id: Int) = rowOf(text).findViewById<TextView>(id).text.toString()

    /** The list row showing [text]. */
    private fun rowOf(text: String): View {
        // Walks up from the matching text until it reaches the view directly under tickets_list;
        // if the text is not in that list, the walk reaches the window root, whose parent is not a
        // View, and the cast throws.
        var view: View = viewWithText(text)
        while ((view.parent as View).id != R.id.tickets_list) view = view.parent as View
        return view
    }

    private fun viewWithText(text: String): View =
        textViews(activity.window.decorView).firstOrNull { it.text.toString() == text } ?: error("No \"$text\" shown")

    private fun shown(text: String, partly: Boolean = false) =
        textViews(activity.window.decorView).any { if (partly) text in it.text else it.text.toString() == text }

    /**
     * Collects shown text views in tree order and skips whole hidden branches, so hidden text
     * never counts; buttons and check boxes count because they are text views.
     */
    private fun textViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs every task that is due on the main looper, including results posted back from request
     * threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The dialog showing the message [text], once it shows. */
    private fun dialogSaying(text: Int): AlertDialog {
        // Matches only a dialog that is showing and whose message is exactly the given string, so
        // a closed or older dialog does not count.
        awaitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text == activity.getString(text) }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Runs the main looper while the requests go on, until [done] or five seconds. */
    private fun awaitUntil(done: () -> Boolean) {
        // Deadline of five seconds from the first call.
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            // Idles before each check, so results posted back since the last poll are delivered
            // first.
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) {
                // On timeout it throws and names the current screen and its shown text; before any
                // launch it only says that it timed out.
                if (!::activity.isInitialized) "Timed out" else "Timed out on " + activity.supportFragmentManager.findFragmentById(com.`is`.android.annemasse.R.id.fragment_container) +
                    " showing " + textViews(activity.window.decorView).map { it.text }
            }
            // Waits 20 ms between polls, so the server and request threads can make progress.
            Thread.sleep(20)
        }
    }
}
