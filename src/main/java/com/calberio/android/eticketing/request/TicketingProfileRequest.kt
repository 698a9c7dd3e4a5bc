package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

/**
 * An update sends no email.
 */
data class TicketingProfileRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String? = null
)
