/*
 * Shows the payment form in a WebView and turns its outcome into a dialog and a navigation step.
 * onCreate hands the form to the view model only when it has no state yet, so a recreated fragment
 * keeps the state already reached. Each page start goes to the view model, which sets the payment
 * state by URL prefix. The observer reacts once: on success it updates the shared e-ticket view
 * model, and after the dialog it closes the buy flow or goes back one screen.
 */
package com.calberio.android.eticketing.ui.payments

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.PaymentResponseType
import com.calberio.android.eticketing.data.PaymentState
import com.calberio.android.eticketing.databinding.PaymentConfirmationFragmentBinding
import com.calberio.android.eticketing.ui.buys.BuyTicketsFragment
import com.calberio.android.eticketing.ui.common.EticketViewModel
import com.calberio.core.util.CoreDataFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The payment page of a [PaymentForm] (its HTML, or its URL). Landing on the form's success page
 * completes the purchase: the e-ticketing home is told, and the buy flow closes; the rejected and
 * cancel pages say the payment did not go through and return to the basket.
 */
class PaymentConfirmationFragment : CoreDataFragment<PaymentConfirmationFragmentBinding, PaymentConfirmationViewModel>(
    R.layout.payment_confirmation_fragment, R.string.eticketing_payment_title
) {

    override val viewModel: PaymentConfirmationViewModel by viewModel()
    private val eticketViewModel: EticketViewModel by sharedViewModel()

    /** Whether the outcome was already acted on, so a new view does not act on it again. */
    private var outcomeHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives recreation, and initializing it again would reset the state to
        // the form's initial one.
        if (viewModel.paymentState.value == null) {
            viewModel.initWith(requireNotNull(requireArguments().getParcelable<PaymentForm>(ARG_FORM)))
        }
    }

    override fun PaymentConfirmationViewModel.registerUI() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // The URL is checked when a page starts rather than when it finishes, so a redirect to
            // an outcome page is seen as soon as navigation begins.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.isLoading = true
                onPageLoaded(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.isLoading = false
            }
        }
        // The form loads only while payment is still required, so a view recreated after an
        // outcome does not show the form again.
        if (paymentState.value == PaymentState.PAYMENT_REQUIRED) {
            // In HTML mode the markup is loaded with formUrl as its base, so relative links and
            // form posts resolve against it. Any other mode loads nothing.
            when (paymentForm.getMode()) {
                PaymentResponseType.HTML ->
                    binding.webView.loadDataWithBaseURL(paymentForm.formUrl, paymentForm.htmlContent.orEmpty(), "text/html", "utf-8", null)
                PaymentResponseType.URL -> binding.webView.loadUrl(paymentForm.formUrl.orEmpty())
                else -> Unit
            }
        }
        // LiveData replays its last state to every new view. The flag lives in the fragment,
        // outside the view, so the same outcome does not open a second dialog.
        paymentState.observe(viewLifecycleOwner) { state ->
            if (outcomeHandled) return@observe
            when (state) {
                PaymentState.PAYMENT_SUCCESS -> {
                    outcomeHandled = true
                    // Both calls reach the shared view model before the dialog is shown, so the
                    // home learns of the purchase even if the dialog is never answered.
                    eticketViewModel.paymentCompleted()
                    eticketViewModel.registerBuyCompleted()
                    showOutcome(R.string.eticketing_payment_success) { closeBuyFlow() }
                }
                PaymentState.PAYMENT_FAILURE -> {
                    outcomeHandled = true
                    showOutcome(R.string.eticketing_payment_failure) { findNavController().popBack() }
                }
                else -> Unit
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so its button is the way out and
     * then runs before the screen is left.
     */
    private fun showOutcome(message: Int, then: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.eticketing_payment_done) { _, _ -> then() }
            .show()
    }

    /** Back to the screen the buy flow was opened from, at the depth of the back stack it had. */
    private fun closeBuyFlow() {
        val screens = requireActivity().supportFragmentManager
        val depth = requireArguments().getInt(BuyTicketsFragment.ARG_FLOW_DEPTH)
        // Depth 0 pops every back stack entry. Otherwise it pops down to the entry at depth − 1
        // and keeps it; for example, depth 2 leaves entries 0 and 1.
        if (depth == 0) screens.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        else screens.popBackStack(screens.getBackStackEntryAt(depth - 1).id, 0)
    }

    companion object {
        private const val ARG_FORM = "payment_form"

        /**
         * flowDepth is stored under the buy screen's key, and closeBuyFlow later reads it back
         * from this fragment's own arguments.
         */
        fun newInstance(form: PaymentForm, flowDepth: Int) = PaymentConfirmationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_FORM, form)
                putInt(BuyTicketsFragment.ARG_FLOW_DEPTH, flowDepth)
            }
        }
    }
}
