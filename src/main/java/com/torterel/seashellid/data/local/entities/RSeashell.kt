/*
 * Room row for one seashell, with its taxonomy flattened into eight string columns. asDomain
 * rebuilds the Seashell model from this row plus product rows that the caller passes in.
 */
package com.torterel.seashellid.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torterel.seashellid.data.remote.model.Seashell
import java.util.Date

/**
 * inlineImages and the two Date fields are stored only through the database's converters. Deletion
 * is a flag here rather than removal of the row.
 */
@Entity(tableName = "seashell")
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

/**
 * The MetaData arguments are positional, so they must stay in the constructor's order, because
 * swapping two ranks would silently mix up the taxonomy. Products come from the separate
 * immersive_products table, so the caller must supply them.
 */
fun RSeashell.asDomain(immersiveProducts: List<RImmersiveProduct>) =
    Seashell(
        id = seashellId,
        inlineImages = inlineImages.map { Seashell.InlineImage(it) },
        metaData = Seashell.MetaData(
            classX, family, genus, kingdom, order, phylum, species, subclass,
        ),
        productName = productName,
        createdAt = createdAt,
        lastViewed = lastViewed,
        deleted = deleted,
        immersiveProducts = immersiveProducts.map { it.asDomain() },
        imagePath = imagePath
    )
