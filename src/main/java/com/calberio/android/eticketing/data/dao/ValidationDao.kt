/*
 * Room access to the validation history: insertValidation adds a row, the loads read all rows or
 * one contract's, and deleteAll clears them. All reads share one sort, so
 * loadContractLatestValidation returns the first row of loadContractValidations(contractId).
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.ValidationEntity

/**
 * Lists come most recent first. Validations made at the same instant keep their insertion
 * order, the last inserted first.
 */
@Dao
interface ValidationDao {

    /**
     * With the default id 0, the database assigns a new id and that id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertValidation(validation: ValidationEntity): Long

    @Query("SELECT * FROM eticket_validations ORDER BY validationTimestamp DESC, id DESC")
    fun loadContractValidations(): List<ValidationEntity>

    @Query("SELECT * FROM eticket_validations WHERE contractId = :contractId ORDER BY validationTimestamp DESC, id DESC")
    fun loadContractValidations(contractId: Int): List<ValidationEntity>

    /**
     * Null when the contract has no stored validation.
     */
    @Query("SELECT * FROM eticket_validations WHERE contractId = :contractId ORDER BY validationTimestamp DESC, id DESC LIMIT 1")
    fun loadContractLatestValidation(contractId: Int): ValidationEntity?

    @Query("DELETE FROM eticket_validations")
    fun deleteAll()
}
