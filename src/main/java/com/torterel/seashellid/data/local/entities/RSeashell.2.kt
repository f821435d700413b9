package com.torterel.seashellid.data.local.entities

import com.torterel.seashellid.data.remote.model.Seashell

/**
 * Inverse of Seashell.asRoomEntities. The caller must pass the product rows stored under this
 * seashellId, since they live in their own table.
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
