/*
 * isUp holds only for UP; the four other states, connection and agreement cases included, read as
 * not up.
 */
package com.calberio.android.eticketing.data

/**
 * State of the ticketing service as the screens see it.
 */
enum class EticketStatus {
    UP,
    DOWN,
    NO_CONNECTION,
    NEED_USER_CONNECTION,
    REQUEST_USER_AGREEMENT;

    val isUp: Boolean
        get() = this == UP
}
