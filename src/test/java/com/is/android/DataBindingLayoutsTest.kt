/*
 * Inflates every listed data-binding layout across the library modules by name and compares the
 * generated binding class, then sets variables on a few bindings and reads the views back. One
 * MainActivity, started lazily from the launch intent, gives the inflater, the lifecycle owner and
 * the themed context that all inflations share. The views and texts helpers walk a view tree depth
 * first for the assertions.
 */
package com.`is`.android

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableLong
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.data.ValidationType
import com.calberio.android.eticketing.data.VerificationType
import com.calberio.android.eticketing.databinding.MticketErrorViewBinding
import com.calberio.android.eticketing.databinding.OngoingTicketFragmentBinding
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.android.eticketing.ui.common.RetryHandler
import com.calberio.android.mticket.commons.databinding.InfoItemBinding
import com.calberio.android.mticket.commons.ui.faqs.data.HowToItem
import com.calberio.eticketingsms.databinding.BuyTicketsSmsHelpButtonBinding
import com.calberio.eticketingsms.ui.model.SmsItem
import com.`is`.android.annemasse.R
import com.`is`.android.annemasse.databinding.ToolbarBackgroundLayoutBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Inflates the data-binding layouts through DataBindingUtil, as the app's screens do: the merged
 * mapper must find each layout's binding class, and the variables set on a binding show in its
 * views.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * Lazy, so the activity is built inside the first test that touches it, after Robolectric has
     * set up the Application; JUnit makes a new instance of the class for each test, so each test
     * gets its own activity.
     */
    private val activity: AppCompatActivity by lazy {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
    }
    private val inflater: LayoutInflater get() = activity.layoutInflater
    /**
     * Used as parent with attachToParent false: the root gets FrameLayout layout params but is
     * never added to it.
     */
    private val parent: ViewGroup by lazy { FrameLayout(activity) }

    /**
     * Setting lifecycleOwner lets LiveData used in binding expressions be observed while the
     * activity lives.
     */
    private fun <B : ViewDataBinding> inflate(layout: Int): B =
        DataBindingUtil.inflate<B>(inflater, layout, parent, false).also {
            it.lifecycleOwner = activity
        }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun everyDataBindingLayoutInflatesToItsOwnBinding() {
        // All ids, including the other modules' layouts, are read by reflection from this one
        // R.layout class, so every listed name must be a static int field on it; getField throws
        // NoSuchFieldException otherwise.
        val eticketing = com.calberio.android.eticketing.R.layout::class.java
        // Each entry pairs the package where the binding class is expected with the layout name.
        val layouts = listOf(
            "buy_tickets_fragment", "credit_card_item", "filters_fragment", "filters_item_divider",
            "filters_item_header", "filters_item_switch", "history_header", "home_bottom_sheet_item_ticket",
            "line_billing_address", "line_invoice", "loading_state", "mticket_error_view",
            "ongoing_ticket_fragment", "ongoing_tickets_fragment", "other_payment_means",
            "payment_confirmation_fragment", "profile_credit_card_item", "profile_credit_cards_fragment",
            "purchase_history_fragment", "purchase_history_item", "register_payment_means", "remaining_time",
            "resume_buy_tickets_fragment", "resume_buy_tickets_item", "subnetwork_fragment", "subnetwork_line",
            "valid_ticket_item", "valid_ticket_item_shimmer", "valid_tickets_fragment",
            "validation_history_fragment", "validation_history_header", "validation_history_item",
            "validation_list_item"
        ).map { "com.calberio.android.eticketing" to it } + listOf(
            "buy_ticket_sms_item", "buy_tickets_sms_fragment", "buy_tickets_sms_help_button", "sms_error_view",
            "sms_loading_state"
        ).map { "com.calberio.eticketingsms" to it } + listOf(
            "com.calberio.android.mticket.commons" to "info_item",
            "com.calberio.menu" to "licenses_item"
        ) + listOf(
            "available_driver_item_layout", "available_taxi_fragment", "result_item", "result_item_error",
            "result_item_line_layout", "result_item_operator_layout", "result_item_ridesharing_ad",
            "result_item_ridesharing_ad_dynamic", "result_item_section", "result_item_taxi_layout",
            "result_item_vtc_operator_layout", "route_fragment", "route_journey_info_view", "route_toolbar",
            "via_fragment"
        ).map { "com.calberio.route" to it }

        // Pins the e-ticketing list at 33 names, so a dropped or duplicated name fails here before
        // the loop.
        assertEquals(33, layouts.count { it.first == "com.calberio.android.eticketing" })
        for ((module, name) in layouts) {
            // getInt(null) reads a static field, so no instance is passed.
            val id = eticketing.getField(name).getInt(null)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
            // Each underscore-separated word is capitalised and the words are joined, so
            // ongoing_ticket_fragment yields module.databinding.OngoingTicketFragmentBindingImpl.
            // The layout name is the assertion message, so a failure names its layout.
            val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(name, "$module.databinding.${camel}BindingImpl", binding.javaClass.name)
            // The e-ticketing bindings also bind while their variables are still unset.
            if (module == "com.calberio.android.eticketing") binding.executePendingBindings()
        }
    }

    @Test
    fun eticketingVariablesShowInTheirViews() {
        // An ObservableLong is observed by the binding: setting it later marks the binding dirty,
        // and the next executePendingBindings redraws the countdown.
        val remaining = ObservableLong(65)
        val ticket: OngoingTicketFragmentBinding = inflate(com.calberio.android.eticketing.R.layout.ongoing_ticket_fragment)
        // The first constants of each enum only fill the required arguments.
        ticket.contract = OngoingContractItem(
            id = 1, nbValidation = 1, remainingValidations = 2, name = "Day pass", remainingTime = remaining,
            imageUrl = "", validationMethod = ValidationType.values().first(),
            verificationMethod = VerificationType.values().first()
        )
        // Bindings apply their expressions lazily; executePendingBindings runs them now so the
        // views can be read straight after.
        ticket.executePendingBindings()
        assertEquals("Day pass", ticket.ticketName.text.toString())
        // The test expects 65 to read as 01:05, one minute and five seconds, and 64 as 01:04.
        assertEquals("01:05", ticket.remainingTime.remainingTimeValue.text.toString())
        // The countdown follows the contract's observable remaining time.
        remaining.set(64)
        ticket.executePendingBindings()
        assertEquals("01:04", ticket.remainingTime.remainingTimeValue.text.toString())

        // Counts onRetry calls so that the click can be shown to reach the handler exactly once.
        var retried = 0
        val error: MticketErrorViewBinding = inflate(com.calberio.android.eticketing.R.layout.mticket_error_view)
        error.ticketError = EticketMessage(
            description = com.calberio.android.eticketing.R.string.mTicket_ticket_details_remaining_time,
            retry = object : RetryHandler {
                override fun onRetry() { retried++ }
            }
        )
        error.executePendingBindings()
        // texts lists only visible TextViews, so this also proves the description is shown, not
        // merely bound; the list is the failure message.
        val texts = error.root.texts()
        assertTrue(texts.toString(), "Remaining time" in texts)
        // With no label of its own, the action button reads "Retry" and runs the message's retry.
        val action = error.root.views().filterIsInstance<com.google.android.material.button.MaterialButton>().single()
        assertEquals("Retry", action.text.toString())
        action.performClick()
        assertEquals(1, retried)
    }

    @Test
    fun otherModulesVariablesShowInTheirViews() {
        val help = DataBindingUtil.inflate<BuyTicketsSmsHelpButtonBinding>(
            inflater, com.calberio.eticketingsms.R.layout.buy_tickets_sms_help_button, parent, false
        )
        // The null argument and the empty click lambda leave only the help string under test.
        help.item = SmsItem.SmsItemHelp(null, com.calberio.eticketingsms.R.string.mTicket_sms_help) {}
        help.executePendingBindings()
        assertTrue("How to buy a ticket by SMS" in help.root.texts())

        val info = DataBindingUtil.inflate<InfoItemBinding>(inflater, com.calberio.android.mticket.commons.R.layout.info_item, parent, false)
        // HowToItem index 0 shows as position 1.
        info.item = HowToItem(0, "Validate when boarding")
        info.executePendingBindings()
        assertEquals("1", info.itemPosition.text.toString())
        assertEquals("Validate when boarding", info.name.text.toString())

        // The app module binds no layout; its toolbar picture is a view binding.
        val toolbar = ToolbarBackgroundLayoutBinding.inflate(inflater, parent, false)
        // A non-null drawable shows that the image was set when the layout was inflated.
        assertTrue(toolbar.toolbarBackgroundImage.drawable != null)
        // The root view itself carries the toolbarBackgroundImage id.
        assertEquals(R.id.toolbarBackgroundImage, toolbar.root.id)
    }

    /**
     * Parent before children: the view itself, then each child's subtree in index order; a view
     * that is not a ViewGroup returns only itself.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /**
     * Checks only each TextView's own visibility, so a visible TextView inside a gone parent is
     * still listed.
     */
    private fun View.texts(): List<String> =
        views().filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
}
