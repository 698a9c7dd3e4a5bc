/*
 * Turns a request to validate a ticket or open a door into a one-shot gesture event, then builds
 * validation data in a coroutine once the gesture's data comes back. The validation gesture's type
 * picks the path: AUTO builds at once, while the other handled types publish the contract and
 * later read it back from the same LiveData in doValidate. Door opening follows the same two-step
 * path through requestOpenDoorGesture and doOpenDoor, using its own gesture for formatting. The
 * request LiveData fields therefore also hold the pending contract, so each do-call works only
 * after its matching request call.
 */
package com.calberio.android.eticketing.ui.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.ValidationData
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import com.calberio.android.eticketing.domain.ProvideValidationDataUseCase
import com.calberio.android.eticketing.domain.payment.PaymentCompleted
import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.bilettique.IPaymentCompleted
import com.calberio.sdk.data.commons.NoPositionException
import com.calberio.sdk.result.Event

/**
 * The two gestures are used separately: validationGesture formats validation payloads and picks
 * the request path, and openDoorGesture only formats door-opening payloads.
 */
class EticketViewModel(
    stateDelegate: TicketingStateDelegate,
    private val buildValidation: ProvideValidationDataUseCase,
    private val deviceEligibility: GetDeviceEligibilityStatusUseCase,
    private val parse: ValidationActParser,
    val validationGesture: ValidationGesture,
    val openDoorGesture: ValidationGesture,
    private val paymentCompleted: IPaymentCompleted? = null
) : TicketingBaseViewModel(stateDelegate) {

    private val _buyCompletedEvent = MutableLiveData<Event<Unit>>()
    private val _reloadContractEvent = MutableLiveData<Event<Unit>>()
    private val _validationActRequested = MutableLiveData<Event<ValidationContract>>()
    private val _nfcGestureRequested = MutableLiveData<Event<ValidationContract>>()
    private val _qrCodeScanRequested = MutableLiveData<Event<ValidationContract>>()
    /**
     * Exposed only inside the module, unlike most of the other streams.
     */
    internal val qrCodeScanRequested: LiveData<Event<ValidationContract>> = _qrCodeScanRequested
    private val _openDoorGestureRequested = MutableLiveData<Event<ValidationContract>>()
    private val _openDoorActPerformed = MutableLiveData<Event<ValidationData>>()
    private val _validationActPerformed = MutableLiveData<Event<ValidationData>>()
    private val _transferActPerformed = MutableLiveData<Event<ValidationData>>()
    private val _validationActOnError = MutableLiveData<Event<EticketMessage>>()

    init {
        // Runs the base class setup once, when the view model is built.
        initBase()
    }

    val buyCompletedEvent: LiveData<Event<Unit>> get() = _buyCompletedEvent
    val reloadContractEvent: LiveData<Event<Unit>> get() = _reloadContractEvent
    val validationActRequested: LiveData<Event<ValidationContract>> get() = _validationActRequested

    internal val nfcGestureRequested: LiveData<Event<ValidationContract>> get() = _nfcGestureRequested
    val openDoorGestureRequested: LiveData<Event<ValidationContract>> get() = _openDoorGestureRequested
    val openDoorActPerformed: LiveData<Event<ValidationData>> get() = _openDoorActPerformed
    val validationActPerformed: LiveData<Event<ValidationData>> get() = _validationActPerformed
    val transferActPerformed: LiveData<Event<ValidationData>> get() = _transferActPerformed
    val validationActOnError: LiveData<Event<EticketMessage>> get() = _validationActOnError

    fun isDeviceEligible(context: Context): Boolean {
        return deviceEligibility(context)
    }

    /**
     * Fires two events, so observers that react to a purchase and observers that reload the
     * contract list both respond to one call.
     */
    fun registerBuyCompleted() {
        _buyCompletedEvent.value = Event(Unit)
        _reloadContractEvent.value = Event(Unit)
    }

    fun requestValidationGesture(item: ValidationContract) {
        when (validationGesture.type) {
            ValidationGesture.Type.AUTO ->
                onValidationActPerformed(validationGesture.format(""), item)
            ValidationGesture.Type.CUSTOM ->
                _validationActRequested.value = Event(item)
            ValidationGesture.Type.QRCODE ->
                _qrCodeScanRequested.value = Event(item)
            ValidationGesture.Type.NFC ->
                _nfcGestureRequested.value = Event(item)
            else -> {}
        }
    }

    fun requestOpenDoorGesture(item: ValidationContract) {
        _openDoorGestureRequested.value = Event(item)
    }

    /**
     * Which stored contract is read depends on the gesture type at call time. If no request of
     * that type has been made, the LiveData value is null and the call returns without work.
     */
    fun doValidate(data: String) {
        when (validationGesture.type) {
            ValidationGesture.Type.CUSTOM -> {
                val item = _validationActRequested.value?.peekContent() ?: return
                onValidationActPerformed(validationGesture.format(data), item)
            }
            ValidationGesture.Type.QRCODE -> {
                val item = _qrCodeScanRequested.value?.peekContent() ?: return
                onValidationActPerformed(validationGesture.format(data), item)
            }
            ValidationGesture.Type.NFC -> {
                val item = _nfcGestureRequested.value?.peekContent() ?: return
                onValidationActPerformed(validationGesture.format(data), item)
            }

            else -> {

            }
        }
    }

    /**
     * Builds the data from the contract's id and quantity plus the parsed gesture data. On
     * success, a contract whose correspondence flag is true is reported as a transfer, and any
     * other contract is reported as a validation.
     */
    private fun onValidationActPerformed(data: String, validation: ValidationContract) {
        viewModelScope.task<ValidationData> {
            request {
                buildValidation(validation.id, validation.quantity, parse(data))
            }
            success {
                if (validation.correspondence) {
                    _transferActPerformed.value = Event(it)
                } else {
                    _validationActPerformed.value = Event(it)
                }
            }
        }
    }

    fun doOpenDoor(data: String) {
        // Returns quietly when requestOpenDoorGesture has not been called yet, because there is no
        // pending contract to read.
        val item = _openDoorGestureRequested.value?.peekContent() ?: return
        onOpenDoorActPerformed(openDoorGesture.format(data), item)
    }

    /**
     * Same build as for validation, but success always goes to the open-door stream and failures
     * become messages.
     */
    private fun onOpenDoorActPerformed(data: String, validation: ValidationContract) {
        viewModelScope.task<ValidationData> {
            request {
                buildValidation(validation.id, validation.quantity, parse(data))
            }
            success {
                _openDoorActPerformed.value = Event(it)
            }

            error {
                // A missing position has its own message; any other failure is said as the
                // service being down.
                when {
                    it.exception is NoPositionException -> {
                        val message = EticketMessage(
                            title = R.string.mTicket_position_needed_title,
                            description = R.string.mTicket_position_needed_description,
                            actionLabel = R.string.close
                        )
                        // The message is both set as a dismissable error in the shared state and
                        // sent as a one-shot event, so screens watching either channel can show
                        // it.
                        setDismissableError(message)
                        _validationActOnError.value = Event(message)
                    }
                    else -> onValidationActError()
                }
            }
        }
    }

    /**
     * Status changes are ignored by this view model.
     */
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {

    }

    /**
     * Public so screens can report their own gesture failures with the same service-down message,
     * which has only a description.
     */
    fun onValidationActError() {
        val message = EticketMessage(description = R.string.mticket_service_down)
        _validationActOnError.value = Event(message)
    }

    /**
     * Triggers only when the injected object is a PaymentCompleted; a null or any other
     * implementation makes this call do nothing.
     */
    fun paymentCompleted() {
        (paymentCompleted as? PaymentCompleted)?.trigger()
    }
}
