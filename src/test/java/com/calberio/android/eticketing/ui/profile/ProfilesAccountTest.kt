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
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.domain.profile.GetCurrentTicketingProfileNameUseCase
import com.calberio.android.eticketing.request.PurchaseItem
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.home.HomeViewModel
import com.calberio.authentication.SignInStandIn
import com.calberio.core.utilities.result.Result
import com.`is`.android.MainActivity
import com.`is`.android.Parameters
import com.`is`.android.account.AccountFragment
import fr.airweb.mticketsdk.ui.TicketPresentationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.EticketingRoutes
import stubs.server.StandInServer
import java.util.Date

/**
 * Ticketing profiles, the terms, the account screen and sign-out, as the app builds them, against
 * the e-ticketing server stand-in. Qualifier mcc999 is a network with profiles and terms on.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesAccountTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val routes = EticketingRoutes()
    private val server = StandInServer(listOf(routes)).start()
    private val koin get() = GlobalContext.get()
    private val repo get() = koin.get<TicketRepository>()
    private lateinit var activity: MainActivity

    init {
        Parameters.setAddress(app, server.url, true)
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
    @Config(qualifiers = "mcc999")
    fun theServiceStatusWaitsForTheTermsUntilAccepted() {
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        val home = koin.get<HomeViewModel>()
        val state = koin.get<TicketingStateDelegate>()
        awaitUntil { home.requestCgu.value?.peekContent() == true }
        assertEquals(EticketStatus.REQUEST_USER_AGREEMENT, state.eticketStatusFlow.value)

        home.denied()
        state.refreshStatus(null)
        awaitUntil { home.requestCgu.value?.peekContent() == true }

        home.accept()
        awaitUntil { state.eticketStatusFlow.value == EticketStatus.UP }
        assertEquals(false, home.requestCgu.value?.peekContent())
    }

    @Test
    @Config(qualifiers = "mcc999")
    fun theTicketsHomeShowsTheTermsAndAcceptingThemBringsTheServiceUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        open(com.calberio.android.eticketing.ui.home.EticketingHomeFragment())
        dismissDialog(R.string.mTicket_cgu_message)
        awaitUntil { koin.get<TicketingStateDelegate>().eticketStatusFlow.value == EticketStatus.UP }
    }

    @Test
    @Config(qualifiers = "mcc999")
    fun aTravellerIsCreatedChosenShownEditedThenSignOutForgetsIt() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        koin.get<HomeViewModel>().accept()
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.ENROLLED }

        // Create: confirm stays off for an empty name or a bad email.
        val create = open(CreateTicketingProfileFragment.newInstance())
        val confirm = create.view!!.findViewById<Button>(R.id.confirm)
        assertFalse(confirm.isEnabled)
        create.type(R.id.firstname_input, "Grace")
        create.type(R.id.email_input, "grace@example.org")
        awaitUntil { true }
        assertFalse(confirm.isEnabled)
        create.type(R.id.lastname_input, "Hopper")
        create.type(R.id.email_input, "grace@example")
        awaitUntil { true }
        assertFalse(confirm.isEnabled)
        create.type(R.id.email_input, "grace@example.org")
        awaitUntil { confirm.isEnabled }
        confirm.performClick()
        dismissDialog(R.string.mTicket_profile_add_traveler_success_message)
        awaitUntil { current() !is CreateTicketingProfileFragment }

        // Choose: the server's travellers; the one tapped is saved when the screen stops.
        val choose = open(ChooseTicketingProfileFragment())
        val list = choose.view!!.findViewById<RecyclerView>(R.id.profileRecycler)
        awaitUntil { list.childCount == 1 }
        assertEquals("Grace Hopper", list.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        list.getChildAt(0).performClick()
        activity.navController.popBack()
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.PROFILE_SELECTED }
        assertEquals("Grace Hopper", runBlocking(Dispatchers.IO) { ok(koin.get<GetCurrentTicketingProfileNameUseCase>()()) })

        // The account screen's ticketing card shows it; its edit opens the update form.
        val account = open(AccountFragment())
        awaitUntil { account.texts().any { it.startsWith("N° ") && it.endsWith("Grace Hopper") } }
        awaitUntil { account.texts().contains("Grace Hopper") }
        account.view!!.findButton(app.getString(R.string.mTicket_profile_update_traveler)).performClick()
        awaitUntil { current() is CreateTicketingProfileFragment && current()!!.view != null }
        val update = current() as CreateTicketingProfileFragment
        assertEquals(View.GONE, update.view!!.findViewById<View>(R.id.email).visibility)
        update.type(R.id.firstname_input, "Amazing Grace")
        awaitUntil { update.view!!.findViewById<Button>(R.id.confirm).isEnabled }
        update.view!!.findViewById<Button>(R.id.confirm).performClick()
        dismissDialog(R.string.mTicket_profile_update_traveler_success_message)
        awaitUntil { current() is AccountFragment }
        awaitUntil { account.texts().any { it == "Amazing Grace Hopper" } }

        // Sign-out forgets the ticketing user, its profiles, and the signed-in user.
        account.view!!.findButton(app.getString(com.`is`.android.annemasse.R.string.account_sign_out)).performClick()
        awaitUntil { koin.get<SignInStandIn>().user.value == null }
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.NOT_ENROLLED }
        assertTrue(runBlocking(Dispatchers.IO) { repo.getCurrentProfile() } is Result.Error)
        awaitUntil { account.texts().contains(app.getString(com.`is`.android.annemasse.R.string.account_not_signed_in)) }
    }

    @Test
    fun theTicketProofOpensThePresentationScreenWithTheLatestValidationsQrCode() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        koin.get<TicketingStateDelegate>()
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.ENROLLED }
        val contractId = runBlocking(Dispatchers.IO) {
            val userId = ok(repo.getEnrolledUser()).id
            val item = PurchaseItem("101", "ticketing", 1)
            val price = ok(repo.requestBasketPrice(PurchaseRequest(listOf(item), 0, false, null, null))).priceIncludingTaxes.amount
            val form = ok(repo.requestPayment(PurchaseRequest(listOf(item), price, false, null, userId.toString())))
            val filled = FormBody.Builder().add("cardNumber", "5555 5555 5555 4444").add("expiry", "11/39").add("cvc", "123").build()
            OkHttpClient().newCall(Request.Builder().url(form.formUrl!!).post(filled).build()).execute().close()
            val contract = ok(repo.retrieveContracts(DataStore.ONLINE)).single()
            ok(repo.validateTicket(ValidationRequest(contract.id, "URB-01", 1, Date()), false))
            contract.id
        }
        val qrCode = runBlocking(Dispatchers.IO) { ok(repo.getLatestValidation(contractId)).qrCode }

        val ongoing = runBlocking(Dispatchers.IO) { ok(koin.get<GetOngoingContractProofViewUseCase>()(contractId)) }
        val tapped = HistoryItem.Validation(contractId, "Single ticket", Date(), Date(), 1, false)
        val history = runBlocking(Dispatchers.IO) { ok(koin.get<GetValidationProofViewUseCase>()(tapped)) }
        listOf(ongoing, history).forEach { view ->
            view as OngoingView.ActivityOngoing<*>
            activity.startActivity(android.content.Intent(activity, view.clazz).putExtras(view.args))
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(TicketPresentationActivity::class.java.name, started.component!!.className)
            assertEquals(qrCode, started.getStringExtra("token"))
        }
    }

    private fun <T> ok(result: Result<T>): T = when (result) {
        is Result.Success -> result.data
        is Result.Error -> throw AssertionError("${result.exception}", result.exception)
    }

    private fun <F : Fragment> open(fragment: F): F {
        activity.navController.navigate(fragment)
        awaitUntil { fragment.view != null }
        return fragment
    }

    private fun current(): Fragment? =
        activity.supportFragmentManager.findFragmentById(com.`is`.android.annemasse.R.id.fragment_container)

    private fun Fragment.type(id: Int, text: String) = view!!.findViewById<EditText>(id).setText(text)

    private fun Fragment.texts(): List<String> = view!!.allViews().filterIsInstance<TextView>()
        .filter { it !is Button }.map { it.text.toString() }

    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    private fun View.findButton(text: String): Button {
        awaitUntil { allViews().any { it is Button && it.text.toString() == text && it.isShown } }
        return allViews().filterIsInstance<Button>().first { it.text.toString() == text && it.isShown }
    }

    private fun dismissDialog(message: Int) {
        awaitUntil {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                app.getString(message)
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Runs the main looper while the requests go on, until [done] or eight seconds. */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }
}
