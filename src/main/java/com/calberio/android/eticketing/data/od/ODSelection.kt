package com.calberio.android.eticketing.data.od

import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.ui.od.ODItemPair

/**
 * A trip chosen for the origin-destination product [parentID], with its price.
 */
data class ODSelection(
    val parentID: String,
    val price: PriceIncludingTaxes,
    val originDestination: ODItemPair
)
