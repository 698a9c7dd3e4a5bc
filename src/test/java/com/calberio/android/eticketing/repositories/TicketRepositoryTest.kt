/*
 * Runs TicketRepository, as the app's Koin modules build it, against a StandInServer serving
 * EticketingRoutes over HTTP under Robolectric. Before each test the app is pointed at the
 * server's url and the device is put online; afterwards the server and Koin stop. Tests sign in
 * and enrol through the helpers at the end, and buy by filling the payment form over HTTP in pay.
 * They then check the contracts, validations, invoices, cards and profiles, and the error each
 * refusal maps to. All tests run blocking on Dispatchers.IO.
 */
package com.calberio.android.eticketing.repositories

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.calberio.android.eticketing.acceptTerms
import com.calberio.android.eticketing.chooseNewTraveller
import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.NotEnrolledException
import com.calberio.android.eticketing.data.NotLoggedException
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.PaymentState
import com.calberio.android.eticketing.data.ServiceUnavailable
import com.calberio.android.eticketing.data.StatusType
import com.calberio.android.eticketing.data.TicketingProfileCreate
import com.calberio.android.eticketing.data.TicketingProfileUpdate
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.android.eticketing.request.ODPurchasePair
import com.calberio.android.eticketing.request.PurchaseItem
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.SavedCardRequest
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.authentication.SignInStandIn
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.Parameters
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.server.EticketingRoutes
import stubs.server.StandInServer
import java.util.Date

/** TicketRepository as the app's Koin modules build it, against the e-ticketing server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TicketRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val routes = EticketingRoutes()
    /**
     * Started as each test instance is built. JUnit 4 makes a new instance per test, so every test
     * has its own server and routes.
     */
    private val server = StandInServer(listOf(routes)).start()
    /**
     * Lazy, so the repository is resolved only after the app has been pointed at the server.
     */
    private val repo by lazy { GlobalContext.get().get<TicketRepository>() }
    private val signIn by lazy { GlobalContext.get().get<SignInStandIn>() }

    /**
     * Product 101 twice and product 102 once; listsSubNetworksAndTheirProducts shows they are the
     * single ticket at 150 and the ten tickets at 1250.
     */
    private val single = PurchaseItem("101", "ticketing", 2)
    private val ten = PurchaseItem("102", "ticketing", 1)

    @Before
    fun pointTheAppAtTheStandIn() {
        Parameters.setAddress(app, server.url, true)
        // Sets the shadow ConnectivityManager as connected before each test.
        online(true)
    }

    @After
    fun stop() {
        server.shutdown()
        // Stops the global Koin context that the lazy fields and the step helpers read.
        stopKoin()
    }

    @Test
    fun enrolsTheSignedInUser() = runBlocking(Dispatchers.IO) {
        val user = signIn.signIn("Ada Lovelace", "ada@example.org")

        // Enrolment answers with the same id and moves the status flow to ENROLLED.
        assertEquals(user.id, repo.authenticateTicketUser(user.id).data().id)
        assertEquals(TicketingUserStatus.ENROLLED, repo.ticketingUserStatusFlow.value)
        assertEquals(user.id, repo.getEnrolledUser().data().id)
        // The server knows the user now: its user calls answer, for a traveller of theirs
        chooseNewTraveller()
        // With a traveller chosen, contracts come back as an empty list rather than an error.
        assertEquals(emptyList<Contract>(), repo.retrieveContracts(DataStore.ONLINE).data())
    }

    @Test
    fun listsSubNetworksAndTheirProducts() = runBlocking(Dispatchers.IO) {
        enrol()
        assertEquals(listOf("urban" to "Urban network", "intercity" to "Intercity coaches"),
            repo.getSubNetworks().data().map { it.id to it.name })

        val products = repo.fetchProduct("urban").data()
        assertEquals(listOf(Triple(101, "Single ticket", 150), Triple(102, "Ten tickets", 1250), Triple(103, "Youth single ticket", 100)),
            products.map { Triple(it.id, it.label, it.priceIncludingTaxes.amount) })
        // The ten-ticket product counts 10 tickets; the others count 1.
        assertEquals(listOf(1, 10, 1), products.map { it.numberOfTickets })
        assertEquals(listOf("additionalData.traveller"), repo.getServiceStatus().data().filterDescriptors.map { it.label })
    }

    @Test
    fun pricesABasketAndATrip() = runBlocking(Dispatchers.IO) {
        // 2 × 150 + 1250 = 1550, the amount that requestsAPaymentWhoseFormPaysForTheContracts
        // pays; pricing needs no sign-in here.
        assertEquals(2 * 150 + 1250, price(single, ten))

        val ods = repo.fetchODEntries("intercity", "201").data()
        assertEquals(listOf("Central Station", "Lakeside", "Hill Park", "Border"), ods.map { it.name })
        // The first entry's destinations leave out the entry itself.
        assertEquals(listOf("LAK", "HIL", "BOR"), ods.first().destinations.map { it.id })
        // 2.00 and 1.20 a zone crossed: Central Station (zone 1) to Border (zone 4), three times
        assertEquals(3 * (200 + 3 * 120), repo.requestODPrice("201", ODPriceRequest("CEN", "BOR", 3)).data().priceIncludingTaxes.amount)
        // Lakeside to Hill Park crosses one zone: 200 + 120 = 320.
        assertEquals(200 + 120, price(PurchaseItem("201", "ticketing", 1, ODPurchasePair("LAK", "HIL"))))

        val tooMany = repo.requestBasketPrice(PurchaseRequest(listOf(PurchaseItem("102", "ticketing", 6)), 0, false, null, null))
        // Six of product 102 in one basket is refused with 400 INVALID_QUANTITY.
        assertEquals(400 to "INVALID_QUANTITY", (tooMany as Result.Error).code to tooMany.type)
    }

    @Test
    fun requestsAPaymentWhoseFormPaysForTheContracts() = runBlocking(Dispatchers.IO) {
        val userId = enrol()

        val form = repo.requestPayment(PurchaseRequest(listOf(single, ten), 1550, false, null, userId.toString())).data()
        assertEquals(PaymentState.PAYMENT_REQUIRED, form.paymentState)
        // The form lives on the server, so pay can fill it over plain HTTP.
        assertTrue(form.formUrl!!.startsWith(server.url))
        // Nothing is bought until the form is paid.
        assertEquals(emptyList<Contract>(), repo.retrieveContracts(DataStore.ONLINE).data())

        // pay ends at successUrl, so the card was accepted.
        assertEquals(form.successUrl, pay(form, "4242 4242 4242 4242"))

        val contracts = repo.retrieveContracts(DataStore.ONLINE).data().sortedBy { it.id }
        // Quantity 2 of the single ticket gives one contract with 2 tickets; one ten-ticket pack
        // gives 10.
        assertEquals(listOf("Single ticket" to 2, "Ten tickets" to 10), contracts.map { it.product.label to it.remainingTickets })
        assertEquals(setOf(StatusType.AVAILABLE), contracts.map { it.status }.toSet())
    }

    @Test
    fun aRefusedCardBuysNothing() = runBlocking(Dispatchers.IO) {
        val userId = enrol()
        val form = repo.requestPayment(PurchaseRequest(listOf(single), 300, false, null, userId.toString())).data()

        // This card ends at rejectedUrl, and no contract appears.
        assertEquals(form.rejectedUrl, pay(form, "4242 4242 4242 4241"))
        assertEquals(emptyList<Contract>(), repo.retrieveContracts(DataStore.ONLINE).data())
    }

    @Test
    fun validatesAContractAndReadsTheHistory() = runBlocking(Dispatchers.IO) {
        enrol()
        // single buys two units as one contract, hence .single().
        val contract = buy(single).single()
        val at = Date()

        repo.validateTicket(ValidationRequest(contract.id, "URB-02", 1, at), enableOffline = false).data()

        // The local store reflects the validation at once: ACTIVE with 2 − 1 = 1 ticket left.
        val validated = repo.retrieveContracts(DataStore.LOCAL).data().single()
        assertEquals(StatusType.ACTIVE to 1, validated.status to validated.remainingTickets)
        // The contract now carries a QR code that starts with TICKET and its id.
        assertTrue(validated.qrCode!!.startsWith("TICKET|${contract.id}|"))
        val history = repo.fetchValidations(DataStore.ONLINE).data().single()
        assertEquals(Triple(contract.id, "URB-02", 1), Triple(history.contractId, history.qrCodeTagId, history.numberOfUnitsValidated))
        // Validity ends 3600 seconds after the validation time. Both sides are in whole seconds,
        // so milliseconds cannot make them differ.
        assertEquals(at.time / 1000 + 3600, history.endValidityDate.time / 1000)

        // During the hour: the one transfer, then nothing more for a single ticket
        repo.makeTransfer(ValidationRequest(contract.id, "URB-03", 1, Date()), enableOffline = false).data()
        // The transfer used the one validation left.
        assertEquals(0, repo.retrieveContracts(DataStore.ONLINE).data().single().remainingValidations)
        assertEquals(2, repo.fetchValidations(DataStore.ONLINE).data().size)
        // A new validation of that contract is now refused as a multiple validation.
        assertEquals(ValidationError.KO_MULTI_VALIDATION, validationError(contract.id, "URB-01", 1))
    }

    @Test
    fun validationRefusalsAreMapped() = runBlocking(Dispatchers.IO) {
        enrol()
        val contract = buy(single).single()

        // Each refusal comes back as a ValidationException whose code is the ValidationError
        // checked here.
        assertEquals(ValidationError.KO_TAG_NON_VALIDE, validationError(contract.id, "BUS-99", 1))
        assertEquals(ValidationError.KO_NETWORK_NON_VALIDE, validationError(contract.id, "ICT-01", 1))
        assertEquals(ValidationError.VALIDATION_FORBIDDEN, validationError(contract.id + 1000, "URB-01", 1))
        assertEquals(ValidationError.KO_MULTI_VALIDATION, validationError(contract.id, "URB-01", 2))

        // All ten used two hours ago: nothing left now
        val tickets = buy(ten).first { it.product.label == "Ten tickets" }
        // All ten units are validated with a time 7,200,000 ms, two hours, in the past; the
        // contract is then deactivated.
        repo.validateTicket(ValidationRequest(tickets.id, "URB-01", 10, Date(System.currentTimeMillis() - 7_200_000)), enableOffline = false).data()
        assertEquals(ValidationError.KO_OFFER_DEACTIVATED, validationError(tickets.id, "URB-01", 1))
    }

    @Test
    fun listsAndDownloadsInvoices() = runBlocking(Dispatchers.IO) {
        enrol()
        buy(single)
        buy(ten)

        val invoices = repo.getInvoices().data()
        // The later purchase is listed first: 12.5 for the ten tickets, then 3.0 for two singles
        // at 150.
        assertEquals(listOf(12.5, 3.0), invoices.map { it.price })
        assertTrue(invoices.all { it.downloadUrl.startsWith(server.url) })

        val file = repo.downloadInvoice(invoices.last().id).data()
        // ISO-8859-1 maps every byte to one character, so any bytes of the file can be read as
        // text.
        val text = file.readText(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-"))
        assertTrue(text, text.contains("2 x Single ticket: 3.00 EUR"))
        // An unknown invoice id answers 404.
        assertEquals(404, (repo.downloadInvoice(invoices.first().id + 1000) as Result.Error).code)
    }

    @Test
    fun listsUsesAndDeletesSavedCards() = runBlocking(Dispatchers.IO) {
        val userId = enrol()
        assertEquals(emptyList<Any>(), repo.getCreditCards().data())
        // oneClick saves the card that buy pays with, ending 4444 with expiry 11/39.
        buy(single, oneClick = true)

        val card = repo.getCreditCards().data().single()
        // The saved card keeps only its last four digits, its scheme and its expiry.
        assertEquals(Triple("4444", "MASTERCARD", "11/39"), Triple(card.knownDigits, card.scheme, card.expirationDate))

        // One-click: paid with the saved card, no form
        val paid = repo.requestPayment(PurchaseRequest(listOf(ten), 1250, true,
            SavedCardRequest(card.id, card.expirationDate, card.knownDigits, card.scheme), userId.toString())).data()
        // With the saved card the payment succeeds at once, with no form to fill.
        assertEquals(PaymentState.PAYMENT_SUCCESS to null, paid.paymentState to paid.formUrl)
        // The single and the ten tickets: two contracts.
        assertEquals(2, repo.retrieveContracts(DataStore.ONLINE).data().size)

        repo.deleteCreditCard(card.id).data()
        assertEquals(emptyList<Any>(), repo.getCreditCards().data())
        // Deleting the card again is refused with 404 CARD_NOT_FOUND.
        assertEquals(404 to "CARD_NOT_FOUND", (repo.deleteCreditCard(card.id) as Result.Error).let { it.code to it.type })
    }

    @Test
    fun listsCreatesUpdatesAndSelectsProfiles() = runBlocking(Dispatchers.IO) {
        // No traveller is chosen, so the profile list starts empty.
        val userId = enrol(traveller = false)
        assertEquals(emptyList<Any>(), repo.getProfileList(userId, "urban").data())

        repo.createProfile(TicketingProfileCreate("Grace", "Hopper", "grace@example.org")).data()
        repo.createProfile(TicketingProfileCreate("Alan", "Turing", null)).data()
        // first() is the profile created first, as the order checked below shows.
        val grace = repo.getProfileList(userId, "urban").data().first()
        repo.updateProfile(grace.id, TicketingProfileUpdate("Grace", "Murray Hopper")).data()

        val profiles = repo.getProfileList(userId, "urban").data()
        assertEquals(listOf("Grace Murray Hopper" to "grace@example.org", "Alan Turing" to null),
            profiles.map { "${it.firstName} ${it.lastName}" to it.email })
        // A blank first name is refused with 400.
        assertEquals(400, (repo.updateProfile(grace.id, TicketingProfileUpdate(" ", "Hopper")) as Result.Error).code)

        repo.selectNewProfile(profiles.first()).data()
        assertEquals(TicketingUserStatus.PROFILE_SELECTED, repo.ticketingUserStatusFlow.value)
        assertEquals("Grace Murray Hopper", repo.getCurrentProfileName().data())
        // A profile holds its own contracts
        assertEquals(listOf("Youth single ticket"), buy(PurchaseItem("103", "ticketing", 1)).map { it.product.label })
        repo.selectNewProfile(profiles.last()).data()
        // Selecting the other profile shows only its contracts, none yet.
        assertEquals(emptyList<Contract>(), repo.retrieveContracts(DataStore.ONLINE).data())
    }

    @Test
    fun syncsValidationsMadeOffline() = runBlocking(Dispatchers.IO) {
        val userId = enrol()
        val contract = buy(single).single()

        online(false)
        // Offline, the validation is accepted only because enableOffline is true, and it is kept
        // on the device.
        repo.validateTicket(ValidationRequest(contract.id, "URB-01", 1, Date()), enableOffline = true).data()
        assertEquals(true, repo.hasOfflineValidations(userId).data())
        // The local store already counts the offline validation: 1 ticket left.
        assertEquals(1, repo.retrieveContracts(DataStore.LOCAL).data().single().remainingTickets)

        online(true)
        // Back online, the stored validation is sent; the server then records it with type
        // OFFLINE.
        repo.syncOfflineValidations().data()

        assertEquals(false, repo.hasOfflineValidations(userId).data())
        val synced = repo.retrieveContracts(DataStore.LOCAL).data().single()
        assertEquals(StatusType.ACTIVE to 1, synced.status to synced.remainingTickets)
        assertEquals(listOf("OFFLINE"), repo.fetchValidations(DataStore.ONLINE).data().map { it.type })
    }

    @Test
    fun aServiceDownIsReported() = runBlocking(Dispatchers.IO) {
        enrol()
        // Turns the ticketing service off on the server for the calls below.
        routes.ticketingActive = false

        assertTrue((repo.retrieveContracts(DataStore.ONLINE) as Result.Error).exception is ServiceUnavailable)
        assertTrue((repo.fetchProduct("urban") as Result.Error).exception is ServiceUnavailable)
        // getSubNetworks reports the server's raw code and type instead of ServiceUnavailable.
        assertEquals(418 to "TICKETING_NOT_ACTIVE", (repo.getSubNetworks() as Result.Error).let { it.code to it.type })
    }

    @Test
    fun withoutEnrolmentUserCallsAreRefused() = runBlocking(Dispatchers.IO) {
        // Before any sign-in the refusal is NotLoggedException; after sign-in but before enrolment
        // it is NotEnrolledException.
        assertTrue((repo.retrieveContracts(DataStore.ONLINE) as Result.Error).exception is NotLoggedException)

        val user = signIn.signIn("Ada Lovelace", "ada@example.org")
        assertTrue((repo.retrieveContracts(DataStore.ONLINE) as Result.Error).exception is NotEnrolledException)
        // The server enrols a user under their own id only
        assertTrue((repo.authenticateTicketUser(user.id + 1) as Result.Error).exception is NotEnrolledException)
        // The refused enrolment leaves the status NOT_ENROLLED.
        assertEquals(TicketingUserStatus.NOT_ENROLLED, repo.ticketingUserStatusFlow.value)
        assertEquals(403 to "NOT_ENROLLED", (repo.getCreditCards() as Result.Error).let { it.code to it.type })
    }

    @Test
    fun withoutNetworkValidationNeedsOfflineModeAndAStoppedServerIsNoConnection() = runBlocking(Dispatchers.IO) {
        enrol()
        val contract = buy(single).single()

        online(false)
        // Offline with enableOffline false, the validation is refused outright.
        assertEquals(ValidationError.OFFLINE_VALIDATION_FORBIDDEN,
            validationError(contract.id, "URB-01", 1, enableOffline = false))
        // Offline, a transfer follows a validation made offline, and there is none
        val transfer = repo.makeTransfer(ValidationRequest(contract.id, "URB-02", 1, Date()), enableOffline = true)
        // An offline transfer needs a validation made offline before it; without one, the code is
        // UNKNOWN.
        assertEquals(ValidationError.UNKNOWN, ((transfer as Result.Error).exception as ValidationException).code)

        online(true)
        // With the server gone, calls fail as NetworkCallException carrying the SDK's
        // not-connected message.
        server.shutdown()
        val error = repo.getSubNetworks() as Result.Error
        assertTrue(error.exception is NetworkCallException)
        assertEquals(app.getString(com.calberio.sdk.R.string.error_network_not_connected), error.exception.message)
    }

    // --- helpers ---------------------------------------------------------------------------------

    private fun <T> Result<T>.data(): T = when (this) {
        is Result.Success -> data
        is Result.Error -> throw AssertionError("$exception (code $code, type $type)", exception)
    }

    /** Signs in, accepts the terms, enrols and, unless told not to, chooses a new traveller. */
    private suspend fun enrol(traveller: Boolean = true): Int {
        // Signs in and accepts the terms before asking for enrolment.
        val user = signIn.signIn("Ada Lovelace", "ada@example.org")
        acceptTerms()
        // Returns the enrolled user's id, used as the customer id of payments.
        return repo.authenticateTicketUser(user.id).data().id.also { if (traveller) chooseNewTraveller() }
    }

    /**
     * Amount 0 and no card: only the price is wanted.
     */
    private suspend fun price(vararg items: PurchaseItem): Int =
        repo.requestBasketPrice(PurchaseRequest(items.toList(), 0, false, null, null)).data().priceIncludingTaxes.amount

    /** Buys on the payment form, then returns the contracts the user holds. */
    private suspend fun buy(vararg items: PurchaseItem, oneClick: Boolean = false): List<Contract> {
        val userId = repo.getEnrolledUser().data().id
        // The amount paid is the basket's own price, so the payment request matches what the
        // server computes.
        val form = repo.requestPayment(PurchaseRequest(items.toList(), price(*items), oneClick, null, userId.toString())).data()
        // This card and expiry are what listsUsesAndDeletesSavedCards finds saved.
        assertEquals(form.successUrl, pay(form, "5555 5555 5555 4444", "11/39"))
        return repo.retrieveContracts(DataStore.ONLINE).data()
    }

    /** Fills the payment form as the payment screen's web page would; returns where it ends. */
    private fun pay(form: PaymentForm, cardNumber: String, expiry: String = "12/38"): String {
        // A plain OkHttpClient follows redirects, so the URL of the final request is where the
        // form sent the browser.
        val client = OkHttpClient()
        client.newCall(Request.Builder().url(form.formUrl!!).build()).execute().use {
            // The GET checks that the form page is served before it is posted.
            assertTrue(it.body!!.string().contains("<form"))
        }
        val filled = FormBody.Builder().add("cardNumber", cardNumber).add("expiry", expiry).add("cvc", "123").build()
        return client.newCall(Request.Builder().url(form.formUrl!!).post(filled).build()).execute().use { it.request.url.toString() }
    }

    private suspend fun validationError(contractId: Int, tag: String, units: Int, enableOffline: Boolean = false): ValidationError {
        val result = repo.validateTicket(ValidationRequest(contractId, tag, units, Date()), enableOffline)
        // The casts require a refusal: a success, or another exception type, fails the test with
        // ClassCastException.
        return ((result as Result.Error).exception as ValidationException).code
    }

    /** Whether the device has a network that reaches the internet. */
    private fun online(on: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's shadow sets what the ConnectivityManager reports; no real network is
        // touched.
        shadowOf(manager).setDefaultNetworkActive(on)
        // Offline means no active network info; online means a connected Wi-Fi one.
        shadowOf(manager).setActiveNetworkInfo(if (!on) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The internet capability is added only when online.
        if (on) shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }
}
