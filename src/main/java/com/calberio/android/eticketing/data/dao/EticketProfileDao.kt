/*
 * Room DAO for the ticketing profile table.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.EticketProfileEntity

/**
 * Holds the current profile; callers delete the others before saving a new one.
 */
@Dao
interface EticketProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveProfile(profile: EticketProfileEntity)

    /**
     * LIMIT 1 without ORDER BY returns whichever row SQLite reads first, which is why only one row
     * should be kept.
     */
    @Query("SELECT * FROM eticket_profiles LIMIT 1")
    fun getProfile(): EticketProfileEntity?

    @Query("DELETE FROM eticket_profiles")
    fun deleteAll()
}
