/*
 * Builds the home screen in code on top of the inflated home_fragment LinearLayout. It adds a
 * Compose column of widgets, then a RecyclerView taking the remaining height. Below that come
 * buttons for vehicle booking, SMS tickets and, when any action delegate is registered, an actions
 * sheet. Content is loaded in onResume on the IO dispatcher and applied back on the main thread:
 * widgets go into Compose state, which recomposes the column, and home items replace the adapter's
 * list. homeItems flattens every delegate's entries and lets the first delegate whose filter
 * accepts an entry set its card options, which CardSpacing then reads for each row.
 */
package com.`is`.android

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.utilities.result.Result
import com.calberio.eticketingsms.ui.home.BuyTicketsSmsFragment
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.model.feature.homearoundme.WidgetItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.annemasse.R
import com.`is`.android.domain.actions.VehicleQrCodeBooking
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin

/**
 * The app home, the first screen of the launcher activity: the widgets of every registered
 * [WidgetDataProvider], then the panels of every registered [HomeItemDelegate] in card groups, and
 * the actions of every [RocketHubActionsDelegate].
 */
class HomeFragment : NavigationFragment() {

    /**
     * MainActivity reads this on every screen change: it shows the home title and, with
     * backVisibility false, no up arrow.
     */
    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.home_title), backVisibility = false)

    /**
     * These lists are resolved from Koin on first use and then reused by the adapter set-up, the
     * actions button and every load in onResume. That means all modules must already be loaded, as
     * ISApp.onCreate does.
     */
    private val itemDelegates by lazy { getKoin().getAll<HomeItemDelegate>() }
    private val widgetProviders by lazy { getKoin().getAll<WidgetDataProvider>() }
    private val actionDelegates by lazy { getKoin().getAll<RocketHubActionsDelegate>() }

    /**
     * Compose snapshot state: assigning a new list makes the column recompose with it.
     */
    private var widgets by mutableStateOf(emptyList<WidgetItem>())
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onResume fills it.
     */
    private lateinit var adapter: ListDelegationAdapter<List<HomeItem>>
    /**
     * Built when the fragment is constructed, so one instance serves every view the fragment
     * creates.
     */
    private val vehicleBooking = VehicleQrCodeBooking(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.home_fragment, container, false) as LinearLayout).apply {
            addView(ComposeView(context).apply {
                setContent {
                    Column(Modifier.padding(vertical = 8.dp)) {
                        // Reading widgets inside setContent is what subscribes the column to later
                        // assignments.
                        widgets.forEach { it.ComposableItem(Modifier.padding(vertical = 4.dp), this@HomeFragment) }
                    }
                }
            })
            val manager = AdapterDelegatesManager<List<HomeItem>>()
            // Feature delegates are added before HeaderDelegate. The manager gives each delegate
            // its own view type and picks the first one, in the order added, that claims a
            // position.
            itemDelegates.flatMap { it.getCustomDelegates(this@HomeFragment) }.forEach { manager.addDelegate(it) }
            manager.addDelegate(HeaderDelegate())
            adapter = ListDelegationAdapter(manager)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@HomeFragment.adapter
                addItemDecoration(CardSpacing())
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                id = R.id.home_book_vehicle
                setText(R.string.maas_book_vehicle)
                setOnClickListener { vehicleBooking.scan() }
            })
            addView(Button(context).apply {
                id = R.id.home_sms_tickets
                setText(R.string.mTicket_sms_title)
                setOnClickListener {
                    findNavController().navigate(BuyTicketsSmsFragment.newInstance(getString(R.string.mTicket_sms_sub_network)))
                }
            })
            // The decision is made once per view. The action list itself is rebuilt from the
            // delegates on each tap.
            if (actionDelegates.isNotEmpty()) addView(Button(context).apply {
                id = R.id.home_actions
                setText(R.string.home_actions)
                setOnClickListener {
                    BottomSheetMenu.show(requireActivity() as AppCompatActivity, actionDelegates.flatMap { it.getActions(this@HomeFragment) })
                }
            })
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to home reloads everything. The view-lifecycle scope
        // cancels a load still running when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The features read their stores, which refuse the main thread
            val (newWidgets, items) = withContext(Dispatchers.IO) {
                // A provider whose result is not Success adds no widgets. The pair is split into
                // the two values above.
                widgetProviders.flatMap { (it.getWidgetData() as? Result.Success)?.data.orEmpty() } to homeItems(itemDelegates)
            }
            widgets = newWidgets
            // The whole list is replaced, so every row is rebound.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    /** The space above a card group and below it, from its entries' card options. */
    private inner class CardSpacing : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // getChildAdapterPosition gives NO_POSITION (-1) for a row being removed, and
            // getOrNull(-1) is null. Such rows, and rows whose item is not a Card, get no offsets.
            val options = (adapter.items?.getOrNull(parent.getChildAdapterPosition(view)) as? HomeItem.Card)?.cardOptions ?: return
            // Converts 8dp to pixels, with toInt truncating: at density 2.0 this is 16 px, and at
            // 2.625 it is 21 px rather than 21.0.
            val space = (8 * view.resources.displayMetrics.density).toInt()
            outRect.set(0, if (options.displayAboveDivider) space else 0, 0, if (options.displayBelowDivider) space else 0)
            // Only Card rows reach this line and are painted white. Header rows keep their own
            // background.
            view.setBackgroundColor(Color.WHITE)
        }
    }

    /** A panel title. */
    private class HeaderDelegate : AdapterDelegate<List<HomeItem>>() {
        /**
         * The manager asks this for each position; it claims only Header items.
         */
        override fun isForViewType(items: List<HomeItem>, position: Int) = items[position] is HomeItem.Header

        override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                textSize = 18f
                // These are raw pixels, not dp: 24 px above and 8 px below on every screen
                // density.
                setPadding(0, 24, 0, 8)
            }
        ) {}

        /**
         * isForViewType claimed this position only for a Header, so the cast matches. titleRes is
         * passed as a string resource id.
         */
        override fun onBindViewHolder(items: List<HomeItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            (holder.itemView as TextView).setText((items[position] as HomeItem.Header).titleRes)
        }
    }

    companion object {
        /**
         * The entries of every delegate, in the delegates' order, each given its card options by its
         * own delegate from its neighbours; entries of a failed delegate are left out.
         */
        suspend fun homeItems(delegates: List<HomeItemDelegate>): List<HomeItem> {
            // Worked example: if delegate A gives [a1, a2], B fails, and C gives [c1], the result
            // is [a1, a2, c1]. It is made mutable because the whole list is handed to
            // setCustomCardOptions.
            val items = delegates.flatMap { (it.getAdapterItems() as? Result.Success)?.data.orEmpty() }.toMutableList()
            // For index 2 in that example the neighbours are a2 and null, since getOrNull turns
            // the out-of-range index into null. An entry that no delegate's filter accepts is
            // given no options here.
            items.indices.forEach { index ->
                delegates.firstOrNull { it.getFilter(items[index]) }
                    ?.setCustomCardOptions(items, index, items.getOrNull(index - 1), items.getOrNull(index + 1))
            }
            return items
        }
    }
}
