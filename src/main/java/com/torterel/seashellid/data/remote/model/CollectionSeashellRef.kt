/*
 * Room join row linking a collection id to a seashell id, where the composite primary key stores
 * each pair at most once.
 */
package com.torterel.seashellid.data.remote.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "collections_seashells_ref",
    primaryKeys = ["collection_id", "seashell_id"],
)
data class CollectionSeashellRef(
    @ColumnInfo(name = "collection_id")
    val collectionId: String,
    @ColumnInfo(name = "seashell_id")
    val seashellId: String
)
