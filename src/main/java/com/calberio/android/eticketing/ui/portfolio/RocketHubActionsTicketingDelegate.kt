/*
 * Turns each entry of the ticketing action provider into a hub menu item, and a tap runs the
 * entry's action from the given fragment. A fragment action pushes a new instance of that
 * fragment, with its bundle, onto the navigation stack. An intent action starts the intent.
 */
package com.calberio.android.eticketing.ui.portfolio

import com.calberio.android.eticketing.data.menu.BottomSheetActionItemProvider
import com.calberio.android.eticketing.data.products.BottomSheetAction
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Adds the ticketing menu entries (histories, travel guide, terms) to the actions hub.
 */
class RocketHubActionsTicketingDelegate(private val portfolioItems: BottomSheetActionItemProvider) : RocketHubActionsDelegate {

    /**
     * Entries are read again, with the fragment's context, each time the hub asks for its actions.
     */
    override fun getActions(fragment: NavigationFragment): List<BottomSheetMenuItem> =
        portfolioItems.getItems(fragment.requireContext()).map { item ->
            BottomSheetMenuItem(item.title) {
                when (val action = item.action) {
                    is BottomSheetAction.OpenFragment ->
                        fragment.findNavController().navigate(action.fragment.newInstance(), action.bundle)
                    is BottomSheetAction.OpenIntent -> fragment.startActivity(action.intent)
                }
            }
        }
}
