/*
 * Converts ValidationTypeEntity, not the domain ValidationType. The name string is the column
 * value, and any unmatched string loads as null instead of failing the query.
 */
package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.entity.ValidationTypeEntity

/**
 * Stored by constant name. null, and a name no constant has, read back as null.
 */
class ValidationTypeConverter {
    @TypeConverter
    fun toString(value: ValidationTypeEntity?): String? = value?.name

    @TypeConverter
    fun toType(value: String?): ValidationTypeEntity? = value?.let { name -> ValidationTypeEntity.values().firstOrNull { it.name == name } }
}
