/*
 * Parses the ticketing-authentication flag, false when absent, and turns a response into an
 * EticketUser carrying only the id passed in.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class AuthenticationResponse(
    @SerializedName("ticketingUserAuthenticated")
    val ticketingUserAuthenticated: Boolean = false
)

fun AuthenticationResponse.toEticketUser(userId: Int): EticketUser = EticketUser(userId)
