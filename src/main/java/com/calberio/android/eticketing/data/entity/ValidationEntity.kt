package com.calberio.android.eticketing.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calberio.android.eticketing.data.TransactionState
import java.util.Date

/**
 * A stored validation of a contract, made online or offline ("LOCAL").
 */
@Entity(tableName = "eticket_validations")
data class ValidationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val validationTimestamp: Date,
    val qrCodeTagId: String?,
    val qrCode: String? = null,
    val type: String,
    val network: String,
    val userId: Int,
    val profileId: Long?,
    val contractId: Int,
    val productLabel: String?,
    val productSupportLabel: String?,
    val reference: String,
    val isTransfer: Boolean,
    val numberOfUnitsValidated: Int,
    val validityDuration: Int,
    val endValidityDate: Date,
    val transactionState: TransactionState
)
