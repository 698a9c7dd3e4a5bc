/*
 * Loads the purchase or invoice history while the service is up, driven by the status changes from
 * TicketingBaseViewModel. The withInvoice setter reloads on a change, and each load checks its
 * source again when it finishes, so a list from a source that has since been left is never shown.
 * An empty result sets a no-history message, and a failure becomes a full error or a dismissable
 * one depending on whether rows are already shown.
 */
package com.calberio.android.eticketing.ui.histories.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.domain.GetPurchaseHistoryUseCase
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.util.coroutines.task

/**
 * The user's purchases, or its invoices when [withInvoice], grouped by day.
 */
class PurchaseHistoryViewModel(
    stateDelegate: TicketingStateDelegate,
    private val getPurchaseHistory: GetPurchaseHistoryUseCase
) : TicketingBaseViewModel(stateDelegate) {

    /** Changing the source reloads the list from it. */
    var withInvoice = false
        set(value) {
            // Setting the same value does nothing, so setting it again in onCreate after rotation
            // does not reload.
            if (field == value) return
            field = value
            // While the service is down, the load is left to the next status change that reports
            // it up.
            if (isServiceUp) loadHistory()
        }
    /**
     * Mirrors the last reported status and gates reloads from the setter.
     */
    private var isServiceUp = false

    private val _purchaseHistory = MutableLiveData<List<HistoryItem>>()
    val purchaseHistory: LiveData<List<HistoryItem>> get() = _purchaseHistory

    init {
        initBase()
    }

    /**
     * Each status change with the service up reloads the history.
     */
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        isServiceUp = eticketStatus?.isUp == true
        if (isServiceUp) {
            loadHistory()
        } else {
            // Passes whether rows are already shown.
            setServiceDown(!purchaseHistory.value.isNullOrEmpty())
        }
    }

    fun loadHistory() {
        viewModelScope.task(loading = mutableLoading) {
            // The source is captured at launch so that the result can be checked against the
            // current source when it arrives.
            val source = withInvoice
            request { getPurchaseHistory(source) }
            success {
                // A list from a source since left is dropped.
                if (source != withInvoice) return@success
                _purchaseHistory.value = it
                // An empty list still replaces the old rows and also sets the no-history message.
                if (it.isEmpty()) setError(EticketMessage(description = R.string.mTicket_orders_history_no_history))
            }
            error {
                // The retry handler loads the history again; a failure with no rows yet replaces
                // the content, and one with rows keeps them and shows a dismissable message.
                processServerError2(it, { loadHistory() }) { message ->
                    if (purchaseHistory.value.isNullOrEmpty()) setError(message) else setDismissableError(message)
                }
            }
        }
    }
}
