package com.calberio.android.eticketing.data

/**
 * A product filter the service offers.
 *
 * @property type the kind of filter; "toggle" is the one handled.
 * @property label the product field the filter reads, also the key its values are saved under.
 * @property name the title shown above the filter.
 * @property order the product field that orders the filter's values.
 */
data class FilterDescriptor(
    val type: String,
    val label: String,
    val name: String,
    val order: String
)
