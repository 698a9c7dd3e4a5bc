/*
 * Each constant carries the string actually sent, which differs from the constant's name in case.
 */
package com.calberio.sdktagmanager.events

/**
 * Names of analytics events and of their properties.
 */
enum class Events(val value: String) {
    /**
     * Send value, not name: TICKETING_CONNECTION goes out as ticketing_connection.
     */
    TICKETING_CONNECTION("ticketing_connection"),
    TICKETING_OPEN_DOORS("ticketing_open_doors"),
    TICKETING_OPEN_DOORS_ERROR("ticketing_open_doors_error"),
    TICKETING_AUTHORIZATION("ticketing_authorization"),
    TICKETING_HISTORY_ORDER("ticketing_history_order"),
    TICKETING_HISTORY_TRAVEL("ticketing_history_travel"),
    TICKET_NAME("ticket_name"),
    TICKET_QUANTITY("ticket_quantity"),
}
