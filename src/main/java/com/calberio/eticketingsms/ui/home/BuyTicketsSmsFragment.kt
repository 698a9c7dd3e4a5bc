/*
 * Builds the ticket list from the view model's products. Each emission replaces the adapter's
 * items with the products followed by two help rows. A product tap asks the view model for an
 * Intent and starts it. A help tap navigates to a web content page whose address is the injected
 * base URL plus a path string. newInstance puts the sub-network id in the arguments, which also
 * seed the view model's saved state.
 */
package com.calberio.eticketingsms.ui.home

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.calberio.core.util.CoreDataFragment
import com.calberio.eticketingsms.R
import com.calberio.eticketingsms.databinding.BuyTicketsSmsFragmentBinding
import com.calberio.eticketingsms.ui.model.SmsItem
import com.calberio.eticketingsms.ui.tools.BaseContentWebViewFragment
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.sharedextensions.bundleOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The tickets sold by SMS on the sub-network given as [ETICKETING_ARG_MODE]: tapping one opens the
 * SMS app with the ticket's message ready to send; help rows below open their web pages.
 */
internal class BuyTicketsSmsFragment : CoreDataFragment<BuyTicketsSmsFragmentBinding, EticketingSmsHomeViewModel>(
    R.layout.buy_tickets_sms_fragment, R.string.mTicket_sms_title
) {

    // The saved state starts from the arguments, where the view model reads its mode
    override val viewModel: EticketingSmsHomeViewModel by viewModel(state = { arguments ?: Bundle() })

    /**
     * Injected by Koin; its url is the prefix that each help page path is appended to.
     */
    private val baseUrl: BaseUrlString.MTicket by inject()

    private var adapter: AsyncListDifferDelegationAdapter<SmsItem> by autoClearedValue()

    override fun EticketingSmsHomeViewModel.registerUI() {
        // Help rows are rebuilt on every emission, so they always trail the current product list.
        products.observe(viewLifecycleOwner) { list -> adapter.items = list + helpItems() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // composeSms must return an Intent, since startActivity takes one.
        adapter = smsProductsAdapter(view.context) { product -> startActivity(viewModel.composeSms(product)) }
        binding.ticketsList.adapter = adapter
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The order here is the display order: help first, then terms.
     */
    private fun helpItems(): List<SmsItem> = listOf(
        helpItem(R.string.mTicket_sms_help, R.string.mTicket_sms_help_path),
        helpItem(R.string.mTicket_sms_terms, R.string.mTicket_sms_terms_path),
    )

    /** A row opening the server's page at [path] under [title]. */
    private fun helpItem(@StringRes title: Int, @StringRes path: Int) =
        SmsItem.SmsItemHelp(ContextCompat.getDrawable(requireContext(), R.drawable.mticket_sms_ic_help), title) {
            // The title goes in as a resource id, not text; the URL is plain concatenation, with
            // no separator added.
            findNavController().navigate(
                BaseContentWebViewFragment(),
                bundleOf(
                    BaseContentWebViewFragment.INTENT_TITLE to title,
                    BaseContentWebViewFragment.INTENT_URL to baseUrl.url + getString(path),
                    BaseContentWebViewFragment.INTENT_IS_DISMISSIBLE to true,
                )
            )
        }

    companion object {
        const val ETICKETING_ARG_MODE = "ETICKETING_ARG_MODE"

        /**
         * The id travels in the arguments under ETICKETING_ARG_MODE, which the platform restores
         * when the fragment is recreated.
         */
        fun newInstance(subNetworkId: String) =
            BuyTicketsSmsFragment().apply { arguments = bundleOf(ETICKETING_ARG_MODE to subNetworkId) }
    }
}
