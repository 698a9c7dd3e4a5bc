/*
 * Plugs tickets into the shared home feed. Items come from GetHomeTicketsUseCase, and the filter
 * claims ticket and ticket-header items. They are drawn by a delegate whose click opens the
 * ongoing-ticket view, and runs of consecutive tickets are styled as one card.
 */
package com.calberio.android.eticketing.ui.home

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.android.eticketing.data.home.HomeTicketHeader
import com.calberio.android.eticketing.domain.GetHomeTicketsUseCase
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.model.core.data.layouts.HomePanels
import com.ncapdevi.fragnav.NavigationFragment

class HomeItemTicketingDelegate(private val tickets: GetHomeTicketsUseCase, private val ongoingView: GetOngoingTicketsViewUseCase) : HomeItemDelegate {

    override val homePanelName: HomePanels
        get() = HomePanels.ETICKET_IN_USE

    /**
     * Calls the use case directly; its result becomes this panel's items.
     */
    override suspend fun getAdapterItems() = tickets.invoke()

    override fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<HomeItem>>> {
        // A missing QR code is passed on as an empty string.
        return listOf(eTicketingDelegate { ticket ->
            fragment.displayDynamicView(ongoingView(ticket.id, ticket.qrCode.orEmpty()))
        })
    }

    override fun getFilter(item: HomeItem): Boolean {
        // Only items of these two types are handled by this delegate.
        return item is HomeTicket || item is HomeTicketHeader
    }

    /**
     * Replaces the item at index with a copy carrying card options and leaves non-ticket items
     * untouched. A header and top divider appear only when the item above is not a ticket, null
     * included. A footer and bottom divider appear only when the item below is not a ticket. Three
     * tickets in a row thus form one card: the first has the header, the middle has neither, the
     * last has the footer.
     */
    override fun setCustomCardOptions(list: MutableList<HomeItem>, index: Int, aboveItem: HomeItem?, belowItem: HomeItem?) {
        val item = list[index]

        if (item is HomeTicket) {
            val itemAbove = aboveItem is HomeTicket
            val itemBelow = belowItem is HomeTicket

            list[index] = item.copy(
                cardOptions = HomeItem.CardOptions(
                    displayHeader = !itemAbove,
                    displayFooter = !itemBelow,
                    allowImplicitRecordingDispatch = true,
                    allowCardRecording = true,
                    displayAboveDivider = !itemAbove,
                    displayBelowDivider = !itemBelow,
                    position = 8
                )
            )
        }
    }
}
