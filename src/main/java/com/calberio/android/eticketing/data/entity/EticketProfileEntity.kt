package com.calberio.android.eticketing.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The current ticketing profile. Only one is kept.
 */
@Entity(tableName = "eticket_profiles")
data class EticketProfileEntity(
    @PrimaryKey
    val id: Long,
    val supportId: String,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val isEditable: Boolean
)
