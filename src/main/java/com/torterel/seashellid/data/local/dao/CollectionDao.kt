/*
 * Room access to the collections table: suspend writes plus Flow reads that re-emit whenever the
 * table changes.
 */
package com.torterel.seashellid.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torterel.seashellid.data.remote.model.Collection
import kotlinx.coroutines.flow.Flow

@Dao
interface CollectionDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts this one, so inserting also
     * works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollection(collection: Collection)

    @Query("SELECT * FROM collections")
    fun getAll(): Flow<List<Collection>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCollection(collection: Collection)

    /**
     * Emits null while no collection has that id, and the row once it exists.
     */
    @Query("SELECT * FROM collections WHERE id = :collectionId LIMIT 1")
    fun getCollectionById(collectionId: String): Flow<Collection?>

    @Delete
    suspend fun deleteCollection(collection: Collection)
}
