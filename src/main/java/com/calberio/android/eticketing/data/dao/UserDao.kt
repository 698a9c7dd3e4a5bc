/*
 * Room access to the stored users: insert adds a user or replaces it by id, find and findEnrolled
 * read users back, and deleteAll clears the table.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.EticketUserEntity

/**
 * Only enrolled users are stored, so any stored user is an enrolled one.
 */
@Dao
interface UserDao {

    /**
     * Null when no user is stored; with several rows, LIMIT 1 returns just one.
     */
    @Query("SELECT * FROM eticket_users LIMIT 1")
    fun findEnrolled(): EticketUserEntity?

    @Query("SELECT * FROM eticket_users WHERE id = :userId")
    fun find(userId: Int): EticketUserEntity?

    /**
     * Returns the row id, which is the user id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: EticketUserEntity): Long

    @Query("DELETE FROM eticket_users")
    fun deleteAll()
}
