package com.calberio.android.eticketing.ui.profile

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.data.profile.TicketingProfileItem

/**
 * Selection callback for the chooser rows. The adapter is read through a function, so it can be
 * assigned after this handler is built.
 */
class TicketingProfileCardSelectionHandler(
    private val adapter: () -> AsyncListDifferDelegationAdapter<TicketingProfileItem>,
    private val onProfileSelected: (TicketingProfileChooseItem) -> Unit
) : (TicketingProfileChooseItem, Boolean) -> Unit {
    override fun invoke(chooseItem: TicketingProfileChooseItem, isChecked: Boolean) {
        adapter().apply {
            // Only choose items are kept; the one matching the selection becomes the checked one
            items = items.mapNotNull { item ->
                (item as? TicketingProfileChooseItem)?.copy(checked = item.id == chooseItem.id)
            }
        }

        // Runs even when the chosen item was already checked.
        onProfileSelected(chooseItem)
    }
}
