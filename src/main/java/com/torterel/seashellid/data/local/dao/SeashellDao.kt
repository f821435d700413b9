/*
 * Room access to the seashells table, mixing suspend calls, blocking calls and an observable
 * LiveData list.
 */
package com.torterel.seashellid.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torterel.seashellid.data.local.entities.RSeashell

@Dao
interface SeashellDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeashell(seashell: RSeashell)

    /**
     * Not suspend, so it blocks the caller; Room rejects it on the main thread unless main-thread
     * queries are enabled. Returns null when no row matches.
     */
    @Query("SELECT * FROM seashells WHERE id = :seashellId")
    fun getSeashellById(seashellId: String): RSeashell?

    @Query("SELECT * FROM seashells WHERE id IN (:seashellIds)")
    suspend fun getSeashellsByIds(seashellIds: List<String>): List<RSeashell>

    /**
     * Any keyword other than 'id' sorts by created_time; for example keyword "time" with numbers 5
     * returns the five rows with the largest created_time.
     */
    @Query("SELECT * FROM seashells ORDER BY CASE WHEN :keyword = 'id' THEN id ELSE created_time END DESC LIMIT :numbers")
    suspend fun getRecentSeashells(keyword: String = "id", numbers: Int): List<RSeashell>

    @Delete
    suspend fun deleteSeashell(seashell: RSeashell)

    @Query("DELETE FROM seashells WHERE id = :seashellId")
    suspend fun deleteSeashellById(seashellId: String)

    /**
     * Also blocking, and it changes only the row whose primary key matches.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSeashell(seashell: RSeashell)

    @Query("SELECT * FROM seashells")
    fun getActiveSeashell(): LiveData<List<RSeashell>>

    @Query("SELECT * FROM seashells")
    suspend fun getAllSeashells(): List<RSeashell>
}
