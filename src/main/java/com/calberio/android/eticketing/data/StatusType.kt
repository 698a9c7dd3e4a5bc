/*
 * The three contract states: available, active and expired.
 */
package com.calberio.android.eticketing.data

/**
 * Contract status. Stored by name (StatusTypeConverter).
 */
enum class StatusType {
    AVAILABLE,
    ACTIVE,
    EXPIRED
}
