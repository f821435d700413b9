package com.torterel.seashellid.data.remote.model

import com.torterel.seashellid.data.local.entities.RImmersiveProduct
import com.torterel.seashellid.data.local.entities.RSeashell

/**
 * Splits a seashell into its own row and one row per immersive product. Each product row stores
 * the shell's id as seashellId, which is how asDomain rejoins them. Only each inline image's
 * thumbnail is kept.
 */
fun Seashell.asRoomEntities(): Pair<RSeashell, List<RImmersiveProduct>> {
    return Pair(
        RSeashell(
            seashellId = id,
            inlineImages = inlineImages.map { it.thumbnail },
            productName = productName,
            createdAt = createdAt,
            lastViewed = lastViewed,
            deleted = deleted,
            classX = metaData.classX,
            family = metaData.family,
            genus = metaData.genus,
            kingdom = metaData.kingdom,
            order = metaData.order,
            phylum = metaData.phylum,
            species = metaData.species,
            subclass = metaData.subclass,
            imagePath = imagePath
        ),
        immersiveProducts.map {
            RImmersiveProduct(
                seashellId = id,
                category = it.category,
                extractedPrice = it.extractedPrice,
                immersiveProductPageToken = it.immersiveProductPageToken,
                price = it.price,
                rating = it.rating,
                reviews = it.reviews,
                serpapiLink = it.serpapiLink,
                source = it.source,
                sourceLogo = it.sourceLogo,
                thumbnail = it.thumbnail,
                title = it.title
            )
        }
    )
}
