/*
 * Shows the user's saved cards in a list backed by UserCreditCardViewModel. onViewCreated builds
 * the adapter and wires pull-to-refresh. registerUI pushes each emitted card list into that
 * adapter, turns each delete outcome into a success or failure alert, and starts a load. Tapping
 * delete on a card opens an alert built by cardDeleteHandler for that card.
 */
package com.calberio.android.eticketing.ui.cards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.ProfileCreditCardsFragmentBinding
import com.calberio.android.eticketing.ui.resumes.FormCard
import com.calberio.core.util.CoreDataFragment
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserCreditCardFragment : CoreDataFragment<ProfileCreditCardsFragmentBinding, UserCreditCardViewModel>(
    R.layout.profile_credit_cards_fragment, R.string.eticketing_saved_cards_title
) {

    /**
     * This is cleared along with the fragment's view, so it is only usable while a view exists. It
     * is set again on each onViewCreated.
     */
    private var adapter: AsyncListDifferDelegationAdapter<FormCard> by autoClearedValue()

    override fun UserCreditCardViewModel.registerUI() {
        viewModel.creditCardList.observe(viewLifecycleOwner, Observer { list ->
            adapter.setItems(list)
        })

        viewModel.deleteCardState.observeEvent(viewLifecycleOwner) { success ->
            if (success == false) {
                lifecycleActivity?.alert(null, onDeleteFailedDialog())?.show()
            } else {
                lifecycleActivity?.alert(null, onDeleteSucceededDialog())?.show()
            }
        }

        // This asks for the cards each time the UI is registered; the result arrives through the
        // creditCardList observer above.
        viewModel.retrieveCreditCards()
    }

    override val viewModel: UserCreditCardViewModel by viewModel()

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val creditCardsAdapter = creditCardsAdapter(view.context) { card ->
            lifecycleActivity?.alert(null, cardDeleteHandler(card = card))?.show()
        }
        binding.creditCardsList.adapter = creditCardsAdapter
        // The same instance is kept here so the list observer in registerUI can hand new items to
        // the adapter the RecyclerView is using.
        adapter = creditCardsAdapter

        binding.pullToRefreshLayout.setOnRefreshListener {
            viewModel.retrieveCreditCards()
            // The spinner is cleared right after the call, without waiting for the reload to
            // finish.
            binding.pullToRefreshLayout.isRefreshing = false
        }
    }
}
