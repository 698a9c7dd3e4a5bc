/*
 * Callbacks for a failed unlock, written as classes implementing function types so they fit
 * wherever a () -> Unit or (Result.Error) -> Unit is expected. One runs the same unlock again, one
 * shows the first error, and one turns the loader off and shows the error.
 */
package com.`is`.android.domain.actions

import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the unlock [action] again, in [coroutineScope]. */
internal class UnlockVehicleRetry(
    private val repository: MaasActionRepository,
    private val action: Action.Maas.UsageWebservice,
    private val coroutineScope: CoroutineScope,
    private val navigation: NavigationBundle,
    private val loader: MutableLiveData<Boolean>?,
    private val successBlock: suspend () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // with brings the member extension onClickEventFromType into scope. A retry that fails
        // again goes through the same error handling, so the user may retry as often as it is
        // offered.
        coroutineScope.launch { with(repository) { action.onClickEventFromType(navigation, loader, successBlock) } }
    }
}

/** The user gave up the unlock refused with [err]: tells that the vehicle stays locked. */
internal class UnlockVehicleCancel(
    private val err: Result.Error,
    private val repository: MaasActionRepository,
    private val navigation: NavigationBundle,
) : () -> Unit {
    override fun invoke() = repository.errorHandler.showFailure(navigation, err)
}

/** An unlock failed for another reason than a refusal: ends the loading and tells why. */
internal class UnlockVehicleFallback(
    private val repository: MaasActionRepository,
    private val coroutineScope: CoroutineScope,
    private val navigation: NavigationBundle,
    private val loader: MutableLiveData<Boolean>?,
    private val action: Action.Maas.UsageWebservice,
) : (Result.Error) -> Unit {
    override fun invoke(err: Result.Error) {
        // Launched so that loader.value, which must be set on the main thread, is set there when
        // the scope is a fragment's lifecycleScope, as onClickEventFromType passes.
        coroutineScope.launch {
            Timber.d("Unlocking ${action.vehicleId} of brand ${action.brandId} failed")
            loader?.value = false
            repository.errorHandler.showFailure(navigation, err)
        }
    }
}
