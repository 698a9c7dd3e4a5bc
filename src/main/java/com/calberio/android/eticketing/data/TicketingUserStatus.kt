/*
 * A ticketing user's progress, from not enrolled through enrolled to having a profile selected.
 */
package com.calberio.android.eticketing.data

enum class TicketingUserStatus {
    NOT_ENROLLED,
    ENROLLED,
    PROFILE_SELECTED
}
