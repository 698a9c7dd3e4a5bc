/*
 * Room converter pair for OfflineState columns. Names are compared exactly, case included, using
 * firstOrNull instead of valueOf, so an unknown name yields null rather than throwing.
 */
package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.entity.OfflineState

/**
 * Stored by constant name. null, and a name no constant has, read back as null.
 */
class OfflineStateConverter {
    @TypeConverter
    fun toString(value: OfflineState?): String? = value?.name

    @TypeConverter
    fun toState(value: String?): OfflineState? = value?.let { name -> OfflineState.values().firstOrNull { it.name == name } }
}
