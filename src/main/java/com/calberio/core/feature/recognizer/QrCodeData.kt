/*
 * Closed set of scan purposes. Each carries the title, subtitle and handwritten-entry flag that
 * ScanQrCodeContract copies into the scanner's intent. The subclasses differ only by type, so
 * callers tell purposes apart with is-checks.
 */
package com.calberio.core.feature.recognizer

/**
 * What a QR code scan is for, with the texts the scanner shows; [allowHandwritten] lets the user
 * type the code instead.
 */
sealed class QrCodeData(val title: String, val subtitle: String, val allowHandwritten: Boolean) {

    class ValidTicket(title: String, subtitle: String, allowHandwritten: Boolean) :
        QrCodeData(title, subtitle, allowHandwritten)

    class Vehicle(title: String, subtitle: String, allowHandwritten: Boolean) :
        QrCodeData(title, subtitle, allowHandwritten)
}
