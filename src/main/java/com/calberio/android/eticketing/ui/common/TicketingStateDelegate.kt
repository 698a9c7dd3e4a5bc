/*
 * Declares the ticketing state that every screen's view model reads: the service status as a
 * StateFlow, the user status as a Flow, and the filter descriptors as LiveData. The refresh
 * methods reload that state, reporting their progress through an optional loader.
 */
package com.calberio.android.eticketing.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.android.eticketing.data.EticketStatus
import com.calberio.android.eticketing.data.FilterDescriptor
import com.calberio.android.eticketing.data.UserStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ticketing state every screen shares: the service status, the user's status and the
 * product filters the service offers.
 */
interface TicketingStateDelegate {

    /**
     * Null until the service status is known.
     */
    val eticketStatusFlow: StateFlow<EticketStatus?>

    /**
     * The filter descriptors are the values the filters screen builds its switches from.
     */
    fun getFilterDescriptors(): LiveData<List<FilterDescriptor>>

    /**
     * User status changes reach the view models through this flow.
     */
    fun getUserStatusFlow(): Flow<UserStatus>

    /**
     * The signed-in user's id, null until the user is refreshed.
     */
    fun getUserId(): Int?

    fun setServiceState(status: EticketStatus)

    /**
     * Fetches the service status again; [loader] shows the request.
     */
    fun refreshStatus(loader: MutableLiveData<Boolean>?)

    /**
     * Reads the signed-in user and enrols it in the ticketing service; [error] runs on a failure.
     */
    fun refreshUser(loader: MutableLiveData<Boolean>? = null, error: () -> Unit = {})
}
