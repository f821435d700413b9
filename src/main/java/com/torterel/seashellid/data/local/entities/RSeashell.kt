package com.torterel.seashellid.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * seashellId has no default, so callers choose the key. inlineImages, createdAt and lastViewed are
 * stored through the Converters registered on AppDatabase.
 */
@Entity
data class RSeashell(
    @PrimaryKey
    var seashellId: String,
    var inlineImages: List<String>,
    var productName: String = "",

    var createdAt: Date,
    var lastViewed: Date,
    var deleted: Boolean = false,

    val classX: String,
    val family: String,
    val genus: String,
    val kingdom: String,
    val order: String,
    val phylum: String,
    val species: String,
    val subclass: String,

    var imagePath: String = ""
)
