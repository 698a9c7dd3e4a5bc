/*
 * Room access to the cached product table: saveAll upserts by product id, findAll reads every row
 * by ascending orderForDisplay, and deleteAll empties it.
 */
package com.calberio.android.eticketing.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.android.eticketing.data.entity.ProductEntity

@Dao
interface ProductDao {

    /**
     * Stored products absent from the list stay in the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(products: List<ProductEntity>)

    @Query("SELECT * FROM eticket_products ORDER BY orderForDisplay ASC")
    fun findAll(): List<ProductEntity>

    @Query("DELETE FROM eticket_products")
    fun deleteAll()
}
