/*
 * Room entity for a named collection in the collections table, keyed by a UUID string made in
 * Kotlin rather than by Room, with creation and last-viewed times defaulting to now.
 */
package com.torterel.seashellid.data.remote.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

@Entity(tableName = "collections")
data class Collection(
    @PrimaryKey(autoGenerate = false)
    val id: String = UUID.randomUUID().toString(),
    val createAt: Date = Date(),
    @ColumnInfo
    var name: String,

    @ColumnInfo
    var lastViewed: Date = Date()
) {
    constructor(name: String) : this(createAt = Date(), name = name, lastViewed = Date())
}
