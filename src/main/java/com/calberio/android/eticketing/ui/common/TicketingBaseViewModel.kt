/*
 * Serves as the shared base for ticketing screen view models. It keeps the latest user and
 * e-ticket status pair, exposes loading, blocking error, dismissable error and one-shot navigation
 * requests as LiveData, and turns failed results into EticketMessage values. Subclasses call
 * initBase to start watching the two status flows; after that, onStatusChanged receives each
 * distinct pair, and isUp, isConnected and isEnrolled read the cached copy. The error helpers
 * choose a message by exception type, HTTP code or error type. Some of them also mark the service
 * DOWN or attach a retry that requests login or profile navigation.
 */
package com.calberio.android.eticketing.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.NotEnrolledException
import com.calberio.android.eticketing.data.NotLoggedException
import com.calberio.android.eticketing.data.PassengerNotAvailableException
import com.calberio.android.eticketing.data.ServiceUnavailable
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.repositories.NoProfileException
import com.calberio.android.eticketing.repositories.ValidationError
import com.calberio.android.eticketing.repositories.ValidationException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.sharedextensions.map

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

/**
 * Members of TicketingStateDelegate are forwarded to stateDelegate by Kotlin interface delegation,
 * so this class adds only LiveData state and message building around them.
 */
abstract class TicketingBaseViewModel(private val stateDelegate: TicketingStateDelegate) : ViewModel(), TicketingStateDelegate by stateDelegate, KoinComponent {

    /**
     * Has no value until something sets it. resetLoading, setError and resetErrors set it to
     * false, and retry handlers pass it to refreshStatus or refreshUser.
     */
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    /**
     * Used only as a settable holder, since no sources are added here. A null value means no
     * blocking error is shown.
     */
    private val _error = MediatorLiveData<EticketMessage>()
    val error: LiveData<EticketMessage>
        get() = _error

    /**
     * Each request is wrapped in a new Event, so repeating the same HomeAction still produces a
     * fresh emission.
     */
    private val _requestAction = MutableLiveData<Event<HomeAction>>()
    val requestAction: LiveData<Event<HomeAction>>
        get() = _requestAction

    // True while an error message is displayed
    val hasError: LiveData<Boolean> = _error.map { it != null }

    /**
     * Kept apart from error so that hasError and resetErrors never see or clear it.
     */
    private val _dismissableError = MutableLiveData<Event<EticketMessage>>()
    val dismissableError: LiveData<Event<EticketMessage>> get() = _dismissableError

    /**
     * Uses setValue, so, like the other setters here, it must run on the main thread.
     */
    protected fun requestAction(action: HomeAction) {
        _requestAction.value = Event(action)
    }

    /**
     * Called from the collector in initBase after currentUserStatus and currentEticketStatus
     * already hold the new pair, so isUp and the other checks give current answers inside it.
     */
    abstract fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?)

    /**
     * Each call launches another collector, so calling it twice would deliver every status change
     * to onStatusChanged twice.
     */
    protected fun initBase() {
        viewModelScope.launch {
            // Emits nothing until both flows have produced a non-null value. After that, every
            // distinct change in either flow records the latest pair and calls onStatusChanged
            // with it. Collection lasts until viewModelScope is cancelled.
            combine(
                getUserStatusFlow().filterNotNull().distinctUntilChanged(),
                eticketStatusFlow.filterNotNull().distinctUntilChanged()
            ) { userStatus, eticketStatus ->
                currentUserStatus = userStatus
                // The fields are written before the callback so subclass code that calls isUp,
                // isConnected or isEnrolled during onStatusChanged sees this pair rather than the
                // previous one.
                currentEticketStatus = eticketStatus
                onStatusChanged(userStatus, eticketStatus)
            }.collect()
        }

    }

    /**
     * Stays null until both flows have emitted once. Being internal, it can also be written from
     * elsewhere in the module.
     */
    internal var currentEticketStatus: EticketStatus? = null
    /**
     * Returns false while no status has arrived yet.
     */
    fun isUp(): Boolean = currentEticketStatus?.isUp == true

    internal var currentUserStatus: UserStatus? = null
    /**
     * Like isEnrolled, it returns false before the first combined emission, because the safe call
     * yields null and null is not true.
     */
    fun isConnected(): Boolean = currentUserStatus?.isConnected() == true
    fun isEnrolled(): Boolean = currentUserStatus?.isEnrolled() == true

    /**
     * Clears the blocking error and the spinner, but leaves any pending dismissable error
     * untouched.
     */
    fun resetErrors() {
        _error.value = null
        resetLoading()
    }

    fun resetLoading() {
        mutableLoading.value = false
    }

    /**
     * Stops loading before publishing, so observers never see an error while a spinner is still
     * on.
     */
    fun setError(message: EticketMessage) {
        Timber.d("Set error : $message")
        resetLoading()
        _error.value = message
    }

    /**
     * Unlike setError, it leaves loading and hasError unchanged.
     */
    fun setDismissableError(message: EticketMessage) {
        Timber.d("Set error : $message")
        _dismissableError.value = Event(message)
    }

    /**
     * Builds a message from the current e-ticket status. When hasData is true it goes out as a
     * dismissable error, so shown content stays visible; otherwise it becomes the blocking error.
     * Example: status NO_CONNECTION with hasData false gives the offline message in error and sets
     * loading to false.
     */
    protected fun setServiceDown(hasData: Boolean) {
        // Shared by the offline and generic branches: retrying calls refreshStatus and hands it
        // mutableLoading.
        val retry = object : RetryHandler {
            override fun onRetry() {
                refreshStatus(mutableLoading)
            }
        }
        // Reads the flow's current value at call time. A null value, or any status other than the
        // two listed, falls to the untitled service-down message.
        val message = when (eticketStatusFlow.value) {
            EticketStatus.NO_CONNECTION -> EticketMessage(
                icon = R.drawable.mticket_ic_no_network,
                title = R.string.offline_banner_view_text_offline,
                description = R.string.error_network_not_connected,
                retry = retry
            )
            EticketStatus.NEED_USER_CONNECTION -> {
                EticketMessage(
                    icon = R.drawable.mticket_ic_warning,
                    title = R.string.mticket_no_ticket_user_not_logged_header,
                    description = R.string.mticket_no_ticket_user_not_logged_content,
                    actionLabel = R.string.mticket_login,
                    retry = object : RetryHandler {
                        override fun onRetry() {
                            requestAction(HomeAction.LOGIN)
                        }
                    })
            }
            else ->
                EticketMessage(
                    icon = R.drawable.mticket_ic_warning,
                    description = R.string.mticket_service_down_description,
                    retry = retry
                )
        }
        if (hasData) {
            setDismissableError(message)
        } else {
            setError(message)
        }
    }

    /**
     * Checks the branches in order and uses the first match. For example, a NetworkCallException
     * carrying code 401 yields the offline message, not the login prompt. The result goes only to
     * handler, so the caller decides whether it becomes a blocking or a dismissable error. The
     * caller's retry is used only for the network, passenger and fallback cases. The login and
     * profile cases request navigation instead, and NotEnrolled refreshes the user.
     */
    fun processServerError2(error: Result.Error, retry: () -> Unit, handler: (EticketMessage) -> Unit) = with(error) {
        Timber.d("Processing server error : $this")
        // Validation failures get no retry handler, only an icon and a mapped description.
        val message = if (exception is ValidationException) {
            val resource = mapValidationError(exception)
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                description = resource
            )
        } else if (this.exception is NetworkCallException) {
            EticketMessage(
                icon = R.drawable.mticket_ic_no_network,
                title = R.string.offline_banner_view_text_offline,
                description = R.string.error_network_not_connected,
                retry = object : RetryHandler {
                    override fun onRetry() {
                        retry()
                    }
                }
            )
        } else if (this.exception is NotLoggedException || this.code == 401) {
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_no_ticket_user_not_logged_header,
                description = R.string.mticket_no_ticket_user_not_logged_content,
                actionLabel = R.string.mticket_login,
                retry = object : RetryHandler {
                    override fun onRetry() {
                        requestAction(HomeAction.LOGIN)
                    }
                }
            )
        } else if (this.exception is NotEnrolledException) {
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_service_not_available,
                description = R.string.mticket_service_not_available_description,
                retry = object : RetryHandler {
                    override fun onRetry() {
                        refreshUser(mutableLoading)
                    }
                }
            )
        } else if (this.exception is NoProfileException) {
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mTicket_no_profile_title,
                description = R.string.mTicket_no_profile,
                actionLabel = R.string.mTicket_choose_profile,
                retry = object : RetryHandler {
                    override fun onRetry() {
                        requestAction(HomeAction.PROFILE)
                    }
                }
            )
        } else if (this.exception is ServiceUnavailable || this.code == 418 || type == "TICKETING_NOT_ACTIVE") {
            setServiceState(EticketStatus.DOWN)
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_service_down,
                description = R.string.mticket_service_down_description,
                retry = object : RetryHandler {
                    override fun onRetry() {
                        refreshStatus(mutableLoading)
                    }
                }
            )
        } else if (this.exception is PassengerNotAvailableException) {
            // The only message here without an icon.
            EticketMessage(
                title = R.string.mticket_no_ticket_available_header,
                description = R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_info_label,
                actionLabel = R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_button,
                retry = object : RetryHandler {
                    override fun onRetry() {
                        retry()
                    }
                }
            )
        } else {
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_service_not_available,
                description = R.string.mticket_service_not_available_description,
                retry = object : RetryHandler {
                    override fun onRetry() {
                        retry()
                    }
                }
            )
        }
        // Runs synchronously after the branch chain; nothing is published to error or
        // dismissableError by this method.
        handler(message)
    }

    @Deprecated(
        message = "Try to use processServerError2  instead",
    )
    /**
     * Follows the same order as processServerError2, but every message that has a retry uses the
     * caller's RetryHandler, including login and profile, so no navigation is requested. There is
     * no PassengerNotAvailableException branch, so that case gets the generic not-available
     * message.
     */
    fun processServerError(error: Result.Error, retry: RetryHandler, handler: (EticketMessage) -> Unit) = with(error) {
        Timber.d("Processing server error : $this")
        val message = if (exception is ValidationException) {
            val resource = mapValidationError(exception)
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                description = resource
            )
        } else if (this.exception is NetworkCallException) {
            EticketMessage(
                icon = R.drawable.mticket_ic_no_network,
                title = R.string.offline_banner_view_text_offline,
                description = R.string.error_network_not_connected,
                retry = retry
            )
        } else if (this.exception is NotLoggedException || this.code == 401) {
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_no_ticket_user_not_logged_header,
                description = R.string.mticket_no_ticket_user_not_logged_content,
                actionLabel = R.string.mticket_login,
                retry = retry
            )
        } else if (this.exception is NotEnrolledException) {
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_service_not_available,
                description = R.string.mticket_service_not_available_description,
                retry = retry
            )
        } else if (this.exception is NoProfileException) {
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mTicket_no_profile_title,
                description = R.string.mTicket_no_profile,
                actionLabel = R.string.mTicket_choose_profile,
                retry = retry
            )
        } else if (this.exception is ServiceUnavailable || this.code == 418 || type == "TICKETING_NOT_ACTIVE") {
            // Has the same side effect as the newer method: the service is marked DOWN before
            // handler receives the message.
            setServiceState(EticketStatus.DOWN)
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_service_down,
                description = R.string.mticket_service_down_description,
                retry = retry
            )
        } else {
            EticketMessage(
                icon = R.drawable.mticket_ic_warning,
                title = R.string.mticket_service_not_available,
                description = R.string.mticket_service_not_available_description,
                retry = retry
            )
        }
        handler(message)
    }

    /**
     * Returns a string resource id. The when has no else branch, so a ValidationError value
     * without a case here stops compilation. KO_GENERIC and UNKNOWN share the generic message.
     */
    private fun mapValidationError(exception: ValidationException): Int {
        return when (exception.code) {
            ValidationError.KO_DOOR_UNAVAILABLE -> R.string.mTicket_error_door_unavailable
            ValidationError.KO_ACCESS_FORBIDDEN -> R.string.mTicket_error_access_forbidden
            ValidationError.KO_LOCATION_OUT_OF_RANGE -> R.string.mTicket_validation_location_out_of_range
            ValidationError.KO_TAG_NON_VALIDE -> R.string.mTicket_error_tag_invalid
            ValidationError.KO_ANTI_PASSBACK -> R.string.mTicket_error_anti_passback
            ValidationError.KO_GENERIC -> R.string.mTicket_generic_error
            ValidationError.KO_MULTI_VALIDATION -> R.string.mTicket_error_multi_validation
            ValidationError.KO_OFFER_DEACTIVATED -> R.string.mTicket_offer_deactivated
            ValidationError.KO_NETWORK_NON_VALIDE -> R.string.mTicket_network_invalid
            ValidationError.UNKNOWN -> R.string.mTicket_generic_error
            ValidationError.VALIDATION_FORBIDDEN -> R.string.mTicket_validation_forbidden
            ValidationError.TOO_MANY_OFFLINE_VALIDATION -> R.string.mTicket_validation_offline_forbidden_alert_message
            ValidationError.OFFLINE_VALIDATION_FORBIDDEN -> R.string.mTicket_validation_offline_app_not_allowed_alert
        }
    }
}
