/*
 * Runs MaaS actions against MaasRepository and routes their outcome. A QR code action goes to
 * bookVehicleFromQrCodeResults. An unlock calls startUsage and passes any error to
 * UnlockVehicleErrorHandler, along with what it needs to run the unlock again. pickSop finds the
 * offer for a product, suspending on a dialog when several exist. The public fields are what the
 * package's helpers reach, such as errorHandler.
 */
package com.`is`.android.domain.actions

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Runs the MaaS actions of the app's buttons and scans. Call from the main thread.
 */
internal class MaasActionRepository(
    val maasRepository: MaasRepository,
    val appNetworkManager: AppNetworkManager,
    val errorHandler: MaasErrorHandler,
) {

    /**
     * Runs this action as a click on its button would; [loader] is true while it works and
     * [successBlock] runs once it has succeeded.
     */
    suspend fun Action.onClickEventFromType(
        navigation: NavigationBundle,
        loader: MutableLiveData<Boolean>?,
        successBlock: suspend () -> Unit,
    ) {
        // Only these two kinds of action are handled; any other passes through doing nothing.
        when (this) {
            is Action.Maas.QrCodeVehiclesWebService ->
                bookVehicleFromQrCodeResults(loader, this, navigation, successBlock, navigation.coroutineScope)
            is Action.Maas.UsageWebservice -> {
                // postValue, so this may run off the main thread.
                loader?.postValue(true)
                val result = maasRepository.startUsage(vehicleId, brandId, sopId)
                loader?.postValue(false)
                when (result) {
                    is Result.Success -> successBlock()
                    is Result.Error -> UnlockVehicleErrorHandler(
                        this@MaasActionRepository, navigation, this, navigation.coroutineScope, loader, successBlock
                    )(result)
                }
            }
        }
    }

    /**
     * The offer (SOP id) to use a vehicle of [product] under: none ("") without a product, the
     * user's choice when the product has several. The errors come from [errors].
     */
    suspend fun pickSop(navigation: NavigationBundle, product: String?, errors: SopIdErrorProvider): Result<String> {
        product ?: return Result.success("")
        // A failed lookup is returned as it is, status code included.
        val sops = when (val result = maasRepository.getSops(product)) {
            is Result.Error -> return result
            is Result.Success -> result.data
        }
        // One offer is taken without asking; none gives errors.noSop(product).
        return when (sops.size) {
            0 -> errors.noSop(product)
            1 -> Result.success(sops.single().id)
            else -> suspendCancellableCoroutine { continuation ->
                val dialog = AlertDialog.Builder(navigation.context)
                    .setTitle(R.string.maas_choose_sop)
                    .setItems(sops.map { it.name }.toTypedArray()) { _, which -> continuation.resume(Result.success(sops[which].id)) }
                    .setOnCancelListener { continuation.resume(errors.noneChosen()) }
                    .show()
                // If the caller is cancelled the dialog goes too. dismiss does not call the cancel
                // listener, so nothing resumes the cancelled continuation.
                continuation.invokeOnCancellation { dialog.dismiss() }
            }
        }
    }
}
