/*
 * Defines the home's tabs and the pager that builds their pages. Only the tab at USE_TAB shows the
 * portfolio, and every other index shows the sub-network choice. Each page gets its own copy of
 * the home's arguments.
 */
package com.calberio.android.eticketing.ui.home

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calberio.android.eticketing.ui.portfolio.PortfolioFragment
import com.calberio.android.eticketing.ui.subnetwork.SubNetworkFragment

/**
 * A tab of the e-ticketing home: its icon (0 for none, the tab then shows only [title]) and title.
 */
data class HomeTab(@DrawableRes val iconRes: Int, val title: String)

/**
 * The pages of the e-ticketing home, in [tabs] order: 0 the tickets to use, 1 the catalogue, which
 * starts with the choice of a sub-network. Each page gets a copy of the home's [arguments].
 */
class HomeAdapter(fm: FragmentManager, private val tabs: List<HomeTab>, private val arguments: Bundle?) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * There is one page per tab, so the tabs list sets how many pages exist.
     */
    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title

    /**
     * Position 1 and any later index all give a SubNetworkFragment; copying the Bundle keeps the
     * pages from sharing one instance and seeing each other's changes.
     */
    override fun getItem(position: Int): Fragment =
        (if (position == USE_TAB) PortfolioFragment() else SubNetworkFragment())
            .apply { arguments = this@HomeAdapter.arguments?.let { Bundle(it) } }

    companion object {
        /**
         * Index of the portfolio page; every other index shows the sub-network choice.
         */
        const val USE_TAB = 0
    }
}
