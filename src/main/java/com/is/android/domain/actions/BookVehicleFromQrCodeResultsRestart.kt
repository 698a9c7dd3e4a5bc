/*
 * Handles a failed QR code booking through processAuthError. For a 401 or 403, the dialog's retry
 * runs the booking again with the same arguments and its cancel shows err. Any other code shows
 * that error at once.
 */
package com.`is`.android.domain.actions

import androidx.lifecycle.MutableLiveData
import com.calberio.core.data.actions.ActionFunction
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * After booking from a QR code failed with [err]: a refusal of the server offers to run the
 * booking again; any other error is told to the user.
 */
internal fun MaasActionRepository.bookVehicleFromQrCodeResultsRestart(
    navigation: NavigationBundle,
    action: Action.Maas.QrCodeVehiclesWebService,
    coroutineScope: CoroutineScope,
    loader: MutableLiveData<Boolean>?,
    successBlock: suspend () -> Unit,
    err: Result.Error,
) = errorHandler.processAuthError(
    err, navigation,
    ActionFunction(action) {
        // Launched because the retry block is not a coroutine; it stops if coroutineScope is
        // cancelled.
        coroutineScope.launch { bookVehicleFromQrCodeResults(loader, action, navigation, successBlock, coroutineScope) }
    },
    cancel = { errorHandler.showFailure(navigation, err) },
    fallback = { errorHandler.showFailure(navigation, it) },
)
