/*
 * Drives the whole app under Robolectric against a StandInServer. MainActivity is built and shown,
 * and the UI is worked by tapping views found by their text. The repository and view models are
 * read from the global Koin context. Every wait goes through awaitUntil, which runs the main
 * looper between checks because requests answer on other threads. The server is started and the
 * app pointed at it in the constructor, before any test body, and both server and Koin are stopped
 * after each test. The held latch lets a test stall the travellers request to race it against
 * sign-out.
 */
package com.calberio.android.eticketing.ui.profile

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.acceptTerms
import com.calberio.android.eticketing.chooseNewTraveller
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.request.PurchaseItem
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.home.HomeViewModel
import com.calberio.authentication.SignInStandIn
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.`is`.android.MainActivity
import com.`is`.android.Parameters
import com.`is`.android.account.AccountFragment
import com.`is`.android.annemasse.R as AppR
import fr.airweb.mticketsdk.ui.TicketPresentationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.EticketingRoutes
import stubs.server.StandInServer
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Ticketing profiles, the terms, the account screen and sign-out, as the app builds them, against
 * the e-ticketing server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesAccountTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val routes = EticketingRoutes()
    /**
     * Starts open (count zero), so await returns at once and no request is held; a test swaps in a
     * closed latch to stall the travellers requests until it counts down.
     */
    private var held = CountDownLatch(0)
    /**
     * [held] is read on each request, so replacing the latch mid-test takes effect for requests
     * made after that.
     */
    private val server = StandInServer(listOf(object : StandInServer.Routes {
        // Holds each request for the travellers until [held] opens, then leaves it to the stand-in.
        override fun handles(path: String) = path.endsWith("/profiles") && !held.await(8, TimeUnit.SECONDS)
        // Reached only when the latch stayed closed for the full eight seconds, since handles is
        // true only then; a latch that opens in time makes handles false and the request passes
        // on.
        override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(504)
    }, routes)).start()
    /**
     * A getter, so each use reads whatever Koin context is running at that moment; stop() ends it
     * after every test.
     */
    private val koin get() = GlobalContext.get()
    private val repo get() = koin.get<TicketRepository>()
    /**
     * Set only by the tests that build the activity; the first test never builds it and uses no
     * helper that reads it.
     */
    private lateinit var activity: MainActivity

    init {
        // Points the app at the server before any test body builds the activity or asks Koin for a
        // repository.
        Parameters.setAddress(app, server.url, true)
        // Gives the active network the internet capability in Robolectric's shadow, so code
        // checking the active network's capabilities sees a connection.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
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
    fun theServiceStatusWaitsForTheTermsUntilAccepted() {
        // Signing in alone, with no activity built, is enough for the home model to ask for the
        // terms and for the status to wait on them.
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        val home = koin.get<HomeViewModel>()
        val state = koin.get<TicketingStateDelegate>()
        awaitUntil { home.requestCgu.value?.peekContent() == true }
        assertEquals(EticketStatus.REQUEST_USER_AGREEMENT, state.eticketStatusFlow.value)

        // After a refusal, refreshing the status asks for the terms again.
        home.denied()
        state.refreshStatus(null)
        awaitUntil { home.requestCgu.value?.peekContent() == true }

        // Once accepted, the status reaches UP and the terms request reads false.
        home.accept()
        awaitUntil { state.eticketStatusFlow.value == EticketStatus.UP }
        assertEquals(false, home.requestCgu.value?.peekContent())
    }

    @Test
    fun fromTheStartTheTermsAreAskedAndTravellersAreAddedEditedAndChosenWhomTheTicketsFollow() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The tickets tab is opened before sign-in, so the terms are already asked before anyone
        // is signed in.
        tab(AppR.id.navigation_tickets)
        // One terms dialog at a time, while the user signs in and is enrolled meanwhile.
        val terms = { ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.mTicket_cgu_message) } }
        // Only dialogs still showing with the terms message are counted, so one closed earlier
        // does not add to the count.
        awaitUntil { terms() == 1 }
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.ENROLLED }
        // One looper pass with a condition already true, so a second terms dialog raised by the
        // enrolment would be shown before counting.
        awaitUntil { true }
        assertEquals(1, terms())
        // Pressing the positive button accepts the terms, which lets the status reach UP.
        dismissDialog(R.string.mTicket_cgu_message)
        awaitUntil { koin.get<TicketingStateDelegate>().eticketStatusFlow.value == EticketStatus.UP }

        // Account > ticketing card > add: confirm stays off for an empty name or a bad email, and sends nothing.
        tab(AppR.id.navigation_account)
        tap(app.getString(R.string.mTicket_profile_add_traveler))
        val create = screen<CreateTicketingProfileFragment>()
        val confirm = create.view!!.findViewById<Button>(R.id.confirm)
        create.type(R.id.firstname_input, "Grace")
        // With a first name and this email, and no last name, confirm must stay disabled.
        create.type(R.id.email_input, "grace@example")
        awaitUntil { true }
        assertFalse(confirm.isEnabled)
        create.type(R.id.email_input, "grace@example.org")
        // The latest dialog is kept to prove the next click raises none: with no last name the
        // form stays current and no new dialog appears.
        val lastDialog = ShadowDialog.getLatestDialog()
        confirm.performClick()
        awaitUntil { true }
        assertTrue(current() === create && ShadowDialog.getLatestDialog() === lastDialog)
        create.type(R.id.lastname_input, "Hopper")
        // Only with the last name filled does confirm enable.
        awaitUntil { confirm.isEnabled }
        confirm.performClick()
        dismissDialog(R.string.mTicket_profile_add_traveler_success_message)
        addTraveller("Alan", "Turing")

        // Edit one on its row.
        screen<AccountFragment>().row("Alan Turing").findViewById<View>(R.id.edit).performClick()
        // The same form edits a traveller; in that mode the email field is gone.
        val update = screen<CreateTicketingProfileFragment>()
        assertEquals(View.GONE, update.view!!.findViewById<View>(R.id.email).visibility)
        update.type(R.id.firstname_input, "Alan Mathison")
        awaitUntil { update.view!!.findViewById<Button>(R.id.confirm).isEnabled }
        update.view!!.findViewById<Button>(R.id.confirm).performClick()
        dismissDialog(R.string.mTicket_profile_update_traveler_success_message)
        // row() waits for the renamed row, so this line checks that the edit reached the list.
        screen<AccountFragment>().row("Alan Mathison Turing")

        // The catalogue asks for a traveller; its chooser lists them, the one tapped is kept on leaving.
        tab(AppR.id.navigation_tickets)
        // Switches the tickets screen's pager to its second page, where the next step finds "Urban
        // network".
        activity.findViewById<ViewPager>(com.calberio.core.R.id.view_pager_tab_pager).currentItem = 1
        tap("Urban network")
        tap(app.getString(R.string.mTicket_choose_profile))
        screen<ChooseTicketingProfileFragment>().row("Grace Hopper").performClick()
        activity.navController.popBack()
        // Leaving the chooser keeps the tapped traveller: the ticketing user status moves to
        // PROFILE_SELECTED.
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.PROFILE_SELECTED }
        awaitUntil { activity.texts().containsAll(listOf("Single ticket", "Youth single ticket")) }

        // The tickets are the chosen traveller's: a named fare bought for Grace, none for Alan chosen on the card.
        buy("103")
        tab(AppR.id.navigation_tickets)
        awaitUntil { activity.texts().contains("Youth single ticket") }
        tab(AppR.id.navigation_account)
        // The card shows the current traveller as "N° <number> <name>"; only the prefix and name
        // are matched since the number comes from the server.
        awaitUntil { activity.texts().any { it.startsWith("N° ") && it.endsWith(" Grace Hopper") } }
        // Tapping another row makes that traveller current, both on the card and in the
        // repository.
        screen<AccountFragment>().row("Alan Mathison Turing").performClick()
        awaitUntil { activity.texts().any { it.startsWith("N° ") && it.endsWith(" Alan Mathison Turing") } }
        awaitUntil { runBlocking(Dispatchers.IO) { repo.getCurrentProfileName() }.getOrNull() == "Alan Mathison Turing" }

        // The card's edit button, tapped before the card's rows have loaded, edits the current traveller.
        val cardDelegate = koin.getAll<ProfileCardDelegate>().filterIsInstance<TicketingProfileCardDelegate>().single()
        val card = ListDelegationAdapter(cardDelegate.getCustomDelegates(screen<AccountFragment>()).single())
        card.items = listOf(ok(runBlocking(Dispatchers.IO) { cardDelegate.getAdapterItems() }))
        val cardView = card.createViewHolder(android.widget.FrameLayout(activity), card.getItemViewType(0)).also { card.bindViewHolder(it, 0) }.itemView
        cardView.allViews().first { it is Button && it.text == app.getString(R.string.mTicket_profile_update_traveler) }.performClick()
        // The form opens on the current traveller, prefilled with that traveller's first name.
        assertEquals("Alan Mathison", screen<CreateTicketingProfileFragment>().view!!.findViewById<EditText>(R.id.firstname_input).text.toString())
        activity.navController.popBack()
        tab(AppR.id.navigation_tickets)
        // The fare was bought for the other traveller, so with this one current the tickets tab
        // shows the no-ticket header.
        awaitUntil { activity.texts().contains(app.getString(R.string.mticket_no_ticket_available_header)) }

        // Sign-out forgets the ticketing user, its profiles, and the signed-in user.
        tab(AppR.id.navigation_account)
        tap(app.getString(AppR.string.account_sign_out))
        awaitUntil { koin.get<SignInStandIn>().user.value == null }
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.NOT_ENROLLED }
        // With the ticketing user forgotten, the repository has no current profile and answers
        // with an error.
        assertTrue(runBlocking(Dispatchers.IO) { repo.getCurrentProfile() } is Result.Error)
        awaitUntil { activity.texts().contains(app.getString(AppR.string.account_not_signed_in)) }
    }

    @Test
    fun aCardLoadStillRunningAtSignOutDoesNotBringTheCardBack() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Fetching the state delegate from Koin makes sure it exists before sign-in.
        koin.get<TicketingStateDelegate>()
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.ENROLLED }
        // From here each travellers request waits on the closed latch, so the card load started by
        // opening the account tab is still running at sign-out.
        held = CountDownLatch(1)
        tab(AppR.id.navigation_account)
        tap(app.getString(AppR.string.account_sign_out))
        awaitUntil { activity.texts().contains(app.getString(AppR.string.account_not_signed_in)) }

        // The load started for the signed-in user ends now, within a second; no card comes back.
        held.countDown()
        // Forty rounds of a looper pass and a 25 ms sleep give about a second for the released
        // load to finish and post its result.
        repeat(40) { awaitUntil { true }; Thread.sleep(25) }
        assertFalse(activity.texts().contains(app.getString(R.string.mTicket_profile_card_title)))
    }

    @Test
    fun theTicketProofOpensThePresentationScreenWithTheLatestValidationsQrCode() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The terms are accepted before sign-in.
        acceptTerms()
        koin.get<TicketingStateDelegate>()
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.ENROLLED }
        // A new traveller is chosen so the purchase has someone to belong to.
        runBlocking(Dispatchers.IO) { chooseNewTraveller() }
        // buy returns every contract held online; after one purchase there is exactly one, and
        // single() fails on any other count.
        val contractId = buy("101").single().id
        runBlocking(Dispatchers.IO) { ok(repo.validateTicket(ValidationRequest(contractId, "URB-01", 1, Date()), false)) }
        // The token the presentation screen must receive is the QR code of the latest validation
        // of that contract.
        val qrCode = runBlocking(Dispatchers.IO) { ok(repo.getLatestValidation(contractId)).qrCode }

        // The proof is built two ways: from the ongoing contract and from a tapped history row;
        // both must lead to the same screen and token.
        val ongoing = runBlocking(Dispatchers.IO) { ok(koin.get<GetOngoingContractProofViewUseCase>()(contractId)) }
        val tapped = HistoryItem.Validation(contractId, "Single ticket", Date(), Date(), 1, false)
        val history = runBlocking(Dispatchers.IO) { ok(koin.get<GetValidationProofViewUseCase>()(tapped)) }
        listOf(ongoing, history).forEach { view ->
            view as OngoingView.ActivityOngoing<*>
            // Robolectric records started activities instead of launching them;
            // nextStartedActivity hands back this intent.
            activity.startActivity(android.content.Intent(activity, view.clazz).putExtras(view.args))
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(TicketPresentationActivity::class.java.name, started.component!!.className)
            assertEquals(qrCode, started.getStringExtra("token"))
        }
    }

    /**
     * Unwraps a success; an error fails the test with an AssertionError whose cause is the error's
     * exception.
     */
    private fun <T> ok(result: Result<T>): T = when (result) {
        is Result.Success -> result.data
        is Result.Error -> throw AssertionError("${result.exception}", result.exception)
    }

    /** Buys one [productId] for the chosen traveller on the payment form; returns the contracts held. */
    private fun buy(productId: String) = runBlocking(Dispatchers.IO) {
        val userId = ok(repo.getEnrolledUser()).id
        val item = PurchaseItem(productId, "ticketing", 1)
        // The basket is priced first, with a zero amount and no user, because the payment request
        // carries that price and the user id.
        val price = ok(repo.requestBasketPrice(PurchaseRequest(listOf(item), 0, false, null, null))).priceIncludingTaxes.amount
        val form = ok(repo.requestPayment(PurchaseRequest(listOf(item), price, false, null, userId.toString())))
        val filled = FormBody.Builder().add("cardNumber", "5555 5555 5555 4444").add("expiry", "11/39").add("cvc", "123").build()
        // Posting the filled card form to the returned form URL completes the payment on the
        // server; the response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(form.formUrl!!).post(filled).build()).execute().close()
        // Contracts are read online only after the form is posted, so they include this purchase.
        ok(repo.retrieveContracts(DataStore.ONLINE))
    }

    /**
     * Waits only for some fragment with a view, not a particular one; callers that need a type use
     * screen().
     */
    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(AppR.id.bottom_navigation).selectedItemId = id
        awaitUntil { current()?.view != null }
    }

    /**
     * reified keeps F at run time, so the wait can test the container's current fragment against
     * it.
     */
    private inline fun <reified F : Fragment> screen(): F {
        awaitUntil { current() is F && current()!!.view != null }
        return current() as F
    }

    /** Adds a traveller through the account's ticketing card and its form. */
    private fun addTraveller(firstName: String, lastName: String) {
        tap(app.getString(R.string.mTicket_profile_add_traveler))
        val form = screen<CreateTicketingProfileFragment>()
        form.type(R.id.firstname_input, firstName)
        form.type(R.id.lastname_input, lastName)
        // Every traveller added here gets the same email.
        form.type(R.id.email_input, "traveller@example.org")
        awaitUntil { form.view!!.findViewById<Button>(R.id.confirm).isEnabled }
        form.view!!.findViewById<Button>(R.id.confirm).performClick()
        dismissDialog(R.string.mTicket_profile_add_traveler_success_message)
        screen<AccountFragment>()
    }

    /** The row of the traveller [name]. */
    private fun Fragment.row(name: String): View {
        // Waits until a name text with exactly this traveller's name is in the fragment's views.
        awaitUntil { view!!.allViews().any { it.id == R.id.name && (it as TextView).text.toString() == name } }
        var row = view!!.allViews().first { it.id == R.id.name && (it as TextView).text.toString() == name }
        // Walks up from the name text until its parent is the RecyclerView, so the view returned
        // is the whole row that takes the clicks.
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        return row
    }

    private fun current(): Fragment? =
        activity.supportFragmentManager.findFragmentById(AppR.id.fragment_container)

    private fun Fragment.type(id: Int, text: String) = view!!.findViewById<EditText>(id).setText(text)

    /**
     * Only shown TextViews, and not Buttons (which are TextViews), so button labels never satisfy
     * a text check.
     */
    private fun MainActivity.texts(): List<String> = window.decorView.allViews().filter { it.isShown }.filterIsInstance<TextView>()
        .filter { it !is Button }.map { it.text.toString() }

    /**
     * Depth-first: the view itself, then each child's subtree in order.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    /** Taps the view showing [text]. */
    private fun tap(text: String) {
        // Unlike texts(), Buttons count here, so a button can be pressed by its label; the first
        // shown match in tree order wins.
        val shown = { activity.window.decorView.allViews().firstOrNull { it is TextView && it.text.toString() == text && it.isShown } }
        awaitUntil { shown() != null }
        shown()!!.performClick()
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog with this message, then presses its
     * positive button; only the latest dialog is looked at.
     */
    private fun dismissDialog(message: Int) {
        awaitUntil {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                app.getString(message)
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Runs the main looper while the requests go on, until [done] or eight seconds. */
    private fun awaitUntil(done: () -> Boolean) {
        // The condition is checked after each looper pass, so one already true still runs the
        // looper once; awaitUntil { true } is used that way to flush main-thread work.
        val end = System.currentTimeMillis() + 8_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // After eight seconds check throws IllegalStateException, failing the test.
            check(System.currentTimeMillis() < end) { "Timed out" }
            // The sleep lets the server and background threads move on before the next pass.
            Thread.sleep(20)
        }
    }
}
