/*
 * Shows the user's past validations as a list that the view model fills, and shows a validation's
 * proof when its row is tapped. onViewCreated builds the adapter and hooks pull-to-refresh to a
 * forced reload. registerUI ties three view model streams to the screen: the history list, proof
 * views to show, and errors the user can dismiss.
 */
package com.calberio.android.eticketing.ui.histories.validations

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.ValidationHistoryFragmentBinding
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.histories.historyAdapter
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.android.mticket.commons.ui.DividerItemDecoration
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Displays past validations. */
internal class ValidationHistoryFragment :
    CoreDataFragment<ValidationHistoryFragmentBinding, ValidationHistoryViewModel>(
        layout = R.layout.validation_history_fragment,
        titleRes = R.string.mTicket_tickets_in_use_your_validations
    ) {

    override val viewModel: ValidationHistoryViewModel by viewModel()
    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<HistoryItem>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click callback only acts on validation rows; any other history item type is ignored.
        adapter = historyAdapter(view.context) {
            when (it) {
                // display validation proof if selected
                is HistoryItem.Validation -> {
                    viewModel.requestViewProof(it)
                }
                else -> {}
            }
        }
        binding.apply {
            ticketsList.adapter = adapter
            // The divider is handed to the layout through a binding variable, not added to the
            // list in code.
            listSeparator = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
            pullRefresh.setOnRefreshListener {
                // The swipe spinner is cleared at once, so this indicator never waits for the
                // reload to finish.
                pullRefresh.isRefreshing = false
                // The label picks the fragment's view model inside the binding's apply scope; this
                // call passes true, while status-driven loads pass false.
                this@ValidationHistoryFragment.viewModel.loadValidations(true)
            }
        }
    }

    override fun ValidationHistoryViewModel.registerUI() {
        validationHistory.observe(viewLifecycleOwner) {
            // Each emitted list replaces the adapter's items whole; an empty list clears the rows.
            adapter.items = it
        }
        // observes new request view
        validationProof.observeEvent(viewLifecycleOwner) { view ->
            displayDynamicView(view)
        }
        dismissableError.observeEvent(viewLifecycleOwner) {
            // If the fragment has no context when the event arrives, the error is dropped without
            // being shown.
            this@ValidationHistoryFragment.context?.displayDismissableError(it.title, it.description)
        }
    }
}
