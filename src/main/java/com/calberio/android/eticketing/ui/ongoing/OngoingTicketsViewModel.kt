/*
 * Drives a screen of ongoing contracts. When the user status changes, it loads the active
 * contracts. For a selected contract, it loads the validation history and runs a remaining-time
 * countdown that reloads the list when it ends. Transfer and open-door validations share one
 * request path that sets the loading flag and refreshes the contract's history on success.
 * Transfer failures are reported at once with a retry, while an open-door failure first gets one
 * automatic retry through the contract delegate. One CountDownTimer and one retry counter are the
 * shared mutable state, and the view gets results through LiveData, with one-shot results wrapped
 * in Event.
 */
package com.calberio.android.eticketing.ui.ongoing

import android.content.res.Resources
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.domain.GetActiveContractsUseCase
import com.calberio.android.eticketing.domain.GetContractRemainingTimeUseCase
import com.calberio.android.eticketing.domain.GetContractValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import com.calberio.android.eticketing.domain.MakeTransferUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.repositories.ValidationError
import com.calberio.android.eticketing.repositories.ValidationException
import com.calberio.android.eticketing.ui.common.RetryHandler
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.common.contracts.ContractDelegate
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.tryGetBoolean

class OngoingTicketsViewModel(
    private val getActiveContracts: GetActiveContractsUseCase,
    stateDelegate: TicketingStateDelegate,
    contractDelegate: ContractDelegate,
    private val getValidations: GetContractValidationsHistoryUseCase,
    private val remainingTime: GetContractRemainingTimeUseCase,
    private val proofView: GetOngoingContractProofViewUseCase,
    private val validate: MakeTransferUseCase,
    private val resources: Resources,
) : TicketingBaseViewModel(stateDelegate),
    ContractDelegate by contractDelegate {
    /**
     * Only one countdown runs at a time, because setTimer cancels the previous timer before it
     * replaces it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Counts the automatic open-door retries since the last success or reported error. With
     * MAX_VALIDATION_RETRY at 1, the first failure retries and the second is reported.
     */
    private var retryValidationCount = 0

    private val _ongoingTickets = MutableLiveData<List<OngoingContractItem>>()
    val ongoingTickets: LiveData<List<OngoingContractItem>>
        get() = _ongoingTickets

    private val _contractValidations = MutableLiveData<List<HistoryItem>>()
    val contractValidations: LiveData<List<HistoryItem>>
        get() = _contractValidations

    private val _validationProof = MutableLiveData<Event<OngoingView>>()
    val validationProof: LiveData<Event<OngoingView>>
        get() = _validationProof

    private val _openDoorValidationFailed = MutableLiveData<Event<ValidationError>>()
    val openDoorValidationFailed: LiveData<Event<ValidationError>>
        get() = _openDoorValidationFailed

    /**
     * Read from resources once, on first access, with false passed as the fallback.
     */
    val hasQrCodeUnlock: Boolean by lazy {
        resources.tryGetBoolean(
            R.bool.eticketing_ongoing_ticket_unlock_doors,
            false,
        )
    }

    init {
        initBase()
    }

    override fun onStatusChanged(
        userStatus: UserStatus,
        eticketStatus: EticketStatus?,
    ) {
        // Any change in user or eticket status reloads the whole list, and both arguments are
        // ignored.
        fetchOngoingTickets()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so that its onFinish cannot reload tickets after the ViewModel is
        // cleared.
        timer?.cancel()
    }

    private fun fetchOngoingTickets() {
        viewModelScope.task<List<OngoingContractItem>> {
            request { getActiveContracts() }
            success {
                _ongoingTickets.value = it
            }
        }
    }

    fun fetchValidations(contractId: Int) {
        // The countdown starts alongside the history request, but it only takes effect if the
        // contract is already in the loaded ticket list.
        computeRemainingTime(contractId)

        viewModelScope.task<List<HistoryItem>> {
            request { getValidations(contractId) }
            success {
                _contractValidations.value = it
            }
        }
    }

    /**
     * Shared request path for both validation kinds. On error it leaves loading set and hands the
     * error to onError, so every onError path has to clear loading or start another attempt.
     */
    private fun performValidation(
        validationData: ValidationData,
        onSuccess: suspend () -> Unit = {},
        onError: suspend (error: Result.Error) -> Unit,
    ) {
        mutableLoading.value = true
        viewModelScope.task<Unit> {
            request {
                validate(
                    validationData,
                    resources.getBoolean(R.bool.has_offline_validation),
                )
            }

            success {
                // Refetching also calls computeRemainingTime, so a successful validation restarts
                // the contract's countdown.
                fetchValidations(validationData.contractId)
                mutableLoading.value = false
                onSuccess()
            }
            error { onError(it) }
        }
    }

    fun performTransferValidation(validationData: ValidationData) {
        performValidation(
            validationData = validationData,
            onError = {
                val retry =
                    object : RetryHandler {
                        override fun onRetry() {
                            // The retry reruns the same validation with the same data.
                            performTransferValidation(validationData)
                        }
                    }
                notifyTransferValidationError(it, retry)
            },
        )
    }

    fun performOpenDoorValidation(validationData: ValidationData) {
        performValidation(
            validationData = validationData,
            onSuccess = {
                // A success clears the counter so the next failure gets its automatic retry again.
                retryValidationCount = 0
                monitorValidation(validationData)
            },
            onError = {
                val retry =
                    object : RetryHandler {
                        override fun onRetry() {
                            // A manual retry resets the counter, so the automatic retry is
                            // available again.
                            retryValidationCount = 0
                            performOpenDoorValidation(validationData)
                        }
                    }
                // Lets the contract delegate retry once before the failure is reported
                if (retryValidationCount < MAX_VALIDATION_RETRY) {
                    // For example, the counter starts at 0, which is below 1, so it becomes 1 and
                    // the delegate retries. If that retry fails too, 1 is not below 1, and the
                    // error is reported.
                    retryValidationCount++
                    onOpenDoorValidationFailed(validationData, it, retry)
                } else {
                    notifyOpenDoorValidationError(it, retry)
                }
            },
        )
    }

    private fun monitorValidation(request: ValidationData) {
        // Only validations with a gateId are passed on to onValidationSucceed; the others end
        // here.
        request.gateId?.let { onValidationSucceed(request) }
    }

    private fun notifyTransferValidationError(
        error: Result.Error,
        retryHandler: RetryHandler,
    ) = notifyValidationError(error, retryHandler)

    private fun notifyOpenDoorValidationError(
        error: Result.Error,
        retryHandler: RetryHandler,
    ) {
        // Only open-door failures emit the ValidationException code as an event, and other
        // exception types emit nothing extra.
        notifyValidationError(error, retryHandler)
        (error.exception as? ValidationException)?.let { _openDoorValidationFailed.value = Event(it.code) }
    }

    private fun notifyValidationError(
        error: Result.Error,
        retryHandler: RetryHandler,
    ) {
        mutableLoading.value = false
        // Reporting any error also resets the retry counter, so a later attempt starts fresh.
        retryValidationCount = 0
        // processServerError receives the retry handler, and setDismissableError is passed as its
        // trailing callback.
        processServerError(error, retryHandler) { setDismissableError(it) }
    }

    private suspend fun onOpenDoorValidationFailed(
        request: ValidationData,
        error: Result.Error,
        retryHandler: RetryHandler,
    ) {
        // The delegate decides. A Success supplies the ValidationData to retry with, which is
        // asserted non-null. An Error reports the original failure, and any other result does
        // nothing further.
        when (val result = shouldRetryWhenFailed(request)) {
            is Result.Success -> performOpenDoorValidation(result.data!!)
            is Result.Error -> notifyOpenDoorValidationError(error, retryHandler)
            else -> Unit
        }
    }

    /**
     * Lets the view show loading before it starts a validation.
     */
    fun showValidationLoading() {
        mutableLoading.value = true
    }

    private fun computeRemainingTime(contractId: Int) {
        viewModelScope.task<Long> {
            request { remainingTime(contractId) }
            success { seconds ->
                _ongoingTickets.value?.find { it.id == contractId }?.let { contract ->
                    contract.remainingTime.set(seconds)
                    setTimer(contract)
                }
            }
        }
    }

    fun requestViewProof(contractId: Int) {
        viewModelScope.task<OngoingView> {
            request { proofView(contractId) }
            success { _validationProof.value = Event(it) }
        }
    }

    private fun setTimer(contract: OngoingContractItem) {
        timer?.cancel()
        // For example, a tick of 90 makes a 90,000 ms timer with 1,000 ms ticks. Each tick lowers
        // the stored seconds by one, clamped at 0, and onFinish reloads the list.
        val tick = contract.remainingTime.get()
        if (tick <= 0) {
            // An already expired contract triggers a reload instead of a countdown.
            fetchOngoingTickets()
        } else {
            val countTimer =
                object : CountDownTimer(tick * 1000, 1000) {
                    override fun onFinish() {
                        fetchOngoingTickets()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // The contract's own counter is updated in place, so views reading the
                        // item see the live value.
                        contract.remainingTime.set(
                            maxOf(contract.remainingTime.get() - 1, 0L),
                        )
                    }
                }
            timer = countTimer
            countTimer.start()
        }
    }

    companion object {
        const val MAX_VALIDATION_RETRY = 1
    }
}
