/*
 * Gets one position fix from the platform LocationManager as a suspending call. A single-shot
 * listener resumes the coroutine with a UserLocation, and a timeout wraps the whole wait. Updates
 * are removed whether a fix arrives, the wait is cancelled or the timeout runs out.
 */
package com.calberio.core.util.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.calberio.location.model.UserLocation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * The device's position from the best location provider it has.
 */
class FusedLocationClient(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Asks for a fresh position and waits for it on the main thread at most [timeOut] ms; null
     * when none came in time or no provider is on. Throws SecurityException without the location
     * permission.
     */
    @SuppressLint("MissingPermission")
    suspend fun requestExactLocation(timeOut: Long): UserLocation? {
        // Empty Criteria with enabledOnly true picks any enabled provider. When none is enabled,
        // the call returns null at once, without waiting.
        val provider = locationManager.getBestProvider(android.location.Criteria(), true) ?: return null
        return withTimeoutOrNull(timeOut) {
            suspendCancellableCoroutine { continuation ->
                val listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // Stops updates on the first fix, so only one location is delivered.
                        locationManager.removeUpdates(this)
                        continuation.resume(UserLocation(location.latitude, location.longitude, location.accuracy, provider))
                    }
                }
                // The timeout cancels this coroutine, so this handler removes the listener when no
                // fix came in time.
                continuation.invokeOnCancellation { locationManager.removeUpdates(listener) }
                // minTime 0 and minDistance 0 ask for updates as soon as possible. Callbacks
                // arrive on the main looper whatever thread the caller is on.
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            }
        }
    }
}
