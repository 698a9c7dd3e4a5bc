package com.calberio.model.core.data.ticket

/**
 * Asks for the products whose additional data [filterKey] holds one of [filterValues].
 */
data class FilterTicketRequest(
    val filterKey: String,
    val filterValues: Collection<String>
)
