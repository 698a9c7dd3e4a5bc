package com.calberio.android.eticketing.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A validation made offline and waiting to be sent. The property order is the constructor order
 * OfflineValidationDao_Impl calls; an id of 0 lets the database assign one.
 */
@Entity(tableName = "offline_validations")
data class OfflineValidationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "contract_id")
    val contractId: Int,
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @ColumnInfo(name = "number_validated")
    val numberOfUnitsToBeValidated: Int,
    @ColumnInfo(name = "qrcode")
    val qrCodeTagId: String?,
    @ColumnInfo(name = "validation_timestamp")
    val validationTimestamp: Date,
    @ColumnInfo(name = "sync_state")
    val syncState: OfflineState? = OfflineState.PENDING
)
