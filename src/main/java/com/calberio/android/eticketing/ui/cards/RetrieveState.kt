/*
 * A single-value enum whose only state is that there are no cards.
 */
package com.calberio.android.eticketing.ui.cards

/**
 * What the saved cards list holds.
 */
enum class RetrieveState {
    NODATA
}
