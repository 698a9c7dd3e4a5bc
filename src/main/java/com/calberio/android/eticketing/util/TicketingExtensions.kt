/*
 * Extension helpers for the ticketing screens: they set up a ViewPager2 carousel linked to a tab
 * indicator, route an OngoingView to a fragment or an activity, badge the home tab, cut dates to
 * midnight and show a dismissable error dialog. showBottomSheet turns BottomSheetActionItem
 * entries into menu items. Tapping an item either pushes a fragment through showActionFragment,
 * which also tracks history events, or starts an intent. Fragment actions that need a user are
 * routed to a login prompt when nobody is authenticated.
 */
package com.calberio.android.eticketing.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.products.BottomSheetAction
import com.calberio.android.eticketing.data.products.BottomSheetActionItem
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryFragment
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryFragment
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.Feature
import com.calberio.core.util.NetworkState
import com.calberio.core.util.dialog.showLoginNeededAlert
import com.calberio.design.tools.alert
import com.calberio.log.Timber
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Intent action to take a transit
 */
internal const val ACTION_TAKE_A_TRANSIT = "android.intent.action.TAKE_A_TRANSIT"

/**
 * Key of the contract token
 */
const val CONTRACT_TOKEN = "TOKEN"

/**
 * Key used to retrieve the ongoing contract id
 */
const val ONGOING_CONTRACT_KEY = "CONTRACT_ID"

/**
 * Key used to retrieve the ongoing contract end date
 */
const val ONGOING_CONTRACT_END_DATE = "ONGOING_CONTRACT_END_DATE"

/**
 * Apply custom transformations to the ViewPager2
 * like: margins, overlapping and linked with the tab layout
 *
 * @param tabLayout
 */
internal fun ViewPager2.applyTransformation(tabLayout: TabLayout) {
    // Attach TabLayout to ViewPager2 without setup TitleProvider
    TabLayoutMediator(tabLayout, this) { _: TabLayout.Tab, _: Int -> }.attach()
    // display next item size
    val nextItemVisibleDistance = resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
    // Use PageTransformer
    setPageTransformer { page, position ->
        // translation X
        page.translationX = -nextItemVisibleDistance * position
        // scale
        val scale = 1 - abs(position) * 0.25f
        // Scale shrinks by a quarter per page of offset, so position 0 gives 1.0, the next page at
        // 1 gives 0.75 and position -2 gives 0.5. translationX pulls each neighbour toward the
        // centre by nextItemVisibleDistance per page, so part of it stays visible.
        page.scaleY = scale // no horizontal scale
    }
    // Use decorator
    addItemDecoration(HorizontalMarginItemDecoration(tabLayout.context, R.dimen.viewpager_current_item_horizontal_margin))
}

/**
 * Display the [OngoingView] in the good method
 *
 * @param view
 */
internal fun NavigationFragment.displayDynamicView(view: OngoingView) {
    // Fragments are built reflectively with the no-argument constructor and pushed with args.
    // Activities are started with args as extras. Any other OngoingView subtype does nothing.
    if (view is OngoingView.FragmentOngoing<*>) {
        val fragment = view.clazz.newInstance() as Fragment
        findNavController().navigate(fragment, view.args)
    } else if (view is OngoingView.ActivityOngoing<*>) {
        val intent = Intent(context, view.clazz)
        intent.putExtras(view.args)
        startActivity(intent)
    }
}

/**
 * Display icon on bottom bar to indicate that there is
 * an ongoing contract
 *
 * @param ongoing
 */
internal fun NavigationFragment.updateBottomBar(ongoing: Int) {
    val navController = this.findNavController()
    // Any positive count badges the home tab. Zero or a negative count removes the badge.
    if (ongoing > 0) {
        navController.setBottomBarNotification(R.id.navigation_home)
    } else {
        navController.removeBottomBarNotification(R.id.navigation_home)
    }
}

/**
 * Returns whether the device is currently online
 */
internal fun Context.isOnline() = NetworkState.currentState(this)

/**
 * Return the given date at midnight
 */
internal fun Date.toMidnight(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Both the 12-hour and 24-hour hour fields are cleared, in the default time zone of
    // Calendar.getInstance(). For example, 15:42:10.500 becomes 00:00:00.000 on the same day.
    calendar[Calendar.HOUR] = 0
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time
}

/**
 * Display an error alert with an OK button
 */
internal fun Context.displayDismissableError(@StringRes title: Int? = null, @StringRes messageToDisplay: Int): AlertDialog =
    alert {
        // The title is optional and is skipped when null. The OK button only dismisses the dialog.
        // The dialog is shown before it is returned, so the caller can keep it or dismiss it.
        title?.let {
            setTitleResource(it)
        }
        setMessageResource(messageToDisplay)
        positiveButton(android.R.string.ok) { }
    }.apply { show() }

/**
 * The class must have a no-argument constructor. A tracking event is sent only for the purchase
 * and validation history fragments. Other fragments are navigated to without tracking.
 */
private fun NavigationFragment.showActionFragment(fragment: Class<out NavigationFragment>, bundle: Bundle?, tracker: SDKTagManager) {
    val fragmentInstance = fragment.newInstance()
    findNavController().navigate(fragmentInstance, bundle)
    if (fragmentInstance is PurchaseHistoryFragment) {
        tracker.track(Events.TICKETING_HISTORY_ORDER.value) {
            mixpanel { }
        }
    } else if (fragmentInstance is ValidationHistoryFragment) {
        tracker.track(Events.TICKETING_HISTORY_TRAVEL.value) {
            mixpanel { }
        }
    }
}

internal fun NavigationFragment.showBottomSheet(
    actionItems: List<BottomSheetActionItem>,
    withAuthenticatedUser: Boolean,
    tracker: SDKTagManager
) {
    // Returns silently, without showing any menu, when the host activity is missing or is not an
    // AppCompatActivity.
    val activity = lifecycleActivity as? AppCompatActivity ?: return
    val items = actionItems.map { item ->
        BottomSheetMenuItem(
            title = item.title,
            action = {
                if (item.action is BottomSheetAction.OpenFragment) {
                    // withAuthenticatedUser is captured when the menu is built, so a login that
                    // happens while the sheet is open is not seen. The alert's callback opens the
                    // authentication feature's main fragment.
                    if (item.action.requireUser && withAuthenticatedUser.not()) {
                        activity.showLoginNeededAlert({
                            val newFragment = Feature.Authentication.getMainClass(activity).java.newInstance() as Fragment
                            findNavController().navigate(newFragment)
                        })
                    } else {
                        showActionFragment(item.action.fragment, item.action.bundle, tracker)
                    }
                } else if (item.action is BottomSheetAction.OpenIntent) {
                    // Failures such as no matching activity are logged and swallowed, so a menu
                    // tap does not crash the screen.
                    try {
                        this@showBottomSheet.startActivity(item.action.intent)
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to open ${item.action.intent}")
                    }
                }
            }
        )
    }

    BottomSheetMenu.show(activity, items)
}
