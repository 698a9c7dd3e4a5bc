/*
 * Loads the sub-networks through GetSubNetworksUseCase and exposes loading, the list and a failed
 * flag as LiveData. loadSubNetworks serves as both the first load and the retry.
 */
package com.calberio.android.eticketing.ui.subnetwork

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.data.SubNetwork
import com.calberio.android.eticketing.domain.GetSubNetworksUseCase
import com.calberio.core.util.coroutines.task

/**
 * The sub-networks the user picks the products of; a failure leaves the list empty and is said.
 */
class SubNetworkViewModel(private val getSubNetworks: GetSubNetworksUseCase) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _subNetworks = MutableLiveData<List<SubNetwork>>()
    val subNetworks: LiveData<List<SubNetwork>> get() = _subNetworks

    private val _failed = MutableLiveData(false)
    val failed: LiveData<Boolean> get() = _failed

    fun loadSubNetworks() {
        // Cleared first, so a retry that fails again moves the flag from false to true and the
        // fragment reports it again.
        _failed.value = false
        // _loading is handed to task; the fragment binds it to isLoading.
        viewModelScope.task(loading = _loading) {
            request { getSubNetworks() }
            success { _subNetworks.value = it }
            error { _subNetworks.value = emptyList(); _failed.value = true }
        }
    }
}
