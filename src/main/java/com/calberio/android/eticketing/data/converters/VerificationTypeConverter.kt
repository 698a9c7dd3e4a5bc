/*
 * Room converter for VerificationTypeEntity columns rather than the domain VerificationType.
 * Writing stores the name; reading searches values() for an exact match and returns null for
 * anything else.
 */
package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.entity.VerificationTypeEntity

/**
 * Stored by constant name. null, and a name no constant has, read back as null.
 */
class VerificationTypeConverter {
    @TypeConverter
    fun toString(value: VerificationTypeEntity?): String? = value?.name

    @TypeConverter
    fun toType(value: String?): VerificationTypeEntity? = value?.let { name -> VerificationTypeEntity.values().firstOrNull { it.name == name } }
}
