/*
 * Loads the user's validation history and the proof view for a chosen validation, and exposes both
 * as LiveData for the history screen. Status changes from the state delegate start the flow: when
 * the e-ticket service is up the history is fetched, otherwise the service-down state is set. Load
 * results go to validationHistory, and failures become either a full-screen error or a dismissable
 * one. The choice depends on whether a list is already on screen. Proof requests publish one Event
 * per successful lookup.
 */
package com.calberio.android.eticketing.ui.histories.validations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.domain.GetValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.RetryHandler
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import org.koin.core.component.inject

internal class ValidationHistoryViewModel(
    private val getValidations: GetValidationsHistoryUseCase,
    stateDelegate: TicketingStateDelegate
) : TicketingBaseViewModel(stateDelegate) {
    /**
     * The proof use case comes from Koin injection, not from the constructor like the history use
     * case.
     */
    private val proofView: GetValidationProofViewUseCase by inject()

    private val _validationHistory = MediatorLiveData<List<HistoryItem>>()
    val validationHistory: LiveData<List<HistoryItem>> = _validationHistory

    private val _validationProof = MutableLiveData<Event<OngoingView>>()
    val validationProof: LiveData<Event<OngoingView>> = _validationProof

    init {
        initBase()
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        if (eticketStatus?.isUp == true) {
            loadValidations(false)
        } else {
            // The flag is true only when a list is already shown: three items give true, while
            // null or an empty list give false.
            setServiceDown(!validationHistory.value.isNullOrEmpty())
        }
    }

    fun loadValidations(refresh: Boolean) {
        // The task drives mutableLoading while the request runs.
        viewModelScope.task(
            loading = mutableLoading
        ) {
            request {
                getValidations(refresh)
            }
            success {
                _validationHistory.value = it
                // An empty result is still stored so the list clears, and then the no-history
                // message is set as the error.
                if (it.isEmpty()) setError(EticketMessage(description = R.string.mTicket_ticket_history_no_history))
            }
            error {
                processServerError(it, object : RetryHandler {
                    override fun onRetry() {
                        // A retry repeats the load with the same refresh flag as the failed call.
                        loadValidations(refresh)
                    }
                }) {
                    // With nothing shown, the error takes the screen; over an existing list it is
                    // shown as a dismissable message, so the old items stay visible.
                    if (validationHistory.value.isNullOrEmpty()) {
                        setError(it)
                    } else {
                        setDismissableError(it)
                    }
                }
            }
        }
    }

    fun requestViewProof(validation: HistoryItem.Validation) {
        viewModelScope.task {
            request {
                proofView(validation)
            }
            success {
                // Each successful lookup is wrapped in a new Event, so the fragment's observeEvent
                // gets one Event per tap.
                _validationProof.value = Event(it)
            }
        }
    }
}
