/*
 * Holds a device position and copies its provider, coordinates and accuracy into a new platform
 * Location.
 */
package com.calberio.location.model

import android.location.Location

/**
 * A position of the device, with its accuracy in metres.
 */
data class UserLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val provider: String
)

fun UserLocation.toAndroidLocation(): Location = Location(provider).also {
    it.latitude = latitude
    it.longitude = longitude
    it.accuracy = accuracy
}
