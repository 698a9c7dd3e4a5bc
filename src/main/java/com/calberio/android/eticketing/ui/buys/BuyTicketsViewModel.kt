/*
 * Holds the buyable ticket list, the user's cart and the running totals for a ticket purchase
 * screen. Status changes from the base class load products into _rawProducts, and filterProducts
 * narrows them before publishing them to productList. Filtering uses either a navigation filter
 * request or the stored filter toggles. UI quantity edits go through onProductQuantityChanged into
 * the cart, and every change recomputes the local count and price, while computeTotalPrice asks
 * the server for the price of the same basket. Origin-destination selections create child products
 * inserted after their parent and tracked in _addedOdProducts, so resetProducts can take them out
 * again.
 */
package com.calberio.android.eticketing.ui.buys

import android.content.SharedPreferences
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.data.ProductType
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.data.ProductsFilter.Toggle
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.od.ODSelection
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.domain.RequestBasketPriceUseCase
import com.calberio.android.eticketing.repositories.DataStore
import com.calberio.android.eticketing.request.PurchaseItem
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.ui.buys.BuyItem.BuyItemOD
import com.calberio.android.eticketing.ui.buys.BuyItem.BuyItemWithPrice
import com.calberio.android.eticketing.ui.buys.BuyItem.BuyItemWithPrice.BuyItemODProduct
import com.calberio.android.eticketing.ui.common.RetryHandler
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.od.toODBasketPair
import com.calberio.android.eticketing.ui.resumes.BasketItem
import com.calberio.android.eticketing.ui.resumes.BuyBasket
import com.calberio.android.eticketing.ui.resumes.toODPurchasePair
import com.calberio.core.util.coroutines.task
import com.calberio.model.core.data.ticket.FilterTicketRequest
import com.calberio.sdk.result.Event
import java.util.Date

class BuyTicketsViewModel constructor(
    val handle: SavedStateHandle,
    stateDelegate: TicketingStateDelegate,
    private val prefs: SharedPreferences,
    private val getProducts: GetProductsUseCase,
    private val getProductFilters: GetProductsFiltersUseCase,
    private val getBasketPrice: RequestBasketPriceUseCase
) : TicketingBaseViewModel(stateDelegate) {

    /**
     * When set and matching at least one product, this takes precedence over _filtersMap in
     * filterProducts.
     */
    private var _filterRequest: FilterTicketRequest? = null
    /**
     * Filter key to its filters, null until loadFilters succeeds. While this is null and no filter
     * request matches, filterProducts publishes nothing.
     */
    private var _filtersMap: Map<String, List<ProductsFilter>>? = null
    /**
     * Keyed by product id and holding only items whose quantity is above zero. All totals and
     * baskets are derived from it, not from the displayed list.
     */
    private val cart = mutableMapOf<String, BuyItemWithPrice>()
    private val _productList = MediatorLiveData<BuyItems>()
    val productList : LiveData<BuyItems> get() = _productList

    private val _computingPriceProgress = MutableLiveData<Event<PriceIncludingTaxes>>()
    val computingPriceProgress: LiveData<Event<PriceIncludingTaxes>> get() = _computingPriceProgress

    private val _activeFiltersCount = MutableLiveData<Int>()
    val activeFiltersCount: LiveData<Int> get() = _activeFiltersCount

    /**
     * Child origin-destination products created by addOdProduct, kept so resetProducts can remove
     * them from _rawProducts.
     */
    private var _addedOdProducts = mutableListOf<BuyItem>()
    /**
     * Unfiltered products from the last load, plus any inserted origin-destination children.
     */
    private var _rawProducts = listOf<BuyItem>()

    /**
     * Local sum of quantity times unit price over the cart. It is not the server-computed price.
     */
    val totalPriceValue = ObservableField(PriceIncludingTaxes(0))

    private val _totalCount = MutableLiveData(0)
    val totalCount: LiveData<Int> get() = _totalCount

    init {
        initBase()
    }

    override fun onStatusChanged(
        userStatus: UserStatus,
        eticketStatus: EticketStatus?
    ) {
        // A status that needs a user connection while the user is connected triggers a status
        // refresh.
        if (eticketStatus == EticketStatus.NEED_USER_CONNECTION && userStatus.isConnected()) {
            refreshStatus(mutableLoading)
        }
        // A disconnected user loses the loaded products, so no stale list stays on screen.
        if(!userStatus.isConnected()) {
            _rawProducts = emptyList()
            _productList.value = BuyItems(emptyList())
        }
        if (eticketStatus?.isUp == true) {
            loadProducts()
        } else {
            // Tells the base class whether products are currently shown while the service is down.
            setServiceDown(!_productList.value?.items.isNullOrEmpty())
        }
    }

    private fun loadProducts() {
        resetErrors()
        viewModelScope.task(mutableLoading) {
            request {
                // A missing mode argument is sent as an empty string.
                getProducts.invoke(handle.get<String>(BuyTicketsFragment.ETICKETING_ARG_MODE) ?: "")
            }
            success {
                _rawProducts = it
                filterProducts()
            }
            error {
                // The retry path reloads products from scratch.
                processServerError2(it,
                    { loadProducts() },
                    { setError(it) })
            }
        }
    }

    fun setFilterRequest(filterRequest: FilterTicketRequest?) {
        this._filterRequest = filterRequest
    }

    fun loadFilters() {
        // With the preference absent or true, filters are read from local storage; otherwise they
        // come from the session store.
        val store = if (prefs.getBoolean("pref_key_save_product_filter", true)) DataStore.LOCAL else DataStore.SESSION

        viewModelScope.task {
            request { getProductFilters.invoke(store) }
            success {
                _filtersMap = it
                with(it) {
                    _activeFiltersCount.value = countActiveFilter()
                }
                filterProducts()
            }
        }
    }

    /**
     * Counts unchecked toggles across every filter key. For example, keys with one and two
     * unchecked toggles give 3.
     */
    private fun Map<String, List<ProductsFilter>>.countActiveFilter(): Int =
        entries.sumOf {
            it.value.filterIsInstance(Toggle::class.java).count { !it.checked }
        }

    private fun filterProducts(focusOldProduct: BuyItem? = null) {
        // Keeps products whose additionalData value under filterKey is in filterValues. If none
        // match, control falls through to the toggle filters instead of showing an empty list.
        _filterRequest?.let { filterRequest ->
            val filteredProducts = _rawProducts.filter {
                val result =
                    filterRequest.filterValues.contains(it.additionalData[filterRequest.filterKey])
                // Filtering also syncs quantities with the cart, so a hidden product is dropped
                // from the cart as a side effect.
                if(it is BuyItemWithPrice) remapProductQuantity(result, it)
                result
            }
            if (filteredProducts.isNotEmpty()) {
                return updateProducts(filteredProducts, focusOldProduct)
            }
        }

        _filtersMap?.let { map ->
            updateProducts(_rawProducts.filter {
                val result = it.isProductVisible(map)
                if(it is BuyItemWithPrice) remapProductQuantity(result, it)
                result
            }, focusOldProduct)
        }
    }

    private fun updateProducts(filteredProducts: List<BuyItem>, focusOldProduct: BuyItem?) {
        // The focus product's index in the new list is passed to BuyItems; a null or absent focus
        // yields -1 and a plain BuyItems.
        val prevIndex = filteredProducts.indexOf(focusOldProduct)

        if (prevIndex == -1) {
            // postValue publishes asynchronously, but the totals below are computed from the cart
            // right away.
            _productList.postValue(BuyItems(filteredProducts))
        } else {
            _productList.postValue(BuyItems(filteredProducts, prevIndex))
        }
        updateTotalCount()
        updateTotalPrice()
    }

    /**
     * Copies the cart quantity onto a visible product, which may be a freshly loaded object with
     * the same id. Hidden cart products are zeroed and removed from the cart. Products not in the
     * cart are zeroed.
     */
    private fun remapProductQuantity(isVisible: Boolean, product: BuyItemWithPrice) {
        cart[ product.id ]?.let { cartProduct ->
            if (isVisible) {
                product.quantity.set(cartProduct.quantity.get())
            } else {
                product.quantity.set(0)
                cart.remove(product.id)
            }
        } ?: run {
            product.quantity.set(0)
        }
    }

    // A product is hidden only when the toggle matching its label for a filter is unchecked
    private fun BuyItem.isProductVisible(filters: Map<String, List<ProductsFilter>>): Boolean {
        filters.entries.forEach {
            // Filters for which the product has no label are ignored for that product.
            val productFilterValue = getFilterLabel(it.key) ?: return@forEach
            val toggle = it.value.filterIsInstance(Toggle::class.java)
                .firstOrNull { toggle -> toggle.value == productFilterValue }
            if (toggle != null && !toggle.checked) return false
        }
        return true
    }

    fun computeTotalPrice() {
        viewModelScope.task(mutableLoading) {
            // The request is built from the cart at call time, so the server prices exactly the
            // current selection.
            request { getBasketPrice.invoke(buildPurchaseRequest()) }

            // The server price is delivered as an Event on a separate stream and does not
            // overwrite totalPriceValue.
            success { _computingPriceProgress.value = Event(it.priceIncludingTaxes) }

            error {
                processServerError(it, object : RetryHandler {
                    override fun onRetry() {
                        computeTotalPrice()
                    }
                }) { e ->
                    setDismissableError(e)
                }
            }
        }
    }

    /**
     * Items come from getCurrentBasket(null), so origin-destination children are sent under their
     * parent's product id.
     */
    internal fun buildPurchaseRequest(): PurchaseRequest =
        PurchaseRequest(
            getCurrentBasket(null).items.map {
                PurchaseItem(
                    productId = it.id,
                    providerId = it.providerId,
                    quantity = it.quantity,
                    originDestination = it.originDestination.toODPurchasePair()
                )
            },
            0,
            false,
            null,
            getUserId()?.toString()
        )

    fun onProductQuantityChanged(ticket: BuyItemWithPrice) {
        // Only positive quantities stay in the cart; zero or negative removes the entry.
        if(ticket.quantity.get() > 0) cart[ticket.id] = ticket else cart.remove(ticket.id)
        updateTotalCount()
        updateTotalPrice()
    }

    fun updateTotalCount() {
        var total = 0
        cart.forEach {
            total += it.value.quantity.get()
        }
        _totalCount.value = total
    }

    /**
     * For example, two tickets at 150 and one at 300 give 2×150 + 1×300 = 600.
     */
    fun updateTotalPrice() {
        var total = 0
        cart.forEach {
            total += it.value.quantity.get() * it.value.price.amount
        }
        totalPriceValue.set(PriceIncludingTaxes(total))
    }

    fun getCurrentBasket(priceIncludingTaxes: PriceIncludingTaxes?) = BuyBasket(
        amount = priceIncludingTaxes?.amount ?: totalPriceValue.get()?.amount ?: 0,
        items = cart.map {
            BasketItem(
                id = when(it.value){
                    is BuyItemODProduct -> (it.value as BuyItemODProduct).parentId
                    else -> it.value.id
                },
                providerId = it.value.providerId,
                name = it.value.name,
                quantity = it.value.quantity.get(),
                unitAmount = it.value.price.amount,
                currency = it.value.price.currency,
                originDestination = it.value.getODItemPair().toODBasketPair()
            )
        }
    )

    // Clean Quantities of all provided ticket
    fun reset() {
        // Clears the cart and zeroes the displayed items. Hidden raw items are zeroed on the next
        // filter pass through remapProductQuantity.
        cart.clear()
        _productList.value?.items?.forEach{
            (it as? BuyItemWithPrice)?.quantity?.set(0)
        }
        updateTotalPrice()
        updateTotalCount()
    }

    fun resetProducts() {
        // Removes inserted children from the raw list and zeroes the displayed copies of them. The
        // cart and the published list are not touched here.
        _rawProducts = _rawProducts.filter { !_addedOdProducts.contains(it) }
        _productList.value?.items?.forEach {
            if (_addedOdProducts.contains(it) && it is BuyItemWithPrice) {
                it.quantity.set(0)
            }
        }
        _addedOdProducts.clear()
    }


    fun addOdProduct(odSelection: ODSelection) {
        val parentODProduct =
            productList.value?.items?.filterIsInstance<BuyItemOD>()?.firstOrNull {
                it.id == odSelection.parentID
            }

        if (parentODProduct != null) {
            val childODProduct = BuyItemODProduct(
                providerId = parentODProduct.providerId,
                parentId = parentODProduct.id,
                id = "${parentODProduct.id}-${Date().time}",
                type = ProductType.RELOAD,
                name = parentODProduct.name,
                description = parentODProduct.description,
                quantity = ObservableInt(1),
                price = odSelection.price,
                max = parentODProduct.max,
                additionalData = parentODProduct.additionalData,
                originDestination = odSelection.originDestination,
            )
            addOdProduct(parentODProduct, childODProduct)
            // Refiltering with the child as focus puts the child's index into the published
            // BuyItems.
            filterProducts(childODProduct)
        }
    }

    private fun addOdProduct(parentODProduct: BuyItemOD, childODProduct: BuyItemODProduct) {
        val newRawProducts = _rawProducts.toMutableList()
        // The child goes right after its parent. If the parent is not in the raw list, indexOf
        // gives -1 and the child is inserted at position 0.
        newRawProducts.add(newRawProducts.indexOf(parentODProduct) + 1, childODProduct)
        _rawProducts = newRawProducts
        _addedOdProducts.add(childODProduct)
        // The child starts with quantity 1, so this puts it in the cart and updates both totals.
        onProductQuantityChanged(childODProduct)
    }
}
