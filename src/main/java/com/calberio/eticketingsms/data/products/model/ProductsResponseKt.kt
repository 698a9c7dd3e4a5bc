@file:JvmName("ProductsResponseKt")

package com.calberio.eticketingsms.data.products.model

/**
 * A field-for-field copy. type is not checked against the ProductType constants.
 */
internal fun ProductResponse.toProduct(): Product = Product(id, price, label, description, type, smsPayment)
