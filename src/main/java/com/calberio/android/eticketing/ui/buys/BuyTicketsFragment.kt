/*
 * Shows the products of one sub-network for purchase and passes the chosen basket on to the
 * summary screen. When its arguments hold no sub-network, it swaps itself for the sub-network
 * choice before any setup runs. Otherwise registerUI binds the product list to the view model and
 * turns a buy tap into a price computation, whose result opens the summary. It also opens the OD
 * choice, whose answer comes back as a fragment result, and keeps a filters menu entry whose label
 * counts the active filters.
 */
package com.calberio.android.eticketing.ui.buys

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.setFragmentResultListener
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.BuyTicketsFragmentBinding
import com.calberio.android.eticketing.ui.common.actOnRequests
import com.calberio.android.eticketing.ui.filters.FiltersFragment
import com.calberio.android.eticketing.ui.home.HomeViewModel
import com.calberio.android.eticketing.ui.home.showTermsOnRequest
import com.calberio.android.eticketing.ui.od.ODChoiceFragment
import com.calberio.android.eticketing.ui.resumes.ResumeBuyTicketsFragment
import com.calberio.android.eticketing.ui.subnetwork.SubNetworkFragment
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.core.util.CoreDataFragment
import com.calberio.sdk.result.observeEvent
import com.`is`.android.sharedextensions.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The products the user can buy; the view model reads its mode (the sub-network id) from the
 * arguments' saved state. Without one, the choice of sub-network opens in its place.
 */
class BuyTicketsFragment : CoreDataFragment<BuyTicketsFragmentBinding, BuyTicketsViewModel>(
    layout = R.layout.buy_tickets_fragment, titleRes = R.string.eticketing_buy_title
), ProductHandler, ODProductHandler {

    /**
     * When there are no arguments an empty Bundle is given, so the view model always receives a
     * state bundle.
     */
    override val viewModel: BuyTicketsViewModel by viewModel(state = { arguments ?: Bundle() })

    private val homeViewModel by viewModel<HomeViewModel>()

    /**
     * This is read again on each access; it is null when there are no arguments or no mode key,
     * and that case triggers the redirect in onViewCreated.
     */
    private val subNetworkId: String? get() = arguments?.getString(ETICKETING_ARG_MODE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate so that the OD choice's result reaches this
        // fragment when the user comes back to it; the result bundle is decoded by
        // ODChoiceFragment.selectionOf and added to the products.
        setFragmentResultListener(ODChoiceFragment.RESULT) { _, result ->
            viewModel.addOdProduct(ODChoiceFragment.selectionOf(result))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing sub-network means there is no catalogue to show, so this screen is popped and
        // the sub-network choice opens instead.
        if (subNetworkId == null) {
            // Posting runs the pop and the navigation after onViewCreated has returned, not while
            // this fragment is still being created.
            view.post {
                findNavController().popBack()
                findNavController().navigate(SubNetworkFragment())
            }
            // This skips the base setup and the terms prompt, because this screen is about to be
            // replaced.
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Terms not accepted yet are asked here as on the tickets home; accepting loads the products
        showTermsOnRequest(homeViewModel)
    }

    /**
     * A new AlertDialog guard is created here for each view, so a dialog from an earlier view does
     * not block messages for this one.
     */
    override fun BuyTicketsViewModel.registerUI() {
        // A message's sign-in or choose-profile button opens that screen.
        actOnRequests(this)
        // This fragment serves both as the product handler and as the OD product handler.
        val adapter = productsAdapter(this@BuyTicketsFragment, this@BuyTicketsFragment)
        binding.ticketsList.adapter = adapter
        productList.observe(viewLifecycleOwner) { products ->
            adapter.setItems(products.items)
            // When a position is set, the list scrolls to that row; a null position keeps the
            // current scroll.
            products.position?.let { binding.ticketsList.scrollToPosition(it) }
        }
        // A tap only asks for the total price; the summary opens later, when
        // computingPriceProgress emits.
        binding.buttonBuy.setOnClickListener { computeTotalPrice() }
        // The flow depth comes from the argument when one was given; otherwise it is the back
        // stack count minus one, so 3 entries give 2, and 0 entries give -1, which is raised to 0.
        computingPriceProgress.observeEvent(viewLifecycleOwner) { price ->
            findNavController().navigate(ResumeBuyTicketsFragment.newInstance(getCurrentBasket(price), flowDepth()))
        }
        // One failure is said once, though both the request and the status change report it
        var shown: AlertDialog? = null
        // A new dialog opens only when none from this view is still showing, so a second report of
        // the same failure is dropped.
        dismissableError.observeEvent(viewLifecycleOwner) { message ->
            if (shown?.isShowing != true) shown = context?.displayDismissableError(message.title, message.description)
        }
        // Invalidating the menu rebuilds it, so onCreateMenu reads the new count.
        activeFiltersCount.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        // Tying the provider to the view lifecycle removes the menu entry when the view is
        // destroyed.
        requireActivity().addMenuProvider(filtersMenu, viewLifecycleOwner)
        loadFilters()
    }

    private val filtersMenu = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Before the filters load, the count is null and is treated as 0, which shows the
            // plain label.
            val count = viewModel.activeFiltersCount.value ?: 0
            // With 2 active filters, the label is eticketing_filters_active formatted with 2; with
            // 0, the label is the plain eticketing_filters.
            menu.add(Menu.NONE, R.id.eticketing_menu_filters, Menu.NONE,
                if (count > 0) getString(R.string.eticketing_filters_active, count) else getString(R.string.eticketing_filters))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning false leaves every other menu item to the other providers.
            if (menuItem.itemId != R.id.eticketing_menu_filters) return false
            // The sub-network is passed under the same mode key, so the filters screen edits this
            // catalogue's filters.
            findNavController().navigate(FiltersFragment(), bundleOf(ETICKETING_ARG_MODE to subNetworkId))
            return true
        }
    }

    /** The depth of the back stack the buy flow returns to when the payment is done: the one under this screen. */
    private fun flowDepth(): Int = arguments?.takeIf { it.containsKey(ARG_FLOW_DEPTH) }?.getInt(ARG_FLOW_DEPTH)
        ?: (requireActivity().supportFragmentManager.backStackEntryCount - 1).coerceAtLeast(0)

    override fun onRequestDetail(ticket: BuyItem) {
        // The dialog shows the product's name and description, with only an OK button.
        AlertDialog.Builder(requireContext()).setTitle(ticket.name).setMessage(ticket.description)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onQuantityChanged(ticket: BuyItem.BuyItemWithPrice) {
        viewModel.onProductQuantityChanged(ticket)
    }

    override fun onDefineClick(ticket: BuyItem.BuyItemOD) {
        // The answer comes back through the fragment result listener set in onCreate.
        findNavController().navigate(ODChoiceFragment.newInstance(subNetworkId.orEmpty(), ticket))
    }

    companion object {
        /**
         * FiltersFragment's arguments also use this key, under which this screen and the filters
         * screen share the sub-network id.
         */
        const val ETICKETING_ARG_MODE = "ETICKETING_ARG_MODE"
        const val ARG_FLOW_DEPTH = "ETICKETING_ARG_FLOW_DEPTH"

        /** The catalogue of [subNetworkId]; [flowDepth] is the back stack depth the buy flow returns to. */
        fun newInstance(subNetworkId: String, flowDepth: Int? = null) = BuyTicketsFragment().apply {
            arguments = Bundle().apply {
                putString(ETICKETING_ARG_MODE, subNetworkId)
                // The depth is stored only when one is given, so flowDepth() can tell a missing
                // argument apart from a depth of 0 and fall back to the back stack count.
                flowDepth?.let { putInt(ARG_FLOW_DEPTH, it) }
            }
        }
    }
}
