/*
 * Holds the payment form, and a state that starts at the form's own state and moves to success or
 * failure as pages load. initWith must run before onPageLoaded, because paymentForm is lateinit
 * and reading it earlier throws. Success is tested first, so a URL that matches both the success
 * prefix and another prefix counts as success.
 */
package com.calberio.android.eticketing.ui.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.PaymentState

/**
 * Follows the payment form the user fills in: the page it lands on tells how the payment ended.
 */
class PaymentConfirmationViewModel : ViewModel() {

    lateinit var paymentForm: PaymentForm
        private set

    private val _paymentState = MutableLiveData<PaymentState>()
    val paymentState: LiveData<PaymentState> get() = _paymentState

    fun initWith(form: PaymentForm) {
        paymentForm = form
        _paymentState.value = form.paymentState
    }

    /**
     * The success page ends the payment as a success, the rejection and cancel pages as a
     * failure; any other page leaves the state as it is.
     */
    fun onPageLoaded(url: String) {
        when {
            paymentForm.successUrl.isPrefixOf(url) -> _paymentState.value = PaymentState.PAYMENT_SUCCESS
            paymentForm.rejectedUrl.isPrefixOf(url) || paymentForm.cancelUrl.isPrefixOf(url) ->
                _paymentState.value = PaymentState.PAYMENT_FAILURE
        }
    }

    /**
     * A null or empty prefix never matches; without this check, startsWith("") would match every
     * URL.
     */
    private fun String?.isPrefixOf(url: String) = !isNullOrEmpty() && url.startsWith(this)
}
