/*
 * Holds the state of the origin-destination picker: load fetches the origin-to-destinations map,
 * and choose prices one pair at a time. Both run through task and share the loading flag, and
 * failed reports an error from either request. Only the reply for the latest trip is kept, so a
 * slower reply for an earlier pair is dropped.
 */
package com.calberio.android.eticketing.ui.od

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.domain.GetODsMapUseCase
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.core.util.coroutines.task

/**
 * The origins and destinations an origin-destination product is sold for, and the price of the
 * chosen trip as the server gives it.
 */
class ODChoiceViewModel(
    private val getODs: GetODsMapUseCase,
    private val repository: TicketRepository
) : ViewModel() {

    val loading = MutableLiveData(false)

    private val _ods = MutableLiveData<Map<ODItemElement, List<ODItemElement>>>()
    /** Each origin with the destinations it goes to. */
    val ods: LiveData<Map<ODItemElement, List<ODItemElement>>> get() = _ods

    private val _price = MutableLiveData<PriceIncludingTaxes?>()
    /** The price of [trip]; null while it is asked or when it cannot be had. */
    val price: LiveData<PriceIncludingTaxes?> get() = _price

    private val _failed = MutableLiveData(false)
    val failed: LiveData<Boolean> get() = _failed

    var trip: ODItemPair? = null
        private set

    fun load(subNetworkId: String, productId: String) {
        viewModelScope.task<Map<ODItemElement, List<ODItemElement>>>(loading) {
            request { getODs(subNetworkId, productId) }
            success { _ods.value = it }
            error { _failed.value = true }
        }
    }

    fun choose(productId: String, origin: ODItemElement, destination: ODItemElement) {
        val chosen = ODItemPair(origin, destination)
        // Choosing the pair already asked for sends nothing, for example when both spinners report
        // the same selection again.
        if (chosen == trip) return
        trip = chosen
        // Clearing the price first disables "add" on the screen until this pair's price arrives.
        _price.value = null
        _failed.value = false
        viewModelScope.task(loading) {
            request { repository.requestODPrice(productId, ODPriceRequest(origin.id, destination.id)) }
            // trip may have changed while this request ran. For example, choosing A–B and then A–C
            // keeps only A–C's price, even if A–B answers last.
            success { if (trip == chosen) _price.value = it.priceIncludingTaxes }
            error { if (trip == chosen) _failed.value = true }
        }
    }
}
