package com.calberio.android.eticketing.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A ticketing user. Only enrolled users are stored.
 */
@Entity(tableName = "eticket_users")
data class EticketUserEntity(
    @PrimaryKey
    val id: Int
)
