package com.calberio.android.eticketing.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calberio.android.eticketing.data.StatusType
import java.util.Date

/**
 * A stored contract. The property order is the constructor order ContractDao_Impl calls; the
 * product is flattened into the same row.
 */
@Entity(tableName = "eticket_contracts")
data class ContractEntity(
    val creationDate: Date?,
    val freeTransferRemaining: Boolean,
    @PrimaryKey
    @ColumnInfo(name = "contract_id")
    val id: Int,
    val user_id: Int,
    val profile_id: Long?,
    val onThisSupport: Boolean,
    @Embedded
    val product: ProductEntity,
    val remainingTickets: Int,
    val remainingValidations: Int?,
    val showNotification: Boolean,
    val startDate: Date?,
    val status: StatusType?,
    val validationMethod: ValidationTypeEntity?,
    val verificationMethod: VerificationTypeEntity?,
    val activeTickets: Int,
    val delayBeforeChange: Int?,
    val qrCode: String?
)
