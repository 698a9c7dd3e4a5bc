/*
 * Walks a signed-in, enrolled user through the ticket-using side of the app: typed-scan
 * validation, the ongoing countdown, transfer and door scans, a refused validation, offline
 * validation and its sync, histories, invoices, the empty portfolio and saved cards. @Before
 * points Parameters at a StandInServer, brings the network up, signs in, enrols and chooses a
 * traveller, then builds MainActivity. Each test buys through the repository plus a direct post of
 * the payment form, then drives fragments through the activity. Scans are answered by feeding
 * results to the started activity, and awaitUntil polls the main looper while server calls finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calberio.android.eticketing.ui.portfolio

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.acceptTerms
import com.calberio.android.eticketing.chooseNewTraveller
import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.android.eticketing.data.products.BottomSheetAction
import com.calberio.android.eticketing.domain.GetHomeTicketsUseCase
import com.calberio.android.eticketing.domain.home.GetCurrentTicketsUseCase
import com.calberio.homearoundme.widgets.ticketing.ui.CurrentTicket
import com.calberio.android.eticketing.domain.toHistoryInvoices
import com.calberio.android.eticketing.data.Invoice
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.request.PurchaseItem
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.ui.cards.UserCreditCardFragment
import com.calberio.android.eticketing.ui.common.BottomSheetOptionsViewModel
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryFragment
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryFragment
import com.calberio.android.eticketing.ui.home.EticketingHomeFragment
import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsFragment
import com.calberio.authentication.SignInStandIn
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.calberio.core.utilities.result.Result
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.`is`.android.MainActivity
import com.`is`.android.Parameters
import com.`is`.android.account.AccountFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.server.EticketingRoutes
import stubs.server.StandInServer
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The "use ticket" side of the ticketing home as a signed-in user with contracts bought on the
 * stand-in goes through it in the app: portfolio, typed QR code validation, ongoing ticket,
 * transfer, door opening, offline validation and its sync, histories, invoices and saved cards.
 */
@RunWith(RobolectricTestRunner::class)
class MyTicketsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val routes = EticketingRoutes()
    private val server = StandInServer(listOf(routes)).start()
    /**
     * Lazy, so it is resolved from Koin at first use inside a test, not while the instance is
     * built.
     */
    private val repo by lazy { GlobalContext.get().get<TicketRepository>() }
    private lateinit var activity: MainActivity

    @Before
    fun signInAndBuy() {
        Parameters.setAddress(app, server.url, true)
        online(true)
        val user = GlobalContext.get().get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        acceptTerms()
        // Blocking on the IO dispatcher keeps these repository calls off the main thread while
        // setup waits for them; ok turns a failed enrolment into a setup failure.
        runBlocking(Dispatchers.IO) { ok(repo.authenticateTicketUser(user.id)); chooseNewTraveller() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    }

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun aContractIsValidatedByTypedQrCodeThenUsedForATransferAndADoor() {
        // oneClick false here; the saved-card test, which passes true, is the one that expects a
        // card to be listed.
        buy(PurchaseItem("102", "ticketing", 1), oneClick = false)
        val portfolio = open(PortfolioFragment())
        // Waits for both the single contract and its binding to the page, which arrive separately.
        awaitUntil { portfolio.viewModel.availableContracts.value?.size == 1 && portfolio.binding().currentContract != null }
        assertEquals("Ten tickets", portfolio.binding().currentContract!!.label)
        val card = row(portfolio.binding().pager.getChildAt(0) as RecyclerView, 0)
        // The description must sit wholly below the ticket label: its top at or under the label's
        // bottom.
        assertTrue(card.withText("Ten journeys, several travellers at once")!!.top >= card.findViewById<View>(R.id.ticket_label).bottom)

        // The QR code gesture asks for a scan; the code is typed into the scanner.
        portfolio.binding().btnBottomScan.performClick()
        answerScan("URB-01")
        awaitUntil { current() is OngoingTicketsFragment }
        val ongoing = current() as OngoingTicketsFragment
        val binding = ongoing.view!!
        // The elvis binds tighter than the comparison, so a missing contract or remaining time
        // counts as 0 and the loop goes on.
        awaitUntil { ongoing.currentContract()?.remainingTime?.get() ?: 0L > 0L }

        // The countdown loses a second a second.
        val before = ongoing.currentContract()!!.remainingTime.get()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // Advancing the looper clock by 3 seconds must take exactly 3 from the remaining time, so
        // that value counts in seconds.
        assertEquals(before - 3, ongoing.currentContract()!!.remainingTime.get())

        // A transfer through the validate button and its scan.
        binding.findViewById<View>(R.id.validate_button).performClick()
        answerScan("URB-02")
        // A transfer keeps the hour of the validation it follows.
        awaitUntil { validations().size == 2 }
        assertEquals(1, validations().map { it.endValidityDate }.distinct().size)
        // The ongoing screen lists the validations a moment after the server has them.
        awaitUntil { ongoing.validationsShown() >= 2 }

        // A door opening through its scan; a code that is no door's is refused.
        val openDoor = binding.findViewById<View>(R.id.open_door_button)
        assertTrue(openDoor.isShown)
        openDoor.performClick()
        answerScan("URB-03")
        awaitUntil { validations().size == 3 }
        // Ordered by timestamp, the three accepted codes come back in the order they were scanned.
        assertEquals(listOf("URB-01", "URB-02", "URB-03"), validations().sortedBy { it.validationTimestamp }.map { it.qrCodeTagId })
        openDoor.performClick()
        answerScan("DOOR-99")
        awaitUntil { lastToastOrDialogText() == app.getString(R.string.mTicket_error_tag_invalid) }
        // The refused code adds no validation, so the count stays at 3.
        assertEquals(3, validations().size)
    }

    @Test
    fun aRefusedValidationShowsItsMappedError() {
        buy(PurchaseItem("101", "ticketing", 1), oneClick = false)
        val portfolio = open(PortfolioFragment())
        awaitUntil { portfolio.binding().currentContract != null }
        portfolio.binding().btnBottomScan.performClick()
        answerScan("ICT-01")
        // Waits for any dialog message before checking which one it is.
        awaitUntil { lastToastOrDialogText() != null }
        assertEquals(app.getString(R.string.mTicket_network_invalid), lastToastOrDialogText())
    }

    @Test
    fun aTicketValidatedOfflineIsStoredThenSentWhenTheNetworkIsBack() {
        buy(PurchaseItem("101", "ticketing", 2), oneClick = false)
        // Taken offline before the tickets open, so the scan below is stored locally.
        online(false)
        val portfolio = portfolioOf(openTickets())
        awaitUntil { portfolio.binding().currentContract != null }
        portfolio.binding().btnBottomScan.performClick()
        answerScan("URB-01")
        // Stored offline, the ticket is in use: its countdown and QR code show, and the home lists it.
        awaitUntil { (current() as? OngoingTicketsFragment)?.currentContract()?.remainingTime?.get() ?: 0L > 0L }
        assertTrue(current()!!.view!!.withText(app.getString(R.string.eticketing_show_qr_code))!!.isShown)
        // Counted by the units that validation validated, in the home panel and its widget
        val inUse = runBlocking(Dispatchers.IO) { ok(GlobalContext.get().get<GetHomeTicketsUseCase>()()) }
        // Two units were bought but one was validated, so the home counts [1].
        assertEquals(listOf(1), inUse.filterIsInstance<HomeTicket>().map { it.howMany })
        val widget = runBlocking(Dispatchers.IO) { ok(GlobalContext.get().get<GetCurrentTicketsUseCase>().getWidgetData()) }
        assertTrue((widget.single() as CurrentTicket).text.startsWith("1 ticket "))
        val userId = runBlocking(Dispatchers.IO) { ok(repo.getEnrolledUser()).id }
        // Queries the repository on each call, so awaitUntil sees the store change.
        fun pending() = runBlocking(Dispatchers.IO) { ok(repo.hasOfflineValidations(userId)) }
        awaitUntil { pending() }
        // The server has received nothing while offline.
        assertTrue(validations().isEmpty())

        // Back on the tickets with the network: the stored validation is sent.
        online(true)
        // Reopening the tickets with the network back is the step after which the stored
        // validation is expected on the server.
        openTickets()
        awaitUntil { validations().map { it.type } == listOf("OFFLINE") }
        // Once the validation is sent, the local store must be empty too.
        awaitUntil { !pending() }
    }

    @Test
    fun theOptionsOpenBothHistoriesAndAnInvoiceForASignedInUser() {
        buy(PurchaseItem("101", "ticketing", 1), oneClick = false)
        runBlocking(Dispatchers.IO) {
            // Validates straight through the repository: the single contract held, code URB-01, 1
            // unit and the current time.
            ok(repo.validateTicket(ValidationRequest(ok(repo.retrieveContracts(DataStore.ONLINE)).single().id, "URB-01", 1, Date()), false))
        }
        val home = openTickets()

        option(home, R.string.mTicket_tickets_in_use_your_validations)
        val validationHistory = current() as ValidationHistoryFragment
        // Two list items are expected for this one validation.
        awaitUntil { validationHistory.view?.findViewById<RecyclerView>(R.id.tickets_list)?.adapter?.itemCount == 2 }
        activity.onBackPressedDispatcher.onBackPressed()

        // Opened directly with ARG_WITH_INVOICE false, unlike the options entry below.
        val purchases = open(PurchaseHistoryFragment().apply { arguments = android.os.Bundle().apply { putBoolean(PurchaseHistoryFragment.ARG_WITH_INVOICE, false) } })
        awaitUntil { purchases.viewModel.purchaseHistory.value?.filterIsInstance<HistoryItem.Purchase>()?.size == 1 }
        activity.onBackPressedDispatcher.onBackPressed()

        option(home, R.string.mTicket_orders_history_title)
        val invoices = current() as PurchaseHistoryFragment
        awaitUntil { invoices.viewModel.purchaseHistory.value?.any { it is HistoryItem.Invoice } == true }
        val list = invoices.view!!.findViewById<RecyclerView>(R.id.tickets_list)
        // The rows shown, which follow the view model's list a moment later
        val rows = list.adapter as AsyncListDifferDelegationAdapter<*>
        awaitUntil { rows.items.any { it is HistoryItem.Invoice } }
        // Taps the first invoice row; row lays the list out so that the row's holder exists.
        row(list, rows.items.indexOfFirst { it is HistoryItem.Invoice }).performClick()
        var started: Intent? = null
        // nextStartedActivity hands each started intent over only once, so it is kept in started
        // as it is read.
        awaitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // The started intent carries the viewer intent in EXTRA_INTENT, as a chooser does.
        val viewer = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        // The invoice is written to the cache directory with the invoice_ prefix and is not empty.
        assertTrue(app.cacheDir.listFiles()!!.any { it.name.startsWith("invoice_") && it.length() > 0 })
    }

    @Test
    fun theEmptyPagesBuyButtonSwitchesToTheBuyTab() {
        val portfolio = portfolioOf(openTickets())
        val buy = app.getString(R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_button)
        // With nothing bought, the portfolio shows the placeholder buy button.
        awaitUntil { portfolio.view?.withText(buy)?.isShown == true }
        portfolio.view!!.withText(buy)!!.performClick()
        // Index 1 is the buy tab.
        awaitUntil { activity.findViewById<ViewPager>(com.calberio.core.R.id.view_pager_tab_pager).currentItem == 1 }
    }

    @Test
    fun historiesAreGroupedByDay() {
        // Calendar months count from 0, so 2 is March; 9:00 and 15:00 fall on the same day, giving
        // one header followed by two invoices.
        fun at(hour: Int) = Calendar.getInstance().apply { set(2026, 2, 4, hour, 0) }.time
        val items = listOf(Invoice(1, 2.5, at(9), "a"), Invoice(2, 3.0, at(15), "b")).toHistoryInvoices()
        assertEquals(listOf(HistoryItem.Header::class, HistoryItem.Invoice::class, HistoryItem.Invoice::class), items.map { it::class })
    }

    @Test
    fun theOptionsMenuAsksForSignInBeforeTheHistories() {
        val items = GlobalContext.get().get<BottomSheetOptionsViewModel>().getPortfolioItems(activity)
        assertEquals(4, items.size)
        // An entry whose action is not OpenFragment counts as not needing a user.
        val needUser = items.map { (it.action as? BottomSheetAction.OpenFragment)?.requireUser ?: false }
        // Only the first two of the four entries require a signed-in user.
        assertEquals(listOf(true, true, false, false), needUser)
    }

    @Test
    fun aSavedCardIsListedFromTheAccountAndDeletedAfterConfirming() {
        // oneClick true keeps the card used, so one saved card is listed later.
        buy(PurchaseItem("101", "ticketing", 1), oneClick = true)
        tab(com.`is`.android.annemasse.R.id.navigation_account)
        awaitUntil { current() is AccountFragment }
        current()!!.view!!.withText(app.getString(R.string.eticketing_saved_cards_title))!!.performClick()
        awaitUntil { current() is UserCreditCardFragment }
        assertEquals(app.getString(R.string.eticketing_saved_cards_title), activity.title)
        val cards = current()!!
        val list = cards.view!!.findViewById<RecyclerView>(R.id.credit_cards_list)
        awaitUntil { list.adapter?.itemCount == 1 }
        // Delete asks for confirmation first, and the positive button of that dialog confirms.
        row(list, 0).findViewById<View>(R.id.delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { list.adapter?.itemCount == 0 }
        // The repository no longer returns the card either.
        assertTrue(runBlocking(Dispatchers.IO) { ok(repo.getCreditCards()) }.isEmpty())
    }

    // --- helpers ---------------------------------------------------------------------------------

    private fun <T> ok(result: Result<T>): T = when (result) {
        is Result.Success -> result.data
        is Result.Error -> throw AssertionError("${result.exception}", result.exception)
    }

    /**
     * The validations the server holds, fetched while blocking on the IO dispatcher.
     */
    private fun validations() = runBlocking(Dispatchers.IO) { ok(repo.fetchValidations(DataStore.ONLINE)) }

    /** Buys on the payment form as the payment page would, then returns the contracts held. */
    private fun buy(item: PurchaseItem, oneClick: Boolean) = runBlocking(Dispatchers.IO) {
        // First asks the basket price with an amount of 0, then requests payment at that price for
        // the enrolled user. It then posts card fields to the returned form URL and closes the
        // response; the contracts are read only after that post.
        val userId = ok(repo.getEnrolledUser()).id
        val price = ok(repo.requestBasketPrice(PurchaseRequest(listOf(item), 0, false, null, null))).priceIncludingTaxes.amount
        val form = ok(repo.requestPayment(PurchaseRequest(listOf(item), price, oneClick, null, userId.toString())))
        val filled = FormBody.Builder().add("cardNumber", "5555 5555 5555 4444").add("expiry", "11/39").add("cvc", "123").build()
        OkHttpClient().newCall(Request.Builder().url(form.formUrl!!).post(filled).build()).execute().close()
        ok(repo.retrieveContracts(DataStore.ONLINE))
    }

    /**
     * Navigates, then waits until the fragment has a view so callers can read its binding at once.
     */
    private fun <F : Fragment> open(fragment: F): F {
        activity.navController.navigate(fragment)
        awaitUntil { fragment.view != null }
        return fragment
    }

    /** The row at [position] of [list], once laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // Waits until the adapter has the row, then lays the list out at 1080 by 4000 so holders
        // exist; a row beyond that height has no holder, and the !! throws.
        awaitUntil { (list.adapter?.itemCount ?: 0) > position }
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun current(): Fragment? = activity.supportFragmentManager.findFragmentById(com.`is`.android.annemasse.R.id.fragment_container)

    private fun tab(item: Int) {
        activity.findViewById<BottomNavigationView>(com.`is`.android.annemasse.R.id.bottom_navigation).selectedItemId = item
    }

    /** The tickets home from the bottom bar, its device warning closed. */
    private fun openTickets(): EticketingHomeFragment {
        tab(com.`is`.android.annemasse.R.id.navigation_tickets)
        awaitUntil { current() is EticketingHomeFragment }
        ShadowDialog.getLatestDialog()?.dismiss()
        return current() as EticketingHomeFragment
    }

    private fun portfolioOf(home: EticketingHomeFragment): PortfolioFragment {
        // The child portfolio comes with the home, but its view may come later.
        awaitUntil { home.childFragmentManager.fragments.any { it is PortfolioFragment && it.view != null } }
        return home.childFragmentManager.fragments.first { it is PortfolioFragment } as PortfolioFragment
    }

    /** Taps the entry [title] of the tickets home's options, then waits for its screen. */
    private fun option(home: EticketingHomeFragment, title: Int) {
        // The options are opened only once the view model reports a connection.
        awaitUntil { home.viewModel.isConnected() }
        home.onOptionsItemSelected(RoboMenuItem(R.id.legacy_action_view_options))
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).window!!.decorView.withText(app.getString(title))!!.performClick()
        // Done once a fragment other than the home is current and has its view.
        awaitUntil { current() !is EticketingHomeFragment && current()?.view != null }
    }

    /**
     * Depth-first search for a TextView with exactly this text; the first match in child order
     * wins, and the result is null if nothing matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Types [code] into the scanner the screen started and confirms it. */
    private fun answerScan(code: String) {
        var scan: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Waits for the screen to start the scanner for a result, then checks that the request
        // asks for a scan and allows a typed code.
        awaitUntil { shadowOf(activity).nextStartedActivityForResult?.also { scan = it } != null }
        assertEquals(ScanQrCodeContract.ACTION_SCAN, scan!!.intent.action)
        assertTrue(scan!!.intent.getBooleanExtra(ScanQrCodeContract.EXTRA_ALLOW_HANDWRITTEN, false))
        // Answers that request with RESULT_OK and the code in EXTRA_VALUE.
        shadowOf(activity).receiveResult(scan!!.intent, Activity.RESULT_OK, Intent().putExtra(ScanQrCodeContract.EXTRA_VALUE, code))
    }

    /**
     * Reads the message of the latest dialog only when that dialog is an AlertDialog; in any other
     * case the result is null.
     */
    private fun lastToastOrDialogText(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /**
     * Both binding readers use the helper below, which reads CoreDataFragment's private binding
     * field by reflection. Its cast is unchecked, so a wrong binding type fails only where the
     * value is used.
     */
    private fun OngoingTicketsFragment.currentContract() =
        (binding<com.calberio.android.eticketing.databinding.OngoingTicketsFragmentBinding>(this)).currentContract

    private fun PortfolioFragment.binding() = binding<com.calberio.android.eticketing.databinding.ValidTicketsFragmentBinding>(this)

    /** The binding a CoreDataFragment keeps for its view. */
    @Suppress("UNCHECKED_CAST")
    private fun <B> binding(fragment: Fragment): B =
        com.calberio.core.util.CoreDataFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as B

    /**
     * Counts the items in the adapter of the ongoing screen's validations list.
     */
    private fun OngoingTicketsFragment.validationsShown() =
        view!!.findViewById<RecyclerView>(R.id.validations_list).adapter!!.itemCount

    /** Runs the main looper while the requests go on, until [done] or twenty seconds. */
    private fun awaitUntil(done: () -> Boolean) {
        // Each pass runs pending main-thread work and tests done, sleeping 20 ms between passes;
        // after 20 seconds check throws IllegalStateException.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Switches the shadowed connectivity state. Active network info is null when off and a
     * connected Wi-Fi network when on, and only the on branch adds internet capability.
     */
    private fun online(on: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setDefaultNetworkActive(on)
        shadowOf(manager).setActiveNetworkInfo(if (!on) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        if (on) shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }
}
