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
     * Matches on the idSeashell column, so it returns the product rows stored for that seashell;
     * the result may be empty.
     */
    @Query("SELECT * FROM immersive_products WHERE idSeashell = :seashellId")
    suspend fun getAllImmersiveProductsById(seashellId: String): List<RImmersiveProduct>
}
