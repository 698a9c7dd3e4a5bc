/*
 * Room access to saved toggle filters. Rows are keyed by field and id, so saving overwrites a
 * toggle with the same pair, while other rows stay until deleteAllToggleFilters.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.ToggleFilterEntity

@Dao
interface ProductFilterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllToggleFilters(filters: List<ToggleFilterEntity>)

    @Query("SELECT * FROM toggle_filters")
    fun findAllToggleFilters(): List<ToggleFilterEntity>

    @Query("DELETE FROM toggle_filters")
    fun deleteAllToggleFilters()
}
