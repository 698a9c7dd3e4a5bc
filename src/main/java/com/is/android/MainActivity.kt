/*
 * Hosts one fragment at a time in fragment_container and gives screens navigation through
 * navController. navigate adds a back-stack entry, and popBack removes one or finishes the
 * activity. After every back-stack change, and every view creation in the container,
 * applyScreenOptions updates the toolbar, up arrow, bottom bar visibility and checked tab from the
 * current NavigationFragment. A bottom-bar tap clears the back stack and swaps in a fresh tab
 * screen without a back entry. Deep links are read from the launch intent on a fresh start and
 * from each new intent.
 */
package com.`is`.android

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.appbar.MaterialToolbar
import com.calberio.android.eticketing.ui.home.EticketingHomeFragment
import com.calberio.feature.interop.branch.BranchSDK
import com.`is`.android.annemasse.R
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

/**
 * The launcher activity: a toolbar, the current [NavigationFragment] and a bottom bar, with a back
 * stack of screens. Its first screen is the app home.
 */
class MainActivity : AppCompatActivity(), FragNavController.Host {

    private lateinit var toolbar: MaterialToolbar
    private lateinit var bottomBar: BottomNavigationView
    private val branchSDK: BranchSDK by inject()

    override val navController = object : FragNavController {
        override fun navigate(fragment: Fragment, arguments: Bundle?) {
            // A null arguments leaves any arguments the fragment already has.
            arguments?.let { fragment.arguments = it }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
        }

        override fun popBack() {
            // An empty back stack means a root screen (home or a tab) is shown, so back leaves the
            // activity.
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
        }

        override fun setBottomBarNotification(itemId: Int) {
            bottomBar.getOrCreateBadge(itemId).isVisible = true
        }

        override fun removeBottomBarNotification(itemId: Int) {
            bottomBar.removeBadge(itemId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        bottomBar = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        setSupportActionBar(toolbar)
        // Routing through the dispatcher makes the up arrow run the same callback as system back.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Back-stack changes alone miss tab switches, which commit without an entry. The
        // view-created callback below covers those.
        supportFragmentManager.addOnBackStackChangedListener { applyScreenOptions() }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: androidx.fragment.app.FragmentManager, f: Fragment, v: android.view.View, savedInstanceState: Bundle?
            ) {
                // Only the container's own fragment counts; with false, fragments nested inside it
                // do not trigger this.
                if (f.id == R.id.fragment_container) applyScreenOptions()
            }
        }, false)

        // The back stack is emptied inclusively before the swap, so the tab screen is a root and
        // back from it finishes. An id missing from tabs returns false and the item stays
        // unselected.
        bottomBar.setOnItemSelectedListener { item ->
            tabs[item.itemId]?.let { newScreen ->
                supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, newScreen()).commit()
                true
            } ?: false
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // popBack runs when the screen returns true or there is no NavigationFragment. A
                // false return keeps the screen.
                if (currentScreen?.onBackPressed() != false) navController.popBack()
            }
        })

        if (savedInstanceState == null) {
            // Only on a fresh start, because after recreation the fragment manager restores the
            // screen and back stack. commitNow makes home current before any deep-link screen is
            // pushed above it.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, HomeFragment()).commitNow()
            openDeepLink(intent)
        }
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the latest intent.
        setIntent(intent)
        openDeepLink(intent)
    }

    /** Opens the screen of the interceptor registered for the deep link the intent carries. */
    private fun openDeepLink(intent: android.content.Intent?) {
        // An intent with no recognised link stops here. If several interceptors match, the first
        // in Koin's list is used.
        val target = com.calberio.core.feature.deeplink.deepLinkTargetOf(intent?.data) ?: return
        getKoin().getAll<com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface>()
            .firstOrNull { it.deepLink() == target }
            ?.let { navController.navigate(it.target()) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onCreate has handled any launch deep link.
        branchSDK.init(this)
    }

    /** The screen each bottom bar entry opens. */
    private val tabs: Map<Int, () -> Fragment> = mapOf(
        R.id.navigation_home to { HomeFragment() },
        R.id.navigation_tickets to { EticketingHomeFragment() },
        R.id.navigation_account to { com.`is`.android.account.AccountFragment() }
    )

    /**
     * Null when the container is empty or holds something other than a NavigationFragment, in
     * which case applyScreenOptions changes nothing.
     */
    private val currentScreen: NavigationFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? NavigationFragment

    private fun applyScreenOptions() {
        val screen = currentScreen ?: return
        val toolbarOptions = screen.hasToolbar()
        toolbar.isVisible = toolbarOptions != null
        // No toolbar options hides the toolbar and falls back to app_name for the title.
        title = toolbarOptions?.title ?: getString(R.string.app_name)
        // The up arrow needs both the screen's backVisibility and a back entry, so a root screen
        // never shows it.
        supportActionBar?.setDisplayHomeAsUpEnabled(
            toolbarOptions?.backVisibility == true && supportFragmentManager.backStackEntryCount > 0
        )
        bottomBar.isVisible = screen.hasBottomBar().tabSelectorVisible
        // The shown screen's tab, however it was reached; checking an item does not run its listener
        when {
            screen is HomeFragment -> R.id.navigation_home
            screen is com.`is`.android.account.AccountFragment -> R.id.navigation_account
            // Ticket screens are matched by package name because any class in it can be the
            // current screen. A screen matching no branch leaves the checked item as it was.
            screen.javaClass.name.startsWith("com.calberio.android.eticketing.") -> R.id.navigation_tickets
            else -> null
        }?.let { bottomBar.menu.findItem(it).isChecked = true }
    }
}
