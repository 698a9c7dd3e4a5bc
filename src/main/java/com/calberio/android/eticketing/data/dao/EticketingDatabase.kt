/*
 * Declares the Room database: its seven entity tables, the converters for their column types, and
 * the DAO getters that Room implements. It is version 1 with no exported schema. Any change to an
 * entity's columns needs a version bump plus a migration or a destructive fallback, or opening an
 * existing database fails.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.calberio.android.eticketing.data.converters.DateConverter
import com.calberio.android.eticketing.data.converters.OfflineStateConverter
import com.calberio.android.eticketing.data.converters.ProductTypeConverter
import com.calberio.android.eticketing.data.converters.StatusTypeConverter
import com.calberio.android.eticketing.data.converters.ValidationTypeConverter
import com.calberio.android.eticketing.data.converters.VerificationTypeConverter
import com.calberio.android.eticketing.data.entity.ContractEntity
import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import com.calberio.android.eticketing.data.entity.EticketUserEntity
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity
import com.calberio.android.eticketing.data.entity.ProductEntity
import com.calberio.android.eticketing.data.entity.ToggleFilterEntity
import com.calberio.android.eticketing.data.entity.ValidationEntity

/**
 * The ticketing database. ContractDao and OfflineValidationDao have no getter here: their
 * checked-in implementations are built on this database directly (ContractDao_Impl(db),
 * OfflineValidationDao_Impl(db)), while their tables are created from the entities below.
 */
@Database(
    entities = [
        ContractEntity::class,
        ProductEntity::class,
        OfflineValidationEntity::class,
        ValidationEntity::class,
        EticketUserEntity::class,
        EticketProfileEntity::class,
        ToggleFilterEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Registered on the database, these converters apply to every entity and DAO. Room picks one by
 * parameter and return type, so dates are stored as Long and the enum types as their names.
 */
@TypeConverters(
    DateConverter::class,
    StatusTypeConverter::class,
    ValidationTypeConverter::class,
    VerificationTypeConverter::class,
    ProductTypeConverter::class,
    OfflineStateConverter::class
)
/**
 * Room generates the subclass, and each abstract getter returns that DAO's generated
 * implementation.
 */
abstract class EticketingDatabase : RoomDatabase() {

    abstract fun validationDao(): ValidationDao

    abstract fun userDao(): UserDao

    abstract fun productDao(): ProductDao

    abstract fun productFilterDao(): ProductFilterDao

    abstract fun eticketProfileDao(): EticketProfileDao

    companion object {
        const val DATABASE_NAME = "eticketing.db"
    }
}
