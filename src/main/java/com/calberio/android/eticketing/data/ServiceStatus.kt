/*
 * Parses the service status payload and derives the ticketing state and the filter list from it.
 * Here the state only ever comes out as UP or DOWN, from ticketingActive; the other EticketStatus
 * values are never produced by this mapping.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * @property ticketingActive whether the ticketing service is up.
 * @property status the same information as a service state.
 * @property filterDescriptors the product filters the service offers.
 */
data class ServiceStatus(
    val ticketingActive: Boolean,
    val status: EticketStatus,
    val filterDescriptors: List<FilterDescriptor>
)

data class ServiceStatusResponse(
    @SerializedName("ticketingActive")
    val ticketingActive: Boolean = false,
    @SerializedName("filters")
    val filters: List<FilterDescriptorResponse>? = null
)

data class FilterDescriptorResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("order")
    val order: String? = null
)

/**
 * Filters without a type or a label are dropped.
 */
fun ServiceStatusResponse.toStatus(): ServiceStatus = ServiceStatus(
    ticketingActive = ticketingActive,
    status = if (ticketingActive) EticketStatus.UP else EticketStatus.DOWN,
    filterDescriptors = filters.orEmpty().mapNotNull { filter ->
        val type = filter.type ?: return@mapNotNull null
        val label = filter.label ?: return@mapNotNull null
        /**
         * A missing name or order falls back to the label, so a filter with type "toggle" and
         * label "zone" gets name "zone" and order "zone".
         */
        FilterDescriptor(type, label, filter.name ?: label, filter.order ?: label)
    }
)
