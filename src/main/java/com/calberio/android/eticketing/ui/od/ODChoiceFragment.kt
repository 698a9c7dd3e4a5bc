/*
 * Lets the user pick an origin and a destination for one origin-destination product, then returns
 * the priced trip to the screen that opened it. The view model loads a map from each origin to its
 * destinations. The origin spinner is filled from the map's keys, and each origin pick refills the
 * destination spinner from that origin's list. Any change of either spinner calls choose, which
 * asks the view model to price the pair. The price LiveData then shows the amount and enables
 * "add", which packs trip and price into a Bundle under RESULT; selectionOf rebuilds the
 * ODSelection from that Bundle on the receiving side.
 */
package com.calberio.android.eticketing.ui.od

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.binding.formatPrice
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.data.od.ODSelection
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The choice of origin and destination of an origin-destination product. Once the server has
 * priced the trip, "add" hands the [ODSelection] back to the catalogue as the fragment result
 * [RESULT] and closes.
 */
class ODChoiceFragment : NavigationFragment() {

    private val viewModel: ODChoiceViewModel by viewModel()

    /**
     * Read from the arguments on every access; a missing product id becomes the empty string
     * instead of failing.
     */
    private val productId get() = requireArguments().getString(ARG_PRODUCT).orEmpty()

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.eticketing_od_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.od_choice_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val origin = view.findViewById<Spinner>(R.id.od_origin)
        val destination = view.findViewById<Spinner>(R.id.od_destination)
        val price = view.findViewById<TextView>(R.id.od_price)
        val add = view.findViewById<Button>(R.id.od_add)
        view.findViewById<TextView>(R.id.od_product).text = requireArguments().getString(ARG_NAME)

        // These lists keep the elements in the same order as the spinner adapters keep their
        // names, so one spinner position indexes both.
        val origins = mutableListOf<ODItemElement>()
        val destinations = mutableListOf<ODItemElement>()
        val originNames = ArrayAdapter<String>(view.context, android.R.layout.simple_spinner_dropdown_item)
        val destinationNames = ArrayAdapter<String>(view.context, android.R.layout.simple_spinner_dropdown_item)
        origin.adapter = originNames
        destination.adapter = destinationNames

        // Does nothing until both spinners point at a loaded element, for example while the chosen
        // origin has no destinations. The view model itself skips a pair equal to the one already
        // being priced.
        fun choose() {
            val from = origins.getOrNull(origin.selectedItemPosition) ?: return
            val to = destinations.getOrNull(destination.selectedItemPosition) ?: return
            viewModel.choose(productId, from, to)
        }

        fun showDestinations() {
            destinations.clear()
            // With no origin selected, or no map loaded yet, the destination list ends up empty.
            destinations += origins.getOrNull(origin.selectedItemPosition)?.let { viewModel.ods.value?.get(it) }.orEmpty()
            destinationNames.clear()
            destinationNames.addAll(destinations.map { it.name })
            // Goes back to the first destination so the selection cannot point past the end of the
            // new list. choose is then called directly because Spinner does not report a selection
            // that stays at the same position.
            destination.setSelection(0)
            choose()
        }

        origin.onItemSelectedListener = onSelected { showDestinations() }
        destination.onItemSelectedListener = onSelected { choose() }

        // Also runs with the cached map each time the view is created, so a recreated view refills
        // both spinners without loading again.
        viewModel.ods.observe(viewLifecycleOwner) { map ->
            origins.clear()
            origins += map.keys
            originNames.clear()
            originNames.addAll(origins.map { it.name })
            showDestinations()
        }
        // A null price, whether still being asked or failed, clears the text and disables "add",
        // so "add" only acts on a priced trip.
        viewModel.price.observe(viewLifecycleOwner) {
            if (it != null) price.formatPrice(it) else price.text = ""
            add.isEnabled = it != null
        }
        add.setOnClickListener {
            // Trip and price are read again at tap time, and a trip without a price returns
            // nothing.
            val trip = viewModel.trip ?: return@setOnClickListener
            val tripPrice = viewModel.price.value ?: return@setOnClickListener
            setFragmentResult(RESULT, resultOf(ODSelection(requireArguments().getString(ARG_PRODUCT).orEmpty(), tripPrice, trip)))
            findNavController().popBack()
        }
        // Loads only when the view model has no map yet. After recreation, the view model keeps
        // the map and the observer above replays it.
        if (viewModel.ods.value == null) viewModel.load(requireArguments().getString(ARG_SUB_NETWORK).orEmpty(), productId)
    }

    private fun onSelected(block: () -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = block()
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    companion object {
        const val RESULT = "eticketing_od_selection"
        private const val ARG_SUB_NETWORK = "sub_network"
        private const val ARG_PRODUCT = "product"
        private const val ARG_NAME = "name"

        /**
         * The sub-network id is used only for loading. The product id is used for both loading and
         * pricing, and the name only titles the screen.
         */
        fun newInstance(subNetworkId: String, product: BuyItem.BuyItemOD) = ODChoiceFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SUB_NETWORK, subNetworkId)
                putString(ARG_PRODUCT, product.id)
                putString(ARG_NAME, product.name)
            }
        }

        /**
         * Flattens the selection into primitive keys. selectionOf reads the same keys, so the two
         * must change together; a missing key comes back there as an empty string or an amount of
         * 0.
         */
        private fun resultOf(selection: ODSelection) = Bundle().apply {
            putString("parent", selection.parentID)
            putInt("amount", selection.price.amount)
            putString("currency", selection.price.currency)
            putString("origin_id", selection.originDestination.origin.id)
            putString("origin_name", selection.originDestination.origin.name)
            putString("destination_id", selection.originDestination.destination.id)
            putString("destination_name", selection.originDestination.destination.name)
        }

        /** The selection of a [RESULT] bundle. */
        fun selectionOf(result: Bundle) = ODSelection(
            parentID = result.getString("parent").orEmpty(),
            price = PriceIncludingTaxes(result.getInt("amount"), result.getString("currency").orEmpty()),
            originDestination = ODItemPair(
                ODItemElement(result.getString("origin_id").orEmpty(), result.getString("origin_name").orEmpty()),
                ODItemElement(result.getString("destination_id").orEmpty(), result.getString("destination_name").orEmpty())
            )
        )
    }
}
