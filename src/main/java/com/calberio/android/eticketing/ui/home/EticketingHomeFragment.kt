/*
 * Hosts the ticketing home screen as a two-tab pager whose tab list is built here and handed to
 * HomeAdapter together with the fragment arguments. Once the view exists, it listens for completed
 * purchases to jump to the use tab and passes the home view model to showTermsOnRequest. It also
 * warns at most once per fragment instance about an ineligible device, and opens onboarding the
 * first time. A tab index passed in the arguments is applied on resume and then removed, so it
 * takes effect once. The toolbar menu opens a bottom sheet of portfolio items.
 */
package com.calberio.android.eticketing.ui.home

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.ui.common.BottomSheetOptionsViewModel
import com.calberio.android.eticketing.ui.common.EticketViewModel
import com.calberio.android.eticketing.util.showBottomSheet
import com.calberio.core.util.getFragmentWithName
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.design.tools.alert
import com.calberio.log.Timber
import com.calberio.sdk.result.observeEvent
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.getSharedPrefs
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class EticketingHomeFragment : ViewPagerTabFragment() {

    companion object {
        /**
         * Preferences key set to true the first time onboarding is attempted.
         */
        const val ETICKETING_HAS_SHOWN_ONBOARDING = "ticketing_onboarding"
        /**
         * Argument key holding the tab index to open; setTabPos reads it and then removes it.
         */
        const val ARG_TAB_POSITION = "ETICKETING_ARG_TAB_POSITION"
    }

    override fun hasToolbar(): ToolbarOptions =
        ToolbarOptions(
            title = getString(R.string.mTicket_tickets_title)
        )

    override fun hasBottomBar(): BottomBarOptions = BottomBarOptions(tabSelectorVisible = true)

    /**
     * Scoped to the hosting activity, unlike the two view models below, which belong to this
     * fragment.
     */
    val viewModel: EticketViewModel by sharedViewModel()

    private val optionsViewModel by viewModel<BottomSheetOptionsViewModel>()

    private val homeViewModel by viewModel<HomeViewModel>()

    private val sdkTagManager: SDKTagManager by inject()

    override fun buildAdapter() = HomeAdapter(childFragmentManager, buildTabs(), arguments)

    override val needsRemoteConfig = true

    override val remoteConfigTag = "ticketing"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerUI(viewModel)
        showTermsOnRequest(homeViewModel)
        initRestrictMode(view.context)
        tryShowingTicketOnboarding()
    }

    /**
     * Applies a requested tab only once. Removing the key means later resumes keep whatever tab
     * the user has since chosen. The getInt fallback of 0 only matters when the stored value is
     * not an int, since this branch runs only when the key exists.
     */
    private fun setTabPos() {
        if (arguments?.containsKey(ARG_TAB_POSITION) == true) {
            setCurrentTab(arguments?.getInt(ARG_TAB_POSITION) ?: 0)
            arguments?.remove(ARG_TAB_POSITION)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume but does nothing unless ARG_TAB_POSITION is present.
        setTabPos()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.container_options, menu)
    }

    /**
     * Returns true to mark the options click as handled; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.legacy_action_view_options) {
            showBottomSheet(optionsViewModel.getPortfolioItems(requireContext()), viewModel.isConnected(), sdkTagManager)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Lives on the fragment instance, so recreating the view does not show the compatibility
     * warning again.
     */
    private var hasDisplayedWarning = false

    private fun registerUI(viewModel: EticketViewModel) {
        with(viewModel) {
            buyCompletedEvent.observeEvent(lifecycleOwner = viewLifecycleOwner) {
                // After a purchase, switches to the "use ticket" tab.
                setCurrentTab(HomeAdapter.USE_TAB)
            }
        }
    }

    private fun initRestrictMode(context: Context) {
        // The alert needs three things: an ineligible device, no earlier warning, and the
        // eticket_display_compatibility_warning resource set to true. The flag is set before
        // showing, so a second view creation skips it.
        if (!viewModel.isDeviceEligible(context) && !hasDisplayedWarning) {
            if (context.resources.getBoolean(R.bool.eticket_display_compatibility_warning)) {
                hasDisplayedWarning = true
                // If lifecycleActivity is null, nothing is shown, but the flag stays set.
                lifecycleActivity?.alert(null) {
                    setTitleResource(R.string.eticket_unsupported_device_restrict_mode_title)
                    setMessageResource(R.string.eticket_unsupported_device_restrict_mode_description)
                    positiveButton(R.string.eticket_ok) {
                    }
                }?.show()
            }
        }
    }

    /**
     * Order sets the tab index: 0 is "use ticket" and 1 is "buy ticket". HomeAdapter.USE_TAB
     * relies on this order.
     */
    private fun buildTabs(): List<HomeTab> = listOf(
        HomeTab(
            0,
            getString(R.string.mTicket_pages_use_ticket)
        ),
        HomeTab(
            0,
            getString(R.string.mTicket_pages_buy_ticket)
        )
    )

    fun setCurrentTab(position: Int) {
        pager.currentItem = position
    }

    /**
     * If getSharedPrefs returns null, nothing is stored or shown. Otherwise the flag is written
     * and committed synchronously even when the onboarding class cannot be found, so onboarding is
     * attempted at most once.
     */
    private fun tryShowingTicketOnboarding() {
        val shared = context.getSharedPrefs()

        if (shared?.getBoolean(ETICKETING_HAS_SHOWN_ONBOARDING, false) == false) {
            context.getSharedPrefs()?.edit(commit = true) {
                putBoolean(ETICKETING_HAS_SHOWN_ONBOARDING, true)

                try {
                    // The onboarding fragment is looked up by class name, and a
                    // ClassNotFoundException is logged instead of thrown.
                    findNavController()
                        .navigate(getFragmentWithName("com.calberio.eticketing.onboarding.ui.TicketOnBoardingFragment").newInstance() as Fragment)
                } catch (ex: ClassNotFoundException) {
                    Timber.w(ex)
                }
            }
        }
    }
}
