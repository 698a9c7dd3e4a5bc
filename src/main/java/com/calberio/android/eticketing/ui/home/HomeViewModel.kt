/*
 * Tracks whether the user must agree to the terms. Each status change posts a one-shot event that
 * is true only when the ticket status is REQUEST_USER_AGREEMENT. accept and denied record the
 * user's answer.
 */
package com.calberio.android.eticketing.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.android.eticketing.data.CguState
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.domain.CguAgreementUseCase
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.sdk.result.Event

class HomeViewModel(stateDelegate: TicketingStateDelegate, private val cgu: CguAgreementUseCase) : TicketingBaseViewModel(stateDelegate) {

    private val _requestCgu = MutableLiveData<Event<Boolean>>()
    val requestCgu: LiveData<Event<Boolean>> get() = _requestCgu

    init {
        initBase()
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        // An event is posted on every status change, false included, so observers must check the
        // value.
        _requestCgu.value = Event(eticketStatus == EticketStatus.REQUEST_USER_AGREEMENT)
    }

    fun accept() {
        cgu(CguState.ACCEPT)
        // Refreshes after accepting so a new status replaces the agreement request; denied does
        // not refresh.
        refreshStatus(null)
    }

    fun denied() {
        cgu(CguState.DENIED)
    }
}
