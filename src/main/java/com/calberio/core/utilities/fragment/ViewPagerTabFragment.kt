/*
 * Base screen for tabbed pages, with its layout built in code. onCreateView stacks a TabLayout
 * over a ViewPager and links the two, and onViewCreated then attaches the adapter the subclass
 * builds. The two remote-config members are defaults for subclasses to override.
 */
package com.calberio.core.utilities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calberio.core.R
import com.google.android.material.tabs.TabLayout
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A screen of tabs: a tab row above a [pager] whose pages and tab titles (getPageTitle) come from
 * [buildAdapter]. The adapter is built again for each created view; fragment pages should be
 * built on childFragmentManager.
 */
abstract class ViewPagerTabFragment : NavigationFragment() {

    /**
     * The pager of the current view, set in onCreateView.
     */
    protected lateinit var pager: ViewPager
        /**
         * Only onCreateView assigns the pager; subclasses can read it but not replace it.
         */
        private set

    /**
     * Whether this screen relies on remote configuration, fetched under [remoteConfigTag].
     */
    open val needsRemoteConfig: Boolean = false

    /**
     * Empty by default, alongside the false default of needsRemoteConfig.
     */
    open val remoteConfigTag: String = ""

    abstract fun buildAdapter(): PagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tabs = TabLayout(context)
        // A fixed id lets the pager's fragments be restored into it after a configuration change.
        pager = ViewPager(context).apply { id = R.id.view_pager_tab_pager }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 lets the pager fill whatever height the tabs leave.
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            // Linking before any adapter exists works: setupWithViewPager watches for the adapter
            // being set and then fills the tabs from getPageTitle.
            tabs.setupWithViewPager(pager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set only after the view exists, so the tabs fill in through the listener
        // registered in onCreateView. Each new view gets a new adapter.
        pager.adapter = buildAdapter()
    }
}
