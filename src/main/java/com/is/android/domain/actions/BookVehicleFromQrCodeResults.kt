/*
 * Books a vehicle read from a QR code by fetching the vehicles for the code, taking the first mode
 * of the vehicle's operator to pick a sop, and firing a usage web service action for that vehicle.
 * Errors aborted through the comprehension context, and any other throwable except cancellation,
 * become an error Result that goes to the restart routine.
 */
package com.`is`.android.domain.actions

import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.result.MonadicComprehensionContext
import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.ifError
import com.calberio.design.tools.alert
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun MaasActionRepository.bookVehicleFromQrCodeResults(loader: MutableLiveData<Boolean>?, action: Action.Maas.QrCodeVehiclesWebService, navigation: NavigationBundle, successBlock: suspend () -> Unit, coroutineScope: CoroutineScope) {
    loader?.postValue(true)
    val result = try {
        val context = MonadicComprehensionContext()
        // Only the first vehicle counts; an empty list shows the not-found dialog before aborting.
        val vehicle = context.abortOnError(maasRepository.getVehiclesFromQrCode(action.qrCode)).firstOrNull() ?: run {
            navigation.context.alert { VehicleNotFoundDialog(this) }.show()
            context.abort("No vehicle found")
        }
        // A brand missing from the map gives a null operator and so a null product; a brand of
        // another type fails the cast and ends as an error Result.
        val operator = appNetworkManager.getNetwork().brands[vehicle.brandId] as AppNetwork.Operator?
        val product = operator?.modes?.firstOrNull()
        // An empty sop id is sent as no sop id
        val sopId = context.abortOnError(pickSop(navigation, product, SopIdErrorProvider), SopIdErrorMapper).takeIf { it.isNotEmpty() }
        Action.Maas.UsageWebservice(Action.Type.PRIMARY, true, 0, vehicle.id, vehicle.brandId, sopId = sopId).onClickEventFromType(
            navigation,
            null,
            successBlock = successBlock
        )
        Result.success(Unit)
    } catch (e: MonadicComprehensionError) {
        e.err
    } catch (e: CancellationException) {
        // The user left: nothing is restarted or told.
        throw e
    } catch (e: Throwable) {
        Result.error(e)
    } finally {
        // This runs on success, error and cancellation alike, so the loader is cleared on every
        // path.
        loader?.postValue(false)
    }
    // Only an error result reaches the restart, which gets the same arguments plus the error.
    result.ifError { bookVehicleFromQrCodeResultsRestart(navigation, action, coroutineScope, loader, successBlock, it) }
}
