/*
 * PENDING is the default for new queue rows; registerFailed sets FAILED.
 */
package com.calberio.android.eticketing.data.entity

/**
 * Sync state of a queued offline validation. Stored by name (OfflineStateConverter).
 */
enum class OfflineState {
    PENDING,
    FAILED
}
