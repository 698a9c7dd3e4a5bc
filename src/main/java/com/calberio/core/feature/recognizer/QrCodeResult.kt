/*
 * A CANCELLED result built by ScanQrCodeContract always has a null value.
 */
package com.calberio.core.feature.recognizer

/**
 * The outcome of a QR code scan: the code read ([value]), or why there is none.
 */
data class QrCodeResult(val type: Type, val value: String?) {
    enum class Type { QRCODE, MISSING_PERMISSION, CANCELLED }
}
