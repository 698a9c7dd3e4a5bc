/*
 * EntityMappers converts to and from ValidationType by matching constant names.
 */
package com.calberio.android.eticketing.data.entity

/**
 * Stored form of ValidationType, by name (ValidationTypeConverter).
 */
enum class ValidationTypeEntity {
    QRCODE,
    NFC,
    UNKNOWN
}
