/*
 * Room DAO for stored contracts, which its queries select by user id, profile id and contract id.
 * Profile ids are compared with IS, so a null profile matches rows whose profile_id is NULL, which
 * = would never do.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.ContractEntity

/**
 * Implemented by the checked-in ContractDao_Impl, which is built directly on the database (the
 * database declares no getter for it, so Room generates no second implementation).
 */
@Dao
abstract class ContractDao {

    /**
     * IGNORE skips any row that conflicts with a stored row, so re-inserting a contract keeps the
     * old row instead of refreshing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(entities: List<ContractEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entity: ContractEntity)

    @Delete
    abstract fun delete(entity: ContractEntity)

    @Query("DELETE FROM eticket_contracts where user_id = :userId AND profile_id IS :profileId AND contract_id = :contractId")
    abstract fun deleteContractById(userId: Int, profileId: Long?, contractId: Int)

    @Query("DELETE FROM eticket_contracts")
    internal abstract fun deleteAll()

    /**
     * Matches on contract_id alone, so it updates that contract for every user and profile holding
     * it; 1 is the SQLite value for true.
     */
    @Query("UPDATE eticket_contracts SET freeTransferRemaining = 1, remainingTickets = :remainingTickets WHERE contract_id = :contractId")
    abstract fun updateStatusForOfflineValidation(remainingTickets: Int, contractId: Int)

    @Query("Select * from eticket_contracts WHERE user_id= :userId  AND profile_id IS :profileId ORDER BY contract_id ASC")
    abstract fun findAll(userId: Int, profileId: Long?): List<ContractEntity>

    @Query("Select * from eticket_contracts ORDER BY contract_id ASC")
    abstract fun findAll(): List<ContractEntity>

    /**
     * Null when no row matches.
     */
    @Query("Select * from eticket_contracts where contract_id = :contractId AND user_id = :userId AND profile_id IS :profileId")
    abstract fun findOne(userId: Int, profileId: Long?, contractId: Int): ContractEntity?
}
