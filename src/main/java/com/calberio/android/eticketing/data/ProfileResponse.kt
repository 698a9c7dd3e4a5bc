/*
 * Gson model of the profiles payload and its conversion to TicketingProfile. requireNotNull throws
 * IllegalArgumentException with its message for the first missing field, checked in the order id,
 * support id, first name, last name. A missing email stays null, and editable defaults to false.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ProfilesResponse(
    @SerializedName("profiles")
    val profiles: List<ProfileResponse>? = null
)

data class ProfileResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("supportId")
    val supportId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("editable")
    val editable: Boolean = false
)

/**
 * Throws when the id, the support id or a name is missing; the caller skips such profiles.
 */
fun ProfileResponse.toTicketingProfile(): TicketingProfile = TicketingProfile(
    id = requireNotNull(id) { "Profile without id" },
    supportId = requireNotNull(supportId) { "Profile without support id" },
    firstName = requireNotNull(firstName) { "Profile without first name" },
    lastName = requireNotNull(lastName) { "Profile without last name" },
    email = email,
    isEditable = editable
)
