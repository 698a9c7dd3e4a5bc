/*
 * Declares two stored values, both typed Any, for implementations to provide.
 */
package com.calberio.sdk.feature.auth

import com.`is`.android.sharedextensions.StoredValue

/**
 * The signed-in user's data kept by the app: the user and its ride-sharing user.
 */
interface UserRepository {
    val user: StoredValue<Any>
    val userRideSharing: StoredValue<Any>
}
