/*
 * Three kinds of payment form content; UNKNOWN marks the case with nothing to render.
 */
package com.calberio.android.eticketing.data

/**
 * How a payment form is shown: inline HTML, a URL to load, or neither.
 */
enum class PaymentResponseType {
    HTML,
    URL,
    UNKNOWN
}
