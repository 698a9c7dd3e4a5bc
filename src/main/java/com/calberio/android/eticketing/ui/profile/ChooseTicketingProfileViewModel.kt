/*
 * Holds the ticketing profiles a user can choose from and exposes them as LiveData. Status updates
 * from the base class drive loading: an up e-ticket status fetches the list through the list use
 * case. Selection works on copies of the items and republishes the list.
 * saveCurrentSelectedProfile then hands the checked item to the save use case.
 */
package com.calberio.android.eticketing.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.UserStatus
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.domain.profile.ChooseNewProfileUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfileListUseCase
import com.calberio.android.eticketing.ui.common.TicketingBaseViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.core.util.coroutines.task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class ChooseTicketingProfileViewModel(
    private val getProfiles: GetTicketingProfileListUseCase,
    private val saveProfile: ChooseNewProfileUseCase,
    stateDelegate: TicketingStateDelegate
) : TicketingBaseViewModel(stateDelegate) {
    private val _profiles = MutableLiveData<List<TicketingProfileChooseItem>>()
    val profiles: LiveData<List<TicketingProfileChooseItem>>
        get() = _profiles

    init {
        initBase()
    }

    override fun onStatusChanged(userStatus: UserStatus, eticketStatus: EticketStatus?) {
        when {
            // A null status falls through to the branches below, which pass true to setServiceDown
            // only when a non-empty list is already loaded.
            eticketStatus != null && eticketStatus.isUp -> loadProfiles()
            _profiles.value.isNullOrEmpty().not() -> setServiceDown(true)
            else -> setServiceDown(false)
        }
    }

    fun loadProfiles() {
        resetErrors()
        viewModelScope.task(loading = mutableLoading) {
            request { getProfiles() }
            success { _profiles.value = it }
            error {
                // Passes loadProfiles itself so the error handler can start the load again.
                processServerError2(it, { loadProfiles() }, { })
            }
        }
    }

    // Only one profile can be checked: every other item is unchecked.
    fun onProfileSelected(itemId: Long, isChecked: Boolean) {
        // Copying every item lets the checked flags change without touching objects in the current
        // LiveData value. Example: items 1, 2, 3 with 2 checked; selecting 3 leaves only 3
        // checked.
        val list = _profiles.value.orEmpty().map { it.copy() }
        list.filter { it.id != itemId }.forEach { it.checked = false }
        // An id not in the list leaves every item unchecked.
        list.firstOrNull { it.id == itemId }?.checked = isChecked
        _profiles.value = list
    }

    fun saveCurrentSelectedProfile() {
        val list = _profiles.value ?: return
        // Nothing is saved when no list is loaded or no item is checked.
        val selectedProfile = list.firstOrNull { it.checked } ?: return
        // Called as the screen stops, often just before it is destroyed: the save runs outside
        // viewModelScope so leaving the screen does not cancel it.
        CoroutineScope(SupervisorJob()).task {
            request {
                saveProfile(selectedProfile)
            }
        }
    }
}
