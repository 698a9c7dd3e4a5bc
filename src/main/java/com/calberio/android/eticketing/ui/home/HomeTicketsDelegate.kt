/*
 * Builds the list delegate that inflates one ticket card for each HomeTicket in a home list and
 * binds that ticket to the card.
 */
package com.calberio.android.eticketing.ui.home

import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.android.eticketing.databinding.HomeBottomSheetItemTicketBinding
import com.calberio.core.feature.home.HomeItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The card row of a ticket in use; a tap on it gives the ticket to [onClick].
 */
internal fun eTicketingDelegate(onClick: (HomeTicket) -> Unit) =
    adapterDelegateViewBinding<HomeTicket, HomeItem, HomeBottomSheetItemTicketBinding>({ inflater, parent ->
        HomeBottomSheetItemTicketBinding.inflate(inflater, parent, false)
    }) {
        // Set once per view holder, but item is read at tap time, so a recycled card reports the
        // ticket it is bound to at that moment.
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.item = item
            binding.executePendingBindings()
        }
    }
