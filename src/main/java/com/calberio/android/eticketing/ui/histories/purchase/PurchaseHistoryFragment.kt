/*
 * Shows either the user's purchases or the user's invoices. The source is set on the view model in
 * onCreate, taken from the argument or, when there is none, from the resource; the view model then
 * loads the list whenever the service is up. The list, the full-screen errors and the dismissable
 * errors are observed in registerUI, and pulling to refresh reloads the list. A tapped invoice is
 * downloaded on the IO dispatcher, shared through a FileProvider and opened in a chooser, and any
 * failure shows a toast.
 */
package com.calberio.android.eticketing.ui.histories.purchase

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.PurchaseHistoryFragmentBinding
import com.calberio.android.eticketing.domain.DownloadInvoiceUseCase
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.histories.historyAdapter
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.android.mticket.commons.ui.DividerItemDecoration
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Displays the user's past purchases, or its invoices ([ARG_WITH_INVOICE], by default
 * R.bool.eticketing_orders_history_with_invoices); a tapped invoice is downloaded and opened.
 */
class PurchaseHistoryFragment :
    CoreDataFragment<PurchaseHistoryFragmentBinding, PurchaseHistoryViewModel>(
        layout = R.layout.purchase_history_fragment,
        titleRes = R.string.mTicket_orders_history_title
    ) {

    override val viewModel: PurchaseHistoryViewModel by viewModel()
    /**
     * This use case downloads an invoice by id and returns the file inside a Result.
     */
    private val downloadInvoice by inject<DownloadInvoiceUseCase>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An explicit argument wins over the resource; a changed value makes the view model reload
        // only when the service is up.
        viewModel.withInvoice = arguments?.takeIf { it.containsKey(ARG_WITH_INVOICE) }?.getBoolean(ARG_WITH_INVOICE)
            ?: resources.getBoolean(R.bool.eticketing_orders_history_with_invoices)
    }

    /**
     * The adapter is cleared with the view, so it must not be used after onDestroyView.
     */
    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<HistoryItem>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only invoice rows open anything; taps on purchase and validation rows are ignored.
        adapter = historyAdapter(view.context) { if (it is HistoryItem.Invoice) openInvoice(it) }
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ticketsList.adapter = adapter
            listSeparator = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
            pullRefresh.setOnRefreshListener {
                // The pull spinner is cleared at once; the reload goes through loadHistory like
                // every other load.
                pullRefresh.isRefreshing = false
                viewModel.loadHistory()
            }
        }
    }

    override fun PurchaseHistoryViewModel.registerUI() {
        purchaseHistory.observe(viewLifecycleOwner) { adapter.items = it }
        // A null message shows nothing.
        error.observe(viewLifecycleOwner) { message ->
            message?.let { context?.displayDismissableError(it.title, it.description) }
        }
        dismissableError.observeEvent(viewLifecycleOwner) {
            context?.displayDismissableError(it.title, it.description)
        }
    }

    /** Downloads the invoice to a file and hands it to a viewer. */
    private fun openInvoice(invoice: HistoryItem.Invoice) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Once the fragment is detached, the launch ends here and nothing is downloaded.
            val context = context ?: return@launch
            // The download runs on the IO dispatcher, so it stays off the main thread.
            when (val file = withContext(Dispatchers.IO) { downloadInvoice(invoice.id) }) {
                is Result.Success -> {
                    // The authority must match a FileProvider declared under this package name
                    // plus ".invoices", or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".invoices", file.data)
                    // The read grant lets the chosen viewer open the content URI without file
                    // access of its own.
                    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        // If no app can open a PDF, startActivity throws, and the toast below is
                        // shown instead.
                        startActivity(Intent.createChooser(intent, null))
                    } catch (e: Exception) {
                        Toast.makeText(context, R.string.eticketing_invoice_download_failed, Toast.LENGTH_SHORT).show()
                    }
                }
                is Result.Error ->
                    Toast.makeText(context, R.string.eticketing_invoice_download_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /** Boolean argument: list the invoices rather than the contracts bought. */
        const val ARG_WITH_INVOICE = "withInvoice"
    }
}
