/*
 * Ties QR code booking to a screen. The constructor registers the scanner contract and scan
 * launches it. The result callback runs the code read as a QrCodeVehiclesWebService action,
 * through the MaasActionRepository from Koin, in the fragment's lifecycleScope.
 */
package com.`is`.android.domain.actions

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.calberio.model.core.data.action.Action
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Booking a vehicle by its QR code from [fragment]: [scan] opens the QR code scanner, and the code
 * read is run as a QrCodeVehiclesWebService action. [loader] is true while it works; by default a
 * booked vehicle is told in a toast. Build it while [fragment] is created (it registers an activity
 * result).
 */
class VehicleQrCodeBooking(
    private val fragment: NavigationFragment,
    private val loader: MutableLiveData<Boolean>? = null,
    private val onBooked: suspend () -> Unit = {
        Toast.makeText(fragment.requireContext(), R.string.maas_vehicle_booked, Toast.LENGTH_LONG).show()
    },
) {
    // Registering after the fragment is created throws, which is why this is a property
    // initializer.
    private val launcher = fragment.registerForActivityResult(ScanQrCodeContract()) { result ->
        val code = result.value
        // A cancelled scan, another result type or a missing value is ignored.
        if (result.type == QrCodeResult.Type.QRCODE && code != null) {
            fragment.lifecycleScope.launch {
                // Resolved on each scan result; with gives access to its member extension
                // onClickEventFromType.
                with(fragment.get<MaasActionRepository>()) {
                    Action.Maas.QrCodeVehiclesWebService(code).onClickEventFromType(NavigationBundle(fragment), loader, onBooked)
                }
            }
        }
    }

    // The handwritten-entry flag is a boolean resource, so each build can set it.
    fun scan() = launcher.launch(
        QrCodeData.Vehicle(
            fragment.getString(R.string.maas_scan_vehicle_title),
            fragment.getString(R.string.maas_scan_vehicle_subtitle),
            fragment.resources.getBoolean(R.bool.maas_qrcode_allow_handwritten)
        )
    )
}
