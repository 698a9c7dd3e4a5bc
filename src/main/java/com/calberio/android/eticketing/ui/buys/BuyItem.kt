/*
 * Models the rows of a buy list as a sealed hierarchy that an adapter can diff through
 * DiffComparator. Each row can be filtered or ordered by a field path, which is resolved against
 * its name, its description or its additionalData map. Priced variants carry a shared
 * ObservableInt quantity and a price. BuyItemOD has a currency and a max but no quantity. Identity
 * is the concrete type plus id. Content equality checks name and description, and BuyItemODProduct
 * also checks its origin and destination ids.
 */
package com.calberio.android.eticketing.ui.buys

import androidx.databinding.ObservableInt

import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.data.ProductType
import com.calberio.android.eticketing.ui.od.ODItemPair
import com.calberio.model.core.util.adapters.DiffComparator
import com.`is`.android.sharedextensions.parseInteger

sealed class BuyItem : DiffComparator<BuyItem> {
    abstract val id: String
    abstract val name: String
    abstract val description: String
    abstract val additionalData: Map<String, String>

    /**
     * The path "name" gives name, "description" gives description, and "additionalData.zone" gives
     * additionalData["zone"], which is null when the key is missing. Any other single word, such
     * as "price", or any invalid path returns null.
     */
    fun getFilterLabel(labelField: String): String? {
        val split = split(labelField)

        return when (split.size) {
            1 -> {
                when (split[0]) {
                    NAME -> name
                    DESCRIPTION -> description
                    else -> null
                }
            }
            2 -> {
                additionalData[split[1]]
            }
            else -> null
        }
    }

    /**
     * Only the "additionalData.<key>" form gives an order. For example, "additionalData.rank"
     * parses the stored string with parseInteger(null). A path such as "name" is one segment and
     * returns null.
     */
    fun getFilterOrder(orderField: String): Int? {
        val split = split(orderField)

        return when (split.size) {
            2 -> {
                additionalData[split[1]].parseInteger(null)
            }
            else -> null
        }
    }

    // Accepts either a single field ("name", "description") or "additionalData.<key>"; anything else yields an empty list
    private fun split(dataField: String): List<String> {
        // Every dot splits, so "additionalData.a.b" gives three parts and is rejected. Keys that
        // contain a dot therefore cannot be addressed.
        val splitted = dataField.split(ADDITIONAL_DATA_DELIMITER)
        return when {
            splitted.size !in 1..2 || (splitted.size == 2 && splitted[0] != ADDITIONAL_DATA) -> emptyList()
            else -> splitted
        }
    }


    /**
     * These are the priced rows. quantity is an ObservableInt that the UI can change in place, and
     * no variant compares it when diffing.
     */
    sealed class BuyItemWithPrice : BuyItem() {
        abstract val providerId: String
        abstract val type: ProductType
        abstract val quantity: ObservableInt
        abstract val price: PriceIncludingTaxes
        abstract val max: Int

        open class BuyItemProduct(
            override val providerId: String,
            override val id: String,
            override val type: ProductType,
            override val name: String,
            override val description: String,
            override val quantity: ObservableInt,
            override val price: PriceIncludingTaxes,
            override val max: Int,
            override val additionalData: Map<String, String>
        ) : BuyItemWithPrice() {
            /**
             * Identity needs a BuyItemProduct and the same id. A BuyItemODProduct with the same id
             * does not match, because it is a sibling type.
             */
            override fun isTheSameAs(newItem: BuyItem): Boolean {
                return newItem is BuyItemProduct && newItem.id == id
            }

            /**
             * Price, quantity, max and additionalData are not compared, so changing only those
             * does not mark the row as changed.
             */
            override fun hasTheSameContentAs(newItem: BuyItem): Boolean {
                return newItem is BuyItemProduct &&
                        newItem.name == name &&
                        newItem.description == description
            }
        }

        /**
         * animate is a var declared in the primary constructor, so it takes part in the generated
         * equals and hashCode.
         */
        data class BuyItemODProduct(
            override val id: String,
            override val providerId: String,
            val parentId: String,
            override val type: ProductType,
            override val name: String,
            override val description: String,
            override val quantity: ObservableInt,
            override val price: PriceIncludingTaxes,
            override val max: Int,
            override val additionalData: Map<String, String>,
            val originDestination: ODItemPair, var animate: Boolean = true
        ) : BuyItemWithPrice() {
            override fun isTheSameAs(newItem: BuyItem): Boolean {
                return if (newItem is BuyItemODProduct) {
                    return newItem.id == id
                } else {
                    false
                }
            }

            /**
             * The row also counts as changed when the origin or destination id differs, even if
             * its name and description stay the same.
             */
            override fun hasTheSameContentAs(newItem: BuyItem): Boolean {
                return newItem is BuyItemODProduct &&
                        newItem.name == name &&
                        newItem.description == description &&
                        newItem.originDestination.origin.id == originDestination.origin.id &&
                        newItem.originDestination.destination.id == originDestination.destination.id
            }
        }

        /**
         * Returns null for a BuyItemProduct.
         */
        fun getODItemPair(): ODItemPair? = if (this is BuyItemODProduct) originDestination else null
    }

    /**
     * This row has no price or quantity, and ODProductHandler.onDefineClick receives it.
     */
    data class BuyItemOD(
        val providerId: String,
        override val id: String,
        val type: ProductType,
        override val name: String,
        override val description: String,
        val currency: String,
        val max: Int,
        override val additionalData: Map<String, String>
    ) : BuyItem() {
        override fun isTheSameAs(newItem: BuyItem): Boolean {
            return newItem is BuyItemOD && newItem.id == id
        }

        override fun hasTheSameContentAs(newItem: BuyItem): Boolean {
            return newItem is BuyItemOD &&
                    newItem.name == name &&
                    newItem.description == description
        }
    }

    companion object {
        private const val ADDITIONAL_DATA = "additionalData"
        private const val ADDITIONAL_DATA_DELIMITER = "."
        private const val NAME = "name"
        private const val DESCRIPTION = "description"
    }
}
