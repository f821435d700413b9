package com.torterel.seashellid.data.remote.model

import androidx.room.Entity

/**
 * The composite key lets a seashell join a given collection only once. A second insert of the same
 * pair conflicts.
 */
@Entity(
    primaryKeys = ["collectionId", "seashellId"],
)
data class CollectionSeashellRef(
    val collectionId: String,
    val seashellId: String
)
