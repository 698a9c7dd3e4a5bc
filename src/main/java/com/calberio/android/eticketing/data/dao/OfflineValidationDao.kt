/*
 * Room access to the per-user queue of offline validations: rows are added with
 * insertOfflineValidation, listed with findAll, given a sync state with registerFailed and removed
 * with delete.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.OfflineState
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity

/**
 * Implemented by the checked-in OfflineValidationDao_Impl, built directly on the database like
 * ContractDao.
 */
@Dao
abstract class OfflineValidationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOfflineValidation(validation: OfflineValidationEntity): Long

    /**
     * Filtering on user_id as well means an id that belongs to another user deletes nothing.
     */
    @Query("DELETE FROM offline_validations WHERE id = :offlineValidationId AND user_id = :userId")
    abstract fun delete(userId: Int, offlineValidationId: Int)

    /**
     * Marks the validation FAILED unless another state is given. Returns the number of rows
     * updated.
     */
    @Query("UPDATE offline_validations SET sync_state = :state WHERE id = :offlineValidationId AND user_id = :userId")
    abstract fun registerFailed(userId: Int, offlineValidationId: Int, state: OfflineState = OfflineState.FAILED): Int

    /**
     * Returns rows in any sync state, PENDING or FAILED, and an empty list when the user has none.
     */
    @Query("SELECT * FROM offline_validations WHERE user_id = :userId")
    internal abstract fun findAll(userId: Int): List<OfflineValidationEntity>
}
