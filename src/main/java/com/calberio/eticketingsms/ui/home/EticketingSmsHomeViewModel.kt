/*
 * Holds the state for a screen that lists SMS ticket products and builds the SMS intent to buy
 * one. Construction starts the single product fetch, and task toggles isLoading around it. A
 * success clears hasError and publishes the list. A failure sets hasError and posts an error
 * message with an icon, a text and a retry listener that runs the same fetch again. composeSms
 * does not touch any of this state.
 */
package com.calberio.eticketingsms.ui.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.eticketingsms.R
import com.calberio.eticketingsms.domain.GetProductsUseCase
import com.calberio.eticketingsms.ui.model.EticketingSmsMessage
import com.calberio.eticketingsms.ui.model.SmsItem.SmsItemProduct
import com.calberio.sdk.result.NetworkCallException
import java.io.IOException

internal class EticketingSmsHomeViewModel(val handle: SavedStateHandle, private val getProducts: GetProductsUseCase) : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    private var _error: MutableLiveData<EticketingSmsMessage> = MutableLiveData()
    private val _hasError: MutableLiveData<Boolean> = MutableLiveData()
    private val _products = MutableLiveData<List<SmsItemProduct>>()

    val isLoading: LiveData<Boolean> get() = _isLoading
    val error: LiveData<EticketingSmsMessage> get() = _error
    val hasError: LiveData<Boolean> get() = _hasError
    val products: LiveData<List<SmsItemProduct>> get() = _products

    init {
        // The fetch runs once per ViewModel rather than per view, and LiveData keeps the last
        // value, so a recreated fragment sees the current state without reloading.
        fetchProducts()
    }

    private fun fetchProducts() {
        // Loads the products for the mode stored in the saved state; on failure, retry fetches again
        viewModelScope.task(loading = _isLoading) {
            request {
                // If the saved state has no mode argument, the use case still runs, with an empty
                // string.
                getProducts(handle.get<String>(BuyTicketsSmsFragment.ETICKETING_ARG_MODE) ?: "")
            }
            success { list ->
                _hasError.value = false
                _products.value = list
            }
            error { e ->
                processServerError(e) { fetchProducts() }
            }
        }
    }

    fun composeSms(product: SmsItemProduct): Intent {
        val smsPayment = product.smsPayment
        return Intent(Intent.ACTION_SENDTO).apply {
            // The smsto scheme opens an SMS app with the recipient filled in, and sms_body fills
            // in the product's code as the message text.
            data = Uri.parse("smsto:${smsPayment.phoneNumber}")
            putExtra("sms_body", smsPayment.smsCode)
        }
    }

    /**
     * With the default null retry, the message carries no listener.
     */
    private fun processServerError(error: Result.Error, retry: View.OnClickListener? = null) {
        _hasError.value = true
        // Only an IOException counts as a network problem. Any other exception shows the server
        // error, and both keep the same retry listener.
        // The data source wraps every failure in a NetworkCallException: its cause tells a network one
        if (((error.exception as? NetworkCallException)?.cause ?: error.exception) is IOException) {
            _error.value = EticketingSmsMessage(
                    R.drawable.mticket_sms_ic_no_network,
                    R.string.mTicket_sms_no_internet,
                    retry
            )
        } else {
            _error.value = EticketingSmsMessage(
                    R.drawable.mticket_sms_ic_warning,
                    R.string.mTicket_sms_server_error,
                    retry
            )
        }
    }
}
