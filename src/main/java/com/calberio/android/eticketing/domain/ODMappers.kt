package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.ODEntry
import com.calberio.android.eticketing.ui.od.ODItemElement

/**
 * Each origin with the destinations reachable from it.
 */
internal fun List<ODEntry>.toODItemMap(): Map<ODItemElement, List<ODItemElement>> =
    associate { origin -> ODItemElement(origin.id, origin.name) to origin.destinations.map { ODItemElement(it.id, it.name) } }
