/*
 * Holds the ticket portfolio screen's state: the list of contracts, the selected contract, loading
 * flags and one-shot events, all exposed as LiveData. Status changes arrive through
 * onStatusChanged, which either clears and reloads the contracts or reports the service as down.
 * Loaded lists go through process, which publishes them, carries the previous selection over to
 * the matching new item and starts a countdown timer for ongoing contracts. When that timer
 * finishes it calls loadAvailableContracts again, so reloads repeat for as long as contracts are
 * ongoing. validateTicket validates a contract, then emits an event and refreshes the status and
 * profile name.
 */
package com.calberio.android.eticketing.ui.portfolio

import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.domain.GetContractsUseCase
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.domain.ValidateContractUseCase
import com.calberio.android.eticketing.domain.profile.GetCurrentTicketingProfileNameUseCase
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.common.RetryHandler
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.common.contracts.ContractDelegate
import com.calberio.android.eticketing.util.isOnline
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.tryGetBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

class PortfolioViewModel(
        private val context: Context,
        stateDelegate: TicketingStateDelegate,
        contractDelegate: ContractDelegate,
        private val hasOfflineValidations: HasOfflineValidationsUseCase,
        private val getAvailableContracts: GetContractsUseCase,
        private val getProfileName: GetCurrentTicketingProfileNameUseCase,
        private val ongoingView: GetOngoingTicketsViewUseCase,
        private val validate: ValidateContractUseCase,
        private val resources: Resources)
    : TicketingBaseViewModel(stateDelegate), ContractDelegate by contractDelegate {

    /// Public events
    val availableContracts: LiveData<List<PortfolioItem>>
        get() = _availableContracts

    val contractValidatedEvent: LiveData<Event<Pair<Int, String>>>
        get() = _contractValidatedEvent

    val loadingContract: LiveData<Boolean>
        get() = _loadingContract

    val hasPendingOfflineValidations: LiveData<Event<Boolean>>
        get() = _hasPendingOfflineValidations

    val currentProfileName: LiveData<String>
        get() = _currentProfileName

    /// Variables
    private var timer: CountDownTimer? = null
    /**
     * The contract whose selection was last switched on; selectTicket and process keep it in step
     * with the items' own selected flags.
     */
    var lastSelectedContract: PortfolioItem? = null
    var moreInfosActions: List<String> = mutableListOf()

    /// Private events
    private val _availableContracts = MutableLiveData<List<PortfolioItem>>(listOf())
    /**
     * Carries the validated contract's id and token, wrapped in Event so observers handle each
     * validation once.
     */
    private val _contractValidatedEvent = MutableLiveData<Event<Pair<Int, String>>>()
    private val _loadingContract = MutableLiveData<Boolean>()
    private val _hasPendingOfflineValidations = MutableLiveData<Event<Boolean>>()
    private val _currentProfileName = MutableLiveData("")

    /**
     * When the ticket status needs a user connection and the user is connected, the status is
     * refreshed first. Contracts are cleared when the service is disabled or the user is not
     * enrolled; a disabled service is then reported as down, with a flag telling whether contracts
     * are still on screen.
     */
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        if (eticketStatus == EticketStatus.NEED_USER_CONNECTION && userStatus.isConnected()) {
            refreshStatus(mutableLoading)
        }

        if (!isServiceEnabled() || !userStatus.isEnrolled()) {
            clearContract()
        }
        if (isServiceEnabled()) {
            loadAvailableContracts()
        } else {
            setServiceDown(availableContracts.value?.isNotEmpty() ?: false)
        }
    }

    init {
        initBase()
    }

    /**
     * Failures are only logged, so the last known profile name stays published.
     */
    fun refreshProfileName() {
        viewModelScope.task {
            request {
                getProfileName.invoke()
            }
            success {
                _currentProfileName.value = it
            }
            error {
                Timber.e("Couldn't find profile name $it")
            }
        }
    }

    /**
     * The default refresh value is read from connectivity at call time. The retry handler reloads
     * with refresh forced to true, and if no retry applies the no-ticket message is shown.
     */
    fun loadAvailableContracts(refresh : Boolean = context.isOnline()) {
        resetErrors()

        // Only show the loader while no contracts are displayed yet.
        _loadingContract.value =  availableContracts.value.isNullOrEmpty()
        viewModelScope.task {
            request {
                getAvailableContracts.invoke(refresh)
            }
            success {
                it.process()
            }
            error {
                _loadingContract.value = false
                processServerError2(it, { loadAvailableContracts(true) }) {
                    noDataError()
                }
            }
        }
    }

    /**
     * The has_offline_validation resource flag is passed to the use case, and mutableLoading is
     * shown while the request runs. A retry re-sends the same data; otherwise the message becomes
     * a dismissable error.
     */
    fun validateTicket(data: ValidationData) {
        viewModelScope.task(loading = mutableLoading) {
            request {
                validate.invoke(data, resources.getBoolean(R.bool.has_offline_validation))
            }
            success {
                // emits the validated contract
                _contractValidatedEvent.value = Event(data.contractId to data.token)
                forceStatusCheck()
                refreshProfileName()
            }
            error {
                processServerError2(it, { validateTicket(data) }) { message ->
                    setDismissableError(message)
                    ticketValidationError()
                }
            }
        }
    }

    /**
     * changeSelectionState is applied to the previous selection first, then to the new contract
     * only when its id differs. Afterwards lastSelectedContract is kept only if its selected flag
     * is set. Otherwise it becomes null, which happens for example when the same contract is
     * tapped twice.
     */
    fun selectTicket(contract: PortfolioItem) {
        lastSelectedContract?.apply {
            changeSelectionState(this)
        }
        if (contract.id != lastSelectedContract?.id) {
            changeSelectionState(contract)
            lastSelectedContract = contract
        }
        lastSelectedContract?.apply {
            if (!selected.get()) {
                lastSelectedContract = null
                return
            }
        }
    }

    fun getItem(index: Int): PortfolioItem? =
            availableContracts.value?.getOrNull(index)

    /**
     * True only when a contract is selected and its id differs from contractId; false when nothing
     * is selected.
     */
    fun shouldWarn(contractId: Int): Boolean =
            lastSelectedContract?.id?.let { it != contractId } ?: false

    fun ongoing(contractId: Int, token: String): OngoingView = ongoingView.invoke(contractId, token)

    /**
     * Does nothing without a user id; the result is emitted as a one-shot Event.
     */
    fun checkForPendingOfflineValidations() {
        getUserId()?.let {
            viewModelScope.task {
                request {
                    hasOfflineValidations.invoke(it)
                }
                success {
                    _hasPendingOfflineValidations.value = Event(it)
                }
            }
        }
    }

    fun displayLoader() {
        mutableLoading.value = true
    }

    /**
     * The service counts as up only when isUp() holds and the device is online. It counts as
     * enabled when it is up or the app supports offline validation; a missing resource is read as
     * false.
     */
    private fun isServiceUp(): Boolean = isUp() && context.isOnline()
    private fun isServiceEnabled(): Boolean = isServiceUp() || hasOfflineContracts()
    private fun hasOfflineContracts() =
            resources.tryGetBoolean(R.bool.has_offline_validation, false)

    private fun clearContract() {
        lastSelectedContract = null
        _availableContracts.value = listOf()
    }

    /**
     * The retry action requests the buy screen instead of reloading.
     */
    private fun noDataError() {
        setError(EticketMessage(
                title = R.string.mticket_no_ticket_available_header,
                description = R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_info_label,
                actionLabel = R.string.mTicket_available_tickets_no_tickets_placeholder_buy_tickets_button,
                retry = object : RetryHandler {
                    override fun onRetry() {
                        requestAction(HomeAction.BUY)
                    }
                }))
    }

    /**
     * Counts down from the shortest remaining time among ongoing contracts. For example, ongoing
     * items with 90 and 30 seconds give a 30-second timer. Each tick lowers every ongoing item by
     * one second, never below zero, so the 90 becomes 60 when the reload fires. The method returns
     * early when nothing is ongoing or the shortest time is zero.
     */
    private fun refreshTimer() {
        val ongoings = availableContracts.value?.filter {
            it.ongoing.get()
        }
        if (ongoings.isNullOrEmpty()) return
        // The smallest remaining time among ongoing contracts, in seconds, so the reload fires
        // when the first one runs out.
        val shortestRemainingTime = ongoings.minByOrNull { it.remainingTime.get() }?.remainingTime?.get() ?: 0L
        if (shortestRemainingTime == 0L) return
        Timber.d("Running remaining time and stop at $shortestRemainingTime")
        timer?.cancel()
        timer = object : CountDownTimer(shortestRemainingTime * 1000, 1000) {
            override fun onFinish() {
                // loadAvailableContracts sets LiveData values directly, which must happen on the
                // main thread.
                viewModelScope.launch(Dispatchers.Main) {
                    loadAvailableContracts()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                ongoings.forEach {
                    it.remainingTime.set(max(it.remainingTime.get() - 1L, 0L))
                }
            }
        }.also {
            it.start()
        }
    }

    /**
     * The previous selection is moved onto the new item with the same id, copying its selected
     * flag and validation quantity, but only if the previous item was not ongoing. Otherwise the
     * selection is dropped. The loader is hidden only after the timer has been rescheduled.
     */
    private fun List<PortfolioItem>.process()  {
        _availableContracts.value = this
        if (isEmpty()) {
            noDataError()
            lastSelectedContract = null
        } else {
            lastSelectedContract = lastSelectedContract?.let { currentSelected ->
                firstOrNull { currentSelected.id == it.id && !currentSelected.ongoing.get() }?.apply {
                    selected.set(currentSelected.selected.get())
                    validationQuantity.set(currentSelected.validationQuantity.get())
                }
            }
        }
        refreshTimer()
        _loadingContract.value = false
    }

    /**
     * Cancelling the timer stops a pending reload from starting after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
