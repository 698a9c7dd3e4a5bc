package com.calberio.android.eticketing.domain

import android.location.Location
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.location.model.toAndroidLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case in charge of giving the location of the user.
 */
class GetUserCurrentLocation (
    private val locationClient: FusedLocationClient,
) {

    /**
     * invoke the usecase to get the user location.
     */
    suspend operator fun invoke(timeOut: Long): Result<Location> = withContext(Dispatchers.Main) {
        // Exceptions from the location request are returned as Error instead of being thrown.
        try {
            val loc = locationClient.requestExactLocation(timeOut)
            // A null location gives an Error holding a bare Exception with no message.
            if (loc == null) {
                Result.Error(Exception())
            } else {
                Result.Success(loc.toAndroidLocation())
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
