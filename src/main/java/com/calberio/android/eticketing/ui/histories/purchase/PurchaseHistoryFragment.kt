package com.calberio.android.eticketing.ui.histories.purchase

import android.os.Bundle
import android.view.View
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.PurchaseHistoryFragmentBinding
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.histories.historyAdapter
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.android.mticket.commons.ui.DividerItemDecoration
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Displays the user's past purchases. */
class PurchaseHistoryFragment :
    CoreDataFragment<PurchaseHistoryFragmentBinding, PurchaseHistoryViewModel>(
        layout = R.layout.purchase_history_fragment,
        titleRes = R.string.mTicket_orders_history_title
    ) {

    override val viewModel: PurchaseHistoryViewModel by viewModel()

    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<HistoryItem>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = historyAdapter(view.context) {}
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ticketsList.adapter = adapter
            listSeparator = DividerItemDecoration(view.context, 1)
            pullRefresh.setOnRefreshListener {
                pullRefresh.isRefreshing = false
                viewModel.loadHistory()
            }
        }
    }

    override fun PurchaseHistoryViewModel.registerUI() {
        purchaseHistory.observe(viewLifecycleOwner) { adapter.items = it }
        error.observe(viewLifecycleOwner) { message ->
            message?.let { context?.displayDismissableError(it.title, it.description) }
        }
        dismissableError.observeEvent(viewLifecycleOwner) {
            context?.displayDismissableError(it.title, it.description)
        }
    }
}
