/*
 * Room row for one immersive product. It is linked to its seashell through idSeashell and stores
 * only primitive columns, each with a default except the owner id.
 */
package com.torterel.seashellid.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * The id defaults to a fresh random UUID, so two instances built from the same product data become
 * separate rows unless an id is passed. No foreign key is declared on idSeashell.
 */
@Entity(tableName = "immersive_products")
data class RImmersiveProduct(
    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var idSeashell: String,

    var category: String = "",
    var extractedPrice: Double = 0.0,
    var immersiveProductPageToken: String = "",
    var price: String = "",
    var rating: Double = 0.0,
    var reviews: Int = 0,
    var serpapiLink: String = "",
    var source: String = "",
    var sourceLogo: String = "",
    var thumbnail: String = "",
    var title: String = "",
)
