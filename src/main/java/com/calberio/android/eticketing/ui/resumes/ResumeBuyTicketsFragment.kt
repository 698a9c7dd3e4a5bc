/*
 * Shows a basket before payment and lets the user pick how to pay. The basket arrives through
 * newInstance into a field, and onCreate hands it once to ResumePaymentViewModel, which then owns
 * it. registerUI builds the product list and a ConcatAdapter of billing lines, saved cards, an
 * other-card row and a remember checkbox. The refreshPaymentMeans closure is set in registerUI and
 * called from selectCard and the card observer; it rebuilds the payment rows from the view model's
 * selectedCard. Paying goes through the view model: its form event opens the payment page and its
 * errors show in a dialog.
 */
package com.calberio.android.eticketing.ui.resumes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.CreditCardItemBinding
import com.calberio.android.eticketing.databinding.LineBillingAddressBinding
import com.calberio.android.eticketing.databinding.OtherPaymentMeansBinding
import com.calberio.android.eticketing.databinding.RegisterPaymentMeansBinding
import com.calberio.android.eticketing.databinding.ResumeBuyTicketsFragmentBinding
import com.calberio.android.eticketing.databinding.ResumeBuyTicketsItemBinding
import com.calberio.android.eticketing.ui.buys.BuyTicketsFragment
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationFragment
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The basket before payment: its lines and total, the billing address when the app asks for one,
 * the saved cards or another card (which may be remembered), the terms to accept and the pay
 * button. Paying opens the payment page.
 */
class ResumeBuyTicketsFragment : CoreDataFragment<ResumeBuyTicketsFragmentBinding, ResumePaymentViewModel>(
    R.layout.resume_buy_tickets_fragment, R.string.eticketing_resume_title
) {

    override val viewModel: ResumePaymentViewModel by viewModel()

    /** Set by [newInstance]; the view model keeps it once given. */
    private var basket: BuyBasket? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The basket lives only in this field and not in the arguments, so it is given to the view
        // model only when the view model holds none yet. A view model that survived keeps its own
        // state.
        basket?.let { if (!viewModel.isInitialized()) viewModel.initWith(it) }
        // With neither a new basket nor a held one, such as when the fragment is rebuilt without
        // newInstance, there is nothing to pay and the screen goes back.
        if (!viewModel.isInitialized()) findNavController().popBack()
    }

    override fun ResumePaymentViewModel.registerUI() {
        val hasBillingAddress = resources.getBoolean(R.bool.eticketing_has_billing_address)
        val billing = BindingListAdapter<String, LineBillingAddressBinding>(LineBillingAddressBinding::inflate) { text = it }
        val cards = BindingListAdapter<FormCard, CreditCardItemBinding>(CreditCardItemBinding::inflate) { card ->
            this.card = card
            // FormCard is a data class, so the selection mark follows equal fields, not the same
            // instance.
            creditCardselected = card == selectedCard
            root.setOnClickListener { selectCard(card) }
        }
        // Always one item, true exactly when no saved card is chosen; tapping the row clears the
        // card choice.
        val otherMeans = BindingListAdapter<Boolean, OtherPaymentMeansBinding>(OtherPaymentMeansBinding::inflate) { selected ->
            otherPaymentMeansSelected = selected
            root.setOnClickListener { selectCard(null) }
        }
        // Always one row, shown by displayOneClick only while no saved card is chosen; the box is
        // read from and written to enableOneClick on each bind.
        val register = BindingListAdapter<Boolean, RegisterPaymentMeansBinding>(RegisterPaymentMeansBinding::inflate) { shown ->
            displayOneClick = shown
            (root as CheckBox).isChecked = enableOneClick.get()
            (root as CheckBox).setOnCheckedChangeListener { _, checked -> enableOneClick.set(checked) }
        }
        // Each setter calls notifyDataSetChanged, so every payment row re-binds and the marks
        // follow selectedCard. A card list that is still null shows no cards.
        refreshPaymentMeans = {
            cards.items = creditCardList.value.orEmpty()
            otherMeans.items = listOf(selectedCard == null)
            register.items = listOf(selectedCard == null)
        }
        binding.resumeProductAdapter = BindingListAdapter<ResumeProductModelView, ResumeBuyTicketsItemBinding>(
            ResumeBuyTicketsItemBinding::inflate
        ) { product = it }.apply { items = this@registerUI.items }
        binding.creditCardAdapter = ConcatAdapter(billing, cards, otherMeans, register)
        // Runs once before any card list arrives, so the other-card and remember rows show from
        // the start.
        refreshPaymentMeans()

        billingAddress.observe(viewLifecycleOwner) {
            // Three lines: the label, then the address's name and email.
            billing.items = listOf(getString(R.string.eticketing_billing_address), it.name, it.email)
        }
        creditCardList.observe(viewLifecycleOwner) { refreshPaymentMeans() }
        binding.buttonPay.setOnClickListener { purchase() }
        paymentFormEvent.observeEvent(viewLifecycleOwner) { form ->
            findNavController().navigate(PaymentConfirmationFragment.newInstance(form, flowDepth))
        }
        dismissableError.observeEvent(viewLifecycleOwner) { message ->
            AlertDialog.Builder(requireContext())
                .apply { message.title?.let { setTitle(it) } }
                .setMessage(message.description)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        // Fetched only when the view model holds nothing yet, so a recreated view reuses what was
        // loaded.
        if (hasBillingAddress && billingAddress.value == null) fetchBillingAddress()
        if (creditCardList.value == null) fetchCreditCardsList()
    }

    /**
     * A no-op until registerUI sets it; selectCard relies on that order.
     */
    private var refreshPaymentMeans: () -> Unit = {}

    private fun selectCard(card: FormCard?) {
        viewModel.selectedCard = card
        // Choosing a saved card turns remembering off, since the remember row only shows for
        // another card.
        if (card != null) viewModel.enableOneClick.set(false)
        refreshPaymentMeans()
    }

    private val flowDepth: Int
        get() = requireArguments().getInt(BuyTicketsFragment.ARG_FLOW_DEPTH)

    companion object {
        // Only the depth goes into the arguments; the basket stays in the field.
        fun newInstance(basket: BuyBasket, flowDepth: Int) = ResumeBuyTicketsFragment().apply {
            this.basket = basket
            arguments = Bundle().apply { putInt(BuyTicketsFragment.ARG_FLOW_DEPTH, flowDepth) }
        }
    }
}

/** A list of [T] shown each with a data binding [B]. */
private class BindingListAdapter<T, B : ViewDataBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val bind: B.(T) -> Unit
) : RecyclerView.Adapter<BindingListAdapter.Holder<B>>() {

    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    var items: List<T> = emptyList()
        set(value) {
            field = value
            /**
             * Replacing the list redraws every row, since no diff is made.
             */
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<B>, position: Int) {
        holder.binding.bind(items[position])
        // Applies the new values at once, so the row is laid out with its data rather than a frame
        // later.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size
}
