/*
 * Room converter for StatusType. Reading scans the three constants with firstOrNull, so case must
 * match exactly: "ACTIVE" maps to ACTIVE, and "active" maps to null.
 */
package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.StatusType

/**
 * Stored by constant name. null, and a name no constant has, read back as null.
 */
class StatusTypeConverter {
    @TypeConverter
    fun toString(value: StatusType?): String? = value?.name

    @TypeConverter
    fun toType(value: String?): StatusType? = value?.let { name -> StatusType.values().firstOrNull { it.name == name } }
}
