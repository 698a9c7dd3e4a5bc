/*
 * Reports whether the device can validate by asking PackageManager for any camera, whether front,
 * back or external.
 */
package com.calberio.android.eticketing.domain

import android.content.Context
import android.content.pm.PackageManager

class GetDeviceEligibilityStatusUseCase {

    /**
     * Tickets are validated by scanning a code, so a device without a camera cannot validate.
     */
    operator fun invoke(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
