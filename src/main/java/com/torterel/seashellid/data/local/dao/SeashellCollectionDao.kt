/*
 * Room access to the join table linking collections to seashells; every call suspends, and each
 * row is one collection-seashell pairing.
 */
package com.torterel.seashellid.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torterel.seashellid.data.remote.model.CollectionSeashellRef

@Dao
interface SeashellCollectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ref: CollectionSeashellRef)

    /**
     * Inserts the whole list in one transaction; a row whose primary key already exists is
     * replaced rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(refs: List<CollectionSeashellRef>)

    @Query("SELECT * FROM collections_seashells_ref WHERE collection_id = :collectionId")
    suspend fun getSeashellsByCollectionId(collectionId: String): List<CollectionSeashellRef>

    @Query("SELECT * FROM collections_seashells_ref")
    suspend fun getAllRefs(): List<CollectionSeashellRef>

    @Delete
    suspend fun delete(ref: CollectionSeashellRef)

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false; a match in any collection counts.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM collections_seashells_ref WHERE seashell_id = :seashellId LIMIT 1)")
    suspend fun isSeashellsInAnyCollection(seashellId: String): Boolean
}
