/*
 * Three values; UNKNOWN is neither QRCODE nor NFC.
 */
package com.calberio.android.eticketing.data

/**
 * How a contract is validated.
 */
enum class ValidationType {
    QRCODE,
    NFC,
    UNKNOWN
}
