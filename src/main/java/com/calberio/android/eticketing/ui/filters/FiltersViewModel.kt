/*
 * Builds the rows of a product filter screen from three inputs: the product list, loaded only
 * while the e-ticketing service is up; the user's saved filters, read from local or session
 * storage according to a preference; and the filter descriptors. Each input calls buildFiltersItem
 * when it arrives, and the list is built only once all three are present. Each build also refills
 * _newFiltersMap with the toggles it shows. Switch taps change those toggles in place, and
 * saveFilters writes them back to storage. The footer switch instead writes the preference that
 * picks the storage.
 */
package com.calberio.android.eticketing.ui.filters

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.FilterDescriptor
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.filters.FiltersItem
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.domain.SetProductsFiltersUseCase
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.calberio.android.eticketing.ui.buys.BuyTicketsFragment
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.util.IDGenerator
import com.calberio.core.util.coroutines.task
import com.`is`.android.sharedextensions.replace

class FiltersViewModel(
    val resources:                                       Resources,
    val handle:                                          SavedStateHandle,
    stateDelegate:                                       TicketingStateDelegate,
    private val prefs:                                   SharedPreferences,
    internal  val getProducts:                           GetProductsUseCase,
    internal  val getProductFilters:                     GetProductsFiltersUseCase,
    internal  val setProductFilters:                     SetProductsFiltersUseCase,
) : TicketingBaseViewModel(stateDelegate)
{

    /**
     * Saved user filters keyed by descriptor label. Null until loadFilters succeeds, and
     * buildFiltersItem waits on it.
     */
    internal var _filtersMap: Map<String, List<ProductsFilter>>? = null
    internal var _products:   List<BuyItem>?                             = null
    private val _filters = MediatorLiveData<List<FiltersItem>>()
    val filters: LiveData<List<FiltersItem>> get() = _filters
    /**
     * Toggles shown by the latest build, keyed by descriptor label. setFilterSwitchState flips
     * them in place and saveFilters persists them.
     */
    internal val _newFiltersMap: MutableMap<String, MutableList<ProductsFilter>> = mutableMapOf()

    private val idGenerator = IDGenerator()

    init
    {
        initBase()
    }


    /* ------------------------------------------------------------------------------------------ *
     * Base methods
     * ------------------------------------------------------------------------------------------ */

    init { _filters.addSource(getFilterDescriptors()) { loadFilters() }}

    /**
     * A null status or a down service both go to setServiceDown, so products load only when isUp
     * is exactly true.
     */
    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?)
    {
        if (eticketStatus?.isUp == true) { loadProducts() }
        else { setServiceDown(false) }
    }

    internal fun loadProducts()
    {
        resetErrors()
        viewModelScope.task<List<BuyItem>>(loading = mutableLoading) {
            // The mode comes from the screen's saved arguments. When it is missing, an empty
            // string is passed.
            request { getProducts(handle.get<String>(BuyTicketsFragment.ETICKETING_ARG_MODE) ?: "") }
            success { products ->
                _products = products
                buildFiltersItem()
            }
            // loadProducts is handed over as the retry action, so a retry repeats the whole load,
            // including resetErrors.
            error { processServerError2(it, { loadProducts() }, { error -> setError(error) }) }
        }
    }

    private fun loadFilters()
    {
        // The preference defaults to true, so LOCAL storage is used until the user turns the save
        // switch off.
        val selectedStore = if (prefs.getBoolean(KEY_SAVE_PRODUCT_FILTER, true)) DataStore.LOCAL
        else DataStore.SESSION

        // This task gives no error handler, so a failed read leaves _filtersMap as it was.
        viewModelScope.task<Map<String, List<ProductsFilter>>> {
            request { getProductFilters(selectedStore) }
            success {
                _filtersMap = it
                buildFiltersItem()
            }
        }
    }

    /**
     * The storage is chosen from the preference at call time, so flipping the save switch before
     * saving changes where the toggles go.
     */
    fun saveFilters()
    {
        val selectedStore = if (prefs.getBoolean(KEY_SAVE_PRODUCT_FILTER, true)) DataStore.LOCAL
        else DataStore.SESSION

        viewModelScope.task<Unit> {
            request { setProductFilters(_newFiltersMap, selectedStore) }
        }
    }

    internal fun buildFiltersItem()
    {
        // Reset before every build, so each rebuild draws header and divider ids from a fresh
        // sequence.
        idGenerator.reset()
        val filtersMap = _filtersMap
        val filtersDescriptors = getFilterDescriptors().value
        val products = _products
        // Whichever of the three inputs arrives last triggers the full build. Until then this
        // returns with no change.
        if (filtersMap == null || filtersDescriptors == null || products == null)
            return
        // The toggles to save are the ones this build shows, not those of an earlier build too.
        _newFiltersMap.clear()
        val filtersList = mutableListOf<FiltersItem>()
        for (filterDescriptor in filtersDescriptors) {
            filtersList.addAll(
                buildItems(
                    filterDescriptor,
                    filtersMap,
                    products
                )
            )
        }
        filtersList.addAll(buildFooterItems())
        // Replaces the whole list, which drops any single-row updates made by updateListItem since
        // the last build.
        _filters.value = filtersList
    }

    private fun buildItems(filterDesc: FilterDescriptor, userFiltersMap: Map<String, List<ProductsFilter>>, products: List<BuyItem>):
            List<FiltersItem>
    {
        // Only "toggle" descriptors produce rows. Any other type adds nothing, not even a header.
        return when (filterDesc.type)
        {
            "toggle" -> {
                // Saved entries under this label that are not Toggle are ignored.
                val toggleUserFilterMap = userFiltersMap[filterDesc.label]
                    ?.filterIsInstance<ProductsFilter.Toggle>()
                buildToggleItem(
                    toggleUserFilterMap = toggleUserFilterMap,
                    filterDesc = filterDesc,
                    products = products,
                )
            }
            else -> emptyList()
        }

    }

    private fun buildToggleItem(toggleUserFilterMap: List<ProductsFilter.Toggle>?, filterDesc: FilterDescriptor, products: List<BuyItem>): List<FiltersItem>
    {
        val filtersList = mutableListOf<FiltersItem>()
        // Products missing an order or a label are dropped. The rest are sorted by order and
        // repeated labels are removed. For example, (2,"B"), (1,"A"), (2,"B"), (null,"C") becomes
        // "A", "B".
        val filterLabels = products
            .map { product ->
                product.getFilterOrder(orderField = filterDesc.order) to product.getFilterLabel(labelField = filterDesc.label)
            }
            .map { (order, label) ->
                if (order != null && label != null) order to label
                else null
            }
            .filterNotNull()
            .sortedBy { (order, _) -> order }
            .map { (_, label) -> label }
            .distinct()
        filtersList += FiltersItem.Header(id = idGenerator.next(ID_HEADER), title = filterDesc.name)
        filtersList += FiltersItem.Divider(id = idGenerator.next(ID_DIVIDER))
        for (filterLabel in filterLabels) {
            // A saved toggle is matched by its value, so a label no product has any more is no
            // longer shown and drops out of _newFiltersMap.
            val savedToggle = toggleUserFilterMap?.find { it.value == filterLabel }
            // A value never saved by the user starts checked
            val toggle = ProductsFilter.Toggle(
                id = (filterLabel + filterDesc.label).hashCode(),
                value = filterLabel,
                checked = savedToggle?.checked ?: true
            )
            // The list is created on the first label for this descriptor. Every shown toggle is
            // added, so a save writes the defaults too.
            _newFiltersMap.getOrPut(filterDesc.label) { mutableListOf() } += toggle
            // The row id is the toggle id as a string, which is what setFilterSwitchState matches
            // on.
            filtersList += FiltersItem.Switch(
                id = toggle.id.toString(),
                label = toggle.value,
                checked = toggle.checked
            )
        }

        return filtersList
    }

    fun updateFilterSwitch(switch: FiltersItem.Switch)
    {
        // Toggle ids are the decimal strings of an Int, so they cannot equal "Switch".
        if (switch.id == ID_SWITCH_SAVE)
        {
            setSaveSwitchState(switch)
        }
        else
        {
            setFilterSwitchState(switch)
        }
    }

    private fun setFilterSwitchState(switch: FiltersItem.Switch)
    {
        // Every descriptor's list is searched. The switch passed in carries the state from before
        // the tap.
        _newFiltersMap.values.forEach { list ->
            list
                .filterIsInstance<ProductsFilter.Toggle>()
                .find { it.id.toString() == switch.id }
                ?.let {
                    // Example: a tapped row with checked = true sets the toggle to false and shows
                    // the row unchecked. The change is not stored until saveFilters runs.
                    it.checked = !switch.checked
                    updateListItem(switch.copy(checked = !switch.checked))
                }
        }
    }

    private fun setSaveSwitchState(switch: FiltersItem.Switch)
    {
        // The preference is written right away, unlike the filter toggles, which wait for
        // saveFilters.
        val newState = !switch.checked
        prefs.edit {
            putBoolean(KEY_SAVE_PRODUCT_FILTER, newState)
        }
        updateListItem(switch.copy(checked = newState))
    }

    private fun buildFooterItems(): List<FiltersItem>
    {
        val filtersList = mutableListOf<FiltersItem>()
        filtersList += FiltersItem.Divider(id = idGenerator.next(ID_DIVIDER))
        // Shows the current preference, which is true by default.
        filtersList += FiltersItem.Switch(
            id      = ID_SWITCH_SAVE,
            label   = resources.getString(R.string.mTicket_product_filters_memorize),
            checked = prefs.getBoolean(KEY_SAVE_PRODUCT_FILTER, true),
        )
        return filtersList
    }

    /**
     * Swaps in the item whose id matches. A null list stays null.
     */
    private fun updateListItem(item: FiltersItem)
    { _filters.value = _filters.value?.replace(item) { it.id == item.id } }

    /* ---- Companion ------------------------------------------------------------------------- */
    companion object
    {
        // Prefixes passed to idGenerator.next for header and divider ids.
        private const val ID_HEADER  = "Header"
        private const val ID_DIVIDER = "Divider"
        private const val ID_SWITCH_SAVE = "Switch"
        // Preference that chooses LOCAL over SESSION storage when it is true or absent.
        private const val KEY_SAVE_PRODUCT_FILTER = "pref_key_save_product_filter"
    }
}
