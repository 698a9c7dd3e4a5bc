/*
 * Configures the dialog but neither creates nor shows it; its OK button only closes it. The
 * function is named like a type, hence the suppression.
 */
package com.`is`.android.domain.actions

import com.calberio.design.tools.AlertBuilder
import com.`is`.android.R

/** Fills [builder] with the dialog that says no vehicle goes with the scanned QR code. */
@Suppress("FunctionName")
internal fun VehicleNotFoundDialog(builder: AlertBuilder) = with(builder) {
    setTitleResource(R.string.maas_vehicle_not_found_title)
    setMessageResource(R.string.maas_vehicle_not_found_message)
    positiveButton(android.R.string.ok) {}
}
