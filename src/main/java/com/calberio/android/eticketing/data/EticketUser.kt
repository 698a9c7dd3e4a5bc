package com.calberio.android.eticketing.data

/**
 * An enrolled ticketing user. The id is the connected user's id.
 */
data class EticketUser(
    val id: Int
)
