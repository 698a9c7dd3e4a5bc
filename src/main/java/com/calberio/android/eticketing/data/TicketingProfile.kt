/*
 * The full profile, the fields needed to create one with an optional email, and the two names an
 * update carries.
 */
package com.calberio.android.eticketing.data

data class TicketingProfile(
    val id: Long,
    val supportId: String,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val isEditable: Boolean
)

data class TicketingProfileCreate(
    val firstName: String,
    val lastName: String,
    val email: String?
)

data class TicketingProfileUpdate(
    val firstName: String,
    val lastName: String
)
