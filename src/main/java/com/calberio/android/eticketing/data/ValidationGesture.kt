/*
 * Pairs a gesture type with a format pattern applied to the data the gesture yields.
 */
package com.calberio.android.eticketing.data

/**
 * The gesture a validation asks for, and the pattern that turns the gesture's data into the
 * validation payload.
 */
class ValidationGesture(
    val type: Type,
    val pattern: String
) {

    /**
     * The pattern takes the data in place of its %s; an empty pattern gives the data unchanged.
     */
    fun format(data: String): String = if (pattern.isEmpty()) data else pattern.format(data)

    enum class Type {
        AUTO,
        CUSTOM,
        QRCODE,
        NFC,
        NONE;

        // The code is trimmed first, so " qrcode " matches QRCODE. An unknown or empty code gives
        // NONE rather than throwing the way valueOf would.
        companion object {
            /**
             * Matches the constant name, ignoring case; any other code gives NONE.
             */
            fun from(code: String): Type =
                values().firstOrNull { it.name.equals(code.trim(), ignoreCase = true) } ?: NONE
        }
    }
}
