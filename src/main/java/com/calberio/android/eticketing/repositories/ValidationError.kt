/*
 * Constants naming validation failures, with the first two marked as offline cases.
 */
package com.calberio.android.eticketing.repositories

enum class ValidationError {
    //Offline
    OFFLINE_VALIDATION_FORBIDDEN,
    TOO_MANY_OFFLINE_VALIDATION,

    /**
     * Entries from here to the end fall outside the offline group.
     */
    VALIDATION_FORBIDDEN,
    KO_NETWORK_NON_VALIDE,
    KO_OFFER_DEACTIVATED,
    KO_MULTI_VALIDATION,
    KO_GENERIC,
    KO_ANTI_PASSBACK,
    KO_TAG_NON_VALIDE,
    KO_LOCATION_OUT_OF_RANGE,
    KO_ACCESS_FORBIDDEN,
    KO_DOOR_UNAVAILABLE,
    UNKNOWN
}
