/*
 * EntityMappers converts to and from VerificationType by matching constant names.
 */
package com.calberio.android.eticketing.data.entity

/**
 * Stored form of VerificationType, by name (VerificationTypeConverter).
 */
enum class VerificationTypeEntity {
    QRCODE,
    VISUAL,
    UNKNOWN
}
