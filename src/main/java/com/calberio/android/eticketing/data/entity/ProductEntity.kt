package com.calberio.android.eticketing.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.data.ProductType
import java.util.Date

/**
 * A stored product, in its own table and embedded in each contract row. The property order is
 * the constructor order ContractDao_Impl calls.
 */
@Entity(tableName = "eticket_products")
data class ProductEntity(
    @PrimaryKey
    @ColumnInfo(name = "product_id")
    val id: Int,
    val maxNumberOfProduct: Int,
    val minNumberOfProduct: Int,
    val orderForDisplay: Int,
    val description: String?,
    val imgUrl: String?,
    val label: String?,
    val multiValidationEnabled: Boolean,
    val numberOfTickets: Int,
    val offlineValidationEnabled: Boolean,
    @Embedded
    val priceIncludingTaxes: PriceIncludingTaxes?,
    val productType: ProductType?,
    val validationEnabled: Boolean,
    val dateCreated: Date?,
    val providerId: String?
)
