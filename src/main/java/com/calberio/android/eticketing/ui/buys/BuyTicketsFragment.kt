package com.calberio.android.eticketing.ui.buys

import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.BuyTicketsFragmentBinding
import com.calberio.core.util.CoreDataFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.scope.emptyState

/**
 * The products the user can buy; the view model reads its mode from the arguments' saved state.
 */
class BuyTicketsFragment : CoreDataFragment<BuyTicketsFragmentBinding, BuyTicketsViewModel>(
    layout = R.layout.buy_tickets_fragment
) {

    override val viewModel: BuyTicketsViewModel by viewModel(state = emptyState())

    override fun BuyTicketsViewModel.registerUI() {
        loadFilters()
    }
}
