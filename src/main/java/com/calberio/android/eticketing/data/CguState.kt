/*
 * The two states the Cgu choice can hold: ACCEPT or DENIED.
 */
package com.calberio.android.eticketing.data

enum class CguState {
    ACCEPT,
    DENIED
}
