/*
 * Turns a Result.Error into a call to the repository's auth error handling; being itself a
 * function of Result.Error, it can be handed over wherever an error callback is expected.
 */
package com.`is`.android.domain.actions

import androidx.lifecycle.MutableLiveData
import com.calberio.core.data.actions.ActionFunction
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

internal class UnlockVehicleErrorHandler(
    private val repository: MaasActionRepository,
    private val navigation: NavigationBundle,
    private val action: Action.Maas.UsageWebservice,
    private val coroutineScope: CoroutineScope,
    private val loader: MutableLiveData<Boolean>?,
    private val successBlock: suspend () -> Unit,
) : (Result.Error) -> Unit {

    /**
     * Every call builds fresh retry, cancel and fallback objects from the same stored state, and
     * the retry wraps the original usage action so that action can be run again.
     */
    override fun invoke(err: Result.Error) {
        repository.errorHandler.processAuthError(
            err, navigation,
            ActionFunction(action, UnlockVehicleRetry(repository, action, coroutineScope, navigation, loader, successBlock)),
            UnlockVehicleCancel(err, repository, navigation),
            UnlockVehicleFallback(repository, coroutineScope, navigation, loader, action)
        )
    }
}
