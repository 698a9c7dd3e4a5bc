/*
 * Holds shared ticketing state for screens: a service status flow and filter descriptors filled
 * from the service status request, plus the signed-in user's id. On creation it refreshes the
 * status and watches authentication, so a sign-in leads to a user lookup followed by an eticket
 * enrolment or refresh. User status combines the authentication flow with the ticketing user
 * status flow. Each request runs through the task helper in a newly created coroutine scope, and
 * its callbacks write results back into the flows and LiveData here.
 */
package com.calberio.android.eticketing.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.android.eticketing.data.AuthenticationUserStatus
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.FilterDescriptor
import com.calberio.android.eticketing.data.NeedAgreementException
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.domain.GetOrEnrollEticketUserUseCase
import com.calberio.android.eticketing.domain.GetServiceStatusUseCase
import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.domain.IsUserConnectedUseCase
import com.calberio.android.eticketing.domain.UnRegisterTicketingUserUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.repository.core.data.token.TokenRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TicketingStateDelegateImpl : TicketingStateDelegate, KoinComponent {

    /**
     * Set only when the user fetch in refreshUser succeeds and cleared only when it fails; signing
     * out alone leaves it unchanged.
     */
    private var _userId: Int? = null
    private val getUser by inject<GetUserUseCase>()
    /**
     * The fully qualified name separates this auth user source from the profile GetUserUseCase
     * imported above; its values are only checked for null.
     */
    private val getAuthUserFlow by inject<com.calberio.feature.interop.auth.GetUserUseCase>()
    private val getEnrolledUserOrRefresh by inject<GetOrEnrollEticketUserUseCase>()
    private val unRegisterUser by inject<UnRegisterTicketingUserUseCase>()
    private val getStatus by inject<GetServiceStatusUseCase>()
    private val isUserConnected by inject<IsUserConnectedUseCase>()
    private val getTicketingUserStatusFlow by inject<GetUserStatusFlowUseCase>()
    private val tokenRepo by inject<TokenRepository>()

    private val _filterDescriptors = MutableLiveData<List<FilterDescriptor>>()
    override fun getFilterDescriptors(): LiveData<List<FilterDescriptor>> = _filterDescriptors
    private val _eticketStatusFlow = MutableStateFlow<EticketStatus?>(null)
    override val eticketStatusFlow: StateFlow<EticketStatus?> get() = _eticketStatusFlow

    init {
        // Fetches the service status on creation, with no loader, and enrols each user who signs
        // in.
        refreshStatus(null)
        // No reference to this scope is kept, so the collection runs for as long as the flow keeps
        // emitting.
        CoroutineScope(SupervisorJob()).launch {
            getAuthenticationUserStatusFlow().collect {
                if (it == AuthenticationUserStatus.AUTHENTICATED) refreshUser()
            }
        }
    }

    /**
     * distinctUntilChanged compares the raw user values before mapping, so a switch from one
     * signed-in user to another still emits AUTHENTICATED and refreshes the user, while a repeat
     * of the same user is dropped.
     */
    private fun getAuthenticationUserStatusFlow(): Flow<AuthenticationUserStatus> = getAuthUserFlow()
        .distinctUntilChanged()
        .map {
            if (it != null) AuthenticationUserStatus.AUTHENTICATED else AuthenticationUserStatus.UNAUTHENTICATED
        }

    private fun getTicketingUserStatusFlow(): StateFlow<TicketingUserStatus> = getTicketingUserStatusFlow.invoke()

    /**
     * combine emits only once both sides have a value; the ticketing side is a StateFlow and
     * always has one, so the first UserStatus waits on the authentication flow.
     */
    override fun getUserStatusFlow(): Flow<UserStatus> =
        getAuthenticationUserStatusFlow().combine(getTicketingUserStatusFlow()) { authenticationStatus, ticketingStatus ->
            UserStatus(authenticationStatus, ticketingStatus)
        }

    override fun getUserId() = _userId

    override fun setServiceState(status: EticketStatus) {
        // StateFlow compares by equality, so setting the current status again notifies no
        // collectors.
        _eticketStatusFlow.value = status
    }

    internal fun setFilterDescriptors(filterDescriptors: List<FilterDescriptor>) {
        // LiveData's value setter must run on the main thread, so callers need to invoke this from
        // there.
        _filterDescriptors.value = filterDescriptors
    }

    override fun refreshStatus(loader: MutableLiveData<Boolean>?) {
        // Each call starts its own scope that nothing here cancels, so overlapping refreshes are
        // not deduplicated. On error only the status changes; filter descriptors keep their
        // last value.
        CoroutineScope(Job()).task(
            loading = loader,
            onResponseBuilder = {
                request({ getStatus() })
                success(success = { serviceStatus ->
                    setFilterDescriptors(serviceStatus.filterDescriptors)
                    setServiceState(serviceStatus.status)
                })
                // Terms not yet accepted ask the user to agree; any other error clears the status.
                error(error = {
                    _eticketStatusFlow.value =
                        if (it.exception is NeedAgreementException) EticketStatus.REQUEST_USER_AGREEMENT else null
                })
            }
        )
    }

    override fun refreshUser(loader: MutableLiveData<Boolean>?, error: () -> Unit) {
        val job = Job()
        // The empty handler drops any uncaught exception in this scope instead of passing it to
        // the thread's default handler.
        val handler = CoroutineExceptionHandler { _, _ -> }
        // The loader is set here by hand because it is not passed to this task.
        loader?.value = true
        // The loader is reset by the success and error callbacks, not by the task itself
        CoroutineScope(job).task(
            job = job,
            exceptionHandler = handler,
            onResponseBuilder = {
                request(
                    {
                        // check throws when the user is not connected, which fails the request
                        // before getUser runs.
                        check(isUserConnected()) { "User not connected" }
                        getUser()
                    })
                success(success = { user ->
                    _userId = user.id
                    getEnrolledUserOrRefresh(user.id, loader, error)
                })
                error(error = {
                    loader?.value = false
                    _userId = null
                    error()
                })
            }
        )
    }

    /**
     * Inside, the one-argument call resolves to the injected use case, not to this three-argument
     * function. The loader goes to the task here, so it takes over the loading state started in
     * refreshUser. There is no success handler, so the enrolled user is not stored.
     */
    internal fun getEnrolledUserOrRefresh(id: Int, loader: MutableLiveData<Boolean>?, error: () -> Unit) {
        CoroutineScope(SupervisorJob()).task(
            loading = loader,
            onResponseBuilder = {
                request({ getEnrolledUserOrRefresh(id) })
                error { error() }
            }
        )
    }

    /**
     * Runs with no loader and no error handler, so a failed unregistration changes no state here.
     */
    internal fun unregister() = CoroutineScope(SupervisorJob()).task(
        onResponseBuilder = {
            request({ unRegisterUser() })
        }
    )
}
