/*
 * Domain model of one product, built from ProductResponse by toProduct.
 */
package com.calberio.eticketingsms.data.products.model

import androidx.annotation.StringDef

internal data class Product(
    val id: Int,
    val price: Price,
    val label: String,
    val description: String? = null,
    @ProductType var type: String,
    var smsPayment: SmsPayment
) {
    /**
     * SOURCE retention makes this a lint-time check on string literals only, so type values read
     * from JSON are not checked at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(TYPE_TICKET, TYPE_OTHER, TYPE_MULTI_TICKET, TYPE_PASS)
    internal annotation class ProductType

    companion object {
        const val TYPE_TICKET = "TYPE_TICKET"
        const val TYPE_OTHER = "TYPE_OTHER"

        const val TYPE_MULTI_TICKET = "TYPE_MULTI_TICKET"
        const val TYPE_PASS = "TYPE_PASS"
    }
}
