/*
 * Three values; UNKNOWN is neither QRCODE nor VISUAL.
 */
package com.calberio.android.eticketing.data

/**
 * How a validated contract is shown for inspection.
 */
enum class VerificationType {
    QRCODE,
    VISUAL,
    UNKNOWN
}
