/*
 * ViewModel for a payment summary screen that holds a basket, shows its formatted total and item
 * rows, loads the saved cards and the billing address, and sends the purchase request. initWith
 * must run before purchase, because purchase reads the lateinit basket. The form's validity is
 * recomputed whenever the conditions checkbox changes or a billing address arrives. Network calls
 * run through viewModelScope.task, and each failing call gets a RetryHandler that repeats the same
 * call.
 */
package com.calberio.android.eticketing.ui.resumes

import android.content.res.Resources
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.payment.BillingAddress
import com.calberio.android.eticketing.domain.DeleteCreditCardUseCase
import com.calberio.android.eticketing.domain.GetBillingAddressUseCase
import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.domain.RequestPaymentUseCase
import com.calberio.android.eticketing.request.PurchaseItem
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.SavedCardRequest
import com.calberio.android.eticketing.ui.common.RetryHandler
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import com.calberio.sdk.tools.Formats
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ResumePaymentViewModel(
    stateDelegate: TicketingStateDelegate,
    private val getBillingAddress: GetBillingAddressUseCase,
    private val resources: Resources
) : TicketingBaseViewModel(stateDelegate), KoinComponent {

    /**
     * These use cases are resolved lazily through Koin on first access, not passed to the
     * constructor.
     */
    private val getCards: GetSavedCardUseCase by inject()
    private val deleteCard: DeleteCreditCardUseCase by inject()
    private val getPaymentForm: RequestPaymentUseCase by inject()

    lateinit var basket: BuyBasket

    /**
     * Lets callers check whether initWith has run before touching basket, since reading an unset
     * lateinit property throws.
     */
    fun isInitialized() = ::basket.isInitialized

    var totalPriceValue: ObservableField<String> = ObservableField()

    var selectedCard: FormCard? = null

    /**
     * The initial 0 goes straight to the backing field, so totalPriceValue stays empty until
     * initWith assigns an amount, and currency is set by then.
     */
    private var totalPrice = 0
        set(value) {
            field = value
            totalPriceValue.set(Formats.formatPrice(value, this.currency, true))
        }

    var items: List<ResumeProductModelView> = emptyList()

    val enableOneClick = ObservableBoolean(false)
    val acceptConditions = ObservableBoolean(false)

    private val _creditCardList = MutableLiveData<List<FormCard>>()
    private val _paymentFormEvent = MutableLiveData<Event<PaymentForm>>()
    private val _billingAddress = MutableLiveData<BillingAddress>()
    private val _isFormValid = MutableLiveData<Boolean>()

    val creditCardList: LiveData<List<FormCard>>
        get() = _creditCardList

    val paymentFormEvent: LiveData<Event<PaymentForm>>
        get() = _paymentFormEvent

    val billingAddress: LiveData<BillingAddress>
        get() = _billingAddress

    val isFormValid: LiveData<Boolean>
        get() = _isFormValid

    private val currency = "EUR"

    init {
        initBase()
        // Gives isFormValid a value right away, which is false until the conditions are accepted.
        checkFormStatus()
        // Re-checks validity on every toggle of the conditions checkbox.
        acceptConditions.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                checkFormStatus()
            }
        })
    }

    fun fetchBillingAddress() {
        viewModelScope.task {
            request { getBillingAddress() }
            // Only success is handled; storing the address and then re-checking can turn the form
            // valid if the conditions are already accepted.
            success { data ->
                _billingAddress.value = data
                checkFormStatus()
            }
        }
    }

    private fun checkFormStatus() {
        // This resource flag picks the rule: with billing enabled, the form needs a non-null
        // address whose isValid() is true plus accepted conditions; otherwise accepted conditions
        // alone are enough.
        if (resources.getBoolean(R.bool.eticketing_has_billing_address)) {
            _isFormValid.value = _billingAddress.value != null && _billingAddress.value?.isValid() == true && acceptConditions.get()
        } else {
            _isFormValid.value = acceptConditions.get()
        }
    }

    fun fetchCreditCardsList() {
        viewModelScope.task(loading = mutableLoading) {
            request { getCards() }
            success { data -> _creditCardList.value = data }
            // On failure, the retry handler calls this method again.
            error { error ->
                processServerError(error, object : RetryHandler {
                    override fun onRetry() {
                        this@ResumePaymentViewModel.fetchCreditCardsList()
                    }
                }) { setDismissableError(it) }
            }
        }
    }

    fun deleteCreditCard(creditCardId: String) {
        viewModelScope.task(loading = mutableLoading) {
            request { deleteCard(creditCardId) }
            // Reloads the card list after a delete so observers of creditCardList see the card
            // gone.
            success { fetchCreditCardsList() }
            error { error ->
                processServerError(error, object : RetryHandler {
                    override fun onRetry() {
                        this@ResumePaymentViewModel.deleteCreditCard(creditCardId)
                    }
                }) { setDismissableError(it) }
            }
        }
    }

    /**
     * Builds one PurchaseItem per basket item, in basket order, and sends them with the stored
     * total; this throws if initWith has not run.
     */
    fun purchase() {
        val purchaseItems = arrayListOf<PurchaseItem>()
        for (basketItem in basket.items) {
            purchaseItems.add(
                PurchaseItem(
                    basketItem.id,
                    basketItem.providerId,
                    basketItem.quantity,
                    basketItem.originDestination.toODPurchasePair()
                )
            )
        }
        // Reads the mutable property once so that the value put into the request cannot change
        // while the request is being built.
        val selectedCard = this.selectedCard

        sendPurchaseRequest(
            PurchaseRequest(
                purchaseItems,
                totalPrice,
                enableOneClick.get(),
                selectedCard?.let {
                    // With no card selected, the saved-card part of the request is null.
                    SavedCardRequest(it.id, it.expirationDate, it.knownDigits, it.scheme)
                },
                getUserId()?.toString()
            )
        )
    }

    private fun sendPurchaseRequest(purchaseRequest: PurchaseRequest) {
        viewModelScope.task(loading = mutableLoading) {
            request { getPaymentForm(purchaseRequest) }
            // Each successful response is posted as a new Event wrapping the payment form.
            success { data -> _paymentFormEvent.value = Event(data) }
            error { error ->
                processServerError(error, object : RetryHandler {
                    override fun onRetry() {
                        // The retry resends the exact request object, so the total and the card
                        // chosen at purchase time are reused.
                        this@ResumePaymentViewModel.sendPurchaseRequest(purchaseRequest)
                    }
                }) { setDismissableError(it) }
            }
        }
    }

    /**
     * Replaces the basket, the total (which also updates totalPriceValue through its setter) and
     * the item rows, so calling this again resets all three.
     */
    fun initWith(basket: BuyBasket) {
        this.basket = basket
        this.totalPrice = basket.amount
        this.items = basket.items.map { basketItem ->
            ResumeProductModelView(basketItem)
        }
    }

    // Status changes do not affect the payment summary.
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
    }
}
