package com.torterel.seashellid.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torterel.seashellid.data.local.entities.RImmersiveProduct

@Dao
interface ImmersiveProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImmersiveProduct(immersiveProduct: RImmersiveProduct)

    /**
     * Matches on the id column, so it returns only rows whose id equals the seashell id; the
     * result may be empty.
     */
    @Query("SELECT * FROM immersive_products WHERE id = :seashellId")
    suspend fun getAllImmersiveProductsById(seashellId: String): List<RImmersiveProduct>
}
