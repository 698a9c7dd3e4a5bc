/*
 * Checks that the Koin modules the app loads can build every definition. It also checks that the
 * shared ticketing state reaches each outcome a screen must show: service up with an enrolled
 * user, service down, no signed-in user, refused enrolment and no profile. Each test instance
 * starts a StandInServer, points Parameters at it, marks the active network as having internet and
 * accepts the terms. Tests then read objects from the global Koin context and poll with
 * awaitUntil, and @After shuts the server down and stops Koin. The suppression lets the tests
 * reach members that Kotlin visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calberio.android.eticketing.ui.common

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.acceptTerms
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.koin.eTicketingKoinModules
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel
import com.calberio.authentication.SignInStandIn
import com.`is`.android.Parameters
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.EticketingRoutes
import stubs.server.StandInServer
import kotlin.reflect.KClass

/**
 * The ticketing Koin modules as the app loads them, and the shared ticketing state they build,
 * against the e-ticketing server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TicketingStateTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val routes = EticketingRoutes()

    /** Answers every enrolment with a refusal, in front of the stand-in. */
    private val refusingEnrolment = object : StandInServer.Routes {
        // Off by default, so only the not-enrolled test answers enrolment here; while it is off,
        // handles turns down every path and requests go on to routes.
        var on = false
        override fun handles(path: String) = on && path.endsWith("/authenticate")
        override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"ticketingUserAuthenticated":false}""")
    }
    /**
     * Listed first, so the refusing route is asked before routes; the server is started per test
     * instance and shut down in stop.
     */
    private val server = StandInServer(listOf(refusingEnrolment, routes)).start()
    /**
     * A getter, so each use reads the Koin context that is current at that moment rather than one
     * captured at construction.
     */
    private val koin get() = GlobalContext.get()

    /**
     * JUnit makes a new instance for each test, so this setup runs before every test body.
     */
    init {
        Parameters.setAddress(app, server.url, true)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        acceptTerms()
    }

    @After
    fun stop() {
        server.shutdown()
        // Clears the global Koin context, so the next test builds its objects anew.
        stopKoin()
    }

    @Test
    fun theAppLoadsEveryTicketingDefinitionAndResolvesEachType() {
        val definitions = eTicketingKoinModules().flatMap { it.definitions }
        assertTrue(definitions.size > 70)
        // Resolving every primary and secondary type with its qualifier makes any definition that
        // cannot be built throw and fail the test.
        definitions.forEach { definition ->
            (listOf(definition.primaryType) + definition.secondaryTypes).forEach { type ->
                // The state view models take their SavedStateHandle as a parameter.
                @Suppress("UNCHECKED_CAST")
                koin.get(type as KClass<Any>, definition.qualifier) { parametersOf(SavedStateHandle()) }
            }
        }
    }

    @Test
    fun theDelegateFetchesTheServiceStatusAndEnrolsTheSignedInUser() {
        val user = koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")
        val delegate = koin.get<TicketingStateDelegate>()

        // The user id and the service status both arrive asynchronously after sign-in, so the test
        // waits for both before asserting.
        awaitUntil { delegate.getUserId() == user.id && delegate.eticketStatusFlow.value != null }
        assertEquals(EticketStatus.UP, delegate.eticketStatusFlow.value)
        assertEquals(listOf("additionalData.traveller"), delegate.getFilterDescriptors().value!!.map { it.label })
        val repo = koin.get<TicketRepository>()
        // Enrolment completes later still, so ENROLLED is awaited rather than asserted once.
        awaitUntil { repo.ticketingUserStatusFlow.value == TicketingUserStatus.ENROLLED }
    }

    @Test
    fun aViewModelShowsTheServiceDown() {
        // With ticketing reported inactive, the expected service-down error has no title, hence
        // errorShown(null).
        routes.ticketingActive = false

        assertEquals(R.string.mticket_service_down_description, errorShown(null).description)
    }

    @Test
    fun aViewModelShowsTheUserIsNotSignedIn() {
        assertEquals(R.string.mticket_no_ticket_user_not_logged_header, errorShown(R.string.mticket_no_ticket_user_not_logged_header).title)
    }

    @Test
    fun aViewModelShowsTheUserIsNotEnrolled() {
        // Turned on before sign-in, so the enrolment that follows gets the refusal.
        refusingEnrolment.on = true
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")

        assertEquals(R.string.mticket_service_not_available_description, errorShown(R.string.mticket_service_not_available).description)
    }

    @Test
    fun aViewModelShowsTheUserHasNoProfile() {
        koin.get<SignInStandIn>().signIn("Ada Lovelace", "ada@example.org")

        assertEquals(R.string.mTicket_choose_profile, errorShown(R.string.mTicket_no_profile_title).actionLabel)
    }

    /** The blocking error a validation history built from Koin ends on, once it has [title]. */
    private fun errorShown(title: Int?): EticketMessage {
        val viewModel = koin.get<ValidationHistoryViewModel>()
        // An error with another title, or no error yet, keeps the loop going; with title null,
        // only an error whose title is null ends it.
        awaitUntil { viewModel.error.value?.let { it.title == title } == true }
        return viewModel.error.value!!
    }

    /** Runs the main looper while the requests go on, until [done] or five seconds. */
    private fun awaitUntil(done: () -> Boolean) {
        // Each pass runs pending main-thread work and then tests done; the 20 ms sleep lets
        // background requests progress, and after five seconds check throws. A condition that
        // becomes true on the third pass returns after about 40 ms.
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }
}
