/*
 * Room converter for ProductType columns. The stored text is the constant name, so renaming
 * RELOAD, RELOAD_OD or OTHER would make old rows read back as null.
 */
package com.calberio.android.eticketing.data.converters

import androidx.room.TypeConverter
import com.calberio.android.eticketing.data.ProductType

/**
 * Stored by constant name. null, and a name no constant has, read back as null.
 */
class ProductTypeConverter {
    @TypeConverter
    fun toString(value: ProductType?): String? = value?.name

    @TypeConverter
    fun toType(value: String?): ProductType? = value?.let { name -> ProductType.values().firstOrNull { it.name == name } }
}
