/*
 * Converts a stored product row into the product type nested in Seashell.
 */
package com.torterel.seashellid.data.local.entities

import com.torterel.seashellid.data.remote.model.Seashell

/**
 * Copies every display field one to one. The row id and idSeashell are dropped, so the result no
 * longer shows which row or seashell it came from.
 */
fun RImmersiveProduct.asDomain(): Seashell.ImmersiveProduct {
    return Seashell.ImmersiveProduct(
        category = category,
        extractedPrice = extractedPrice,
        immersiveProductPageToken = immersiveProductPageToken,
        price = price,
        rating = rating,
        reviews = reviews,
        serpapiLink = serpapiLink,
        source = source,
        sourceLogo = sourceLogo,
        thumbnail = thumbnail,
        title = title
    )
}
