/*
 * Lets the user choose a ticketing profile from a list with pull-to-refresh. registerUI binds the
 * view model's profiles, loading and error LiveData to the list adapter, the refresh spinner and
 * an error panel. List taps and refresh gestures call back into the view model. The adapter is
 * lateinit and only assigned in onViewCreated, so profiles must not reach the observer before
 * then. The current selection is saved each time the fragment stops.
 */
package com.calberio.android.eticketing.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.databinding.ChooseTicketingProfileFragmentBinding
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.actOnRequests
import com.calberio.core.util.CoreFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseTicketingProfileFragment : CoreFragment<ChooseTicketingProfileFragmentBinding, ChooseTicketingProfileViewModel>(
    toolbarTitle = R.string.mTicket_change_profil
) {

    override val viewModel: ChooseTicketingProfileViewModel by viewModel()
    private lateinit var adapter: AsyncListDifferDelegationAdapter<TicketingProfileChooseItem>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ChooseTicketingProfileFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap passes the item's id and its new selected state to the view model.
        adapter = ticketingProfileChooserAdapter { data: TicketingProfileChooseItem, selected: Boolean ->
            viewModel.onProfileSelected(data.id, selected)
        }
        binding.profileRecycler.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadProfiles()
        }
    }

    override fun onStop() {
        // Saving here, before super.onStop, persists the choice whenever the screen leaves the
        // foreground.
        viewModel.saveCurrentSelectedProfile()
        super.onStop()
    }

    override fun ChooseTicketingProfileViewModel.registerUI() {
        profiles.observe(viewLifecycleOwner) { adapter.setItems(it) }
        loading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        // A non-null message hides the main content and fills the error panel with it. Null shows
        // the main content again and hides the panel.
        error.observe(viewLifecycleOwner) { message: EticketMessage? ->
            message?.let {
                binding.mainLayout.isGone = true
                binding.error.root.isVisible = true
                binding.error.setTicketError(it)
            }
            if (message == null) {
                binding.mainLayout.isVisible = true
                binding.error.root.isGone = true
            }
        }
        // The error view's buttons open sign-in or this chooser.
        actOnRequests(this)

    }

}
