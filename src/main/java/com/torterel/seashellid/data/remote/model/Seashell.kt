/*
 * Models an identified seashell whose Gson-annotated fields are read from JSON, plus local fields
 * for creation and view times, a deleted flag and an image path. Nested types hold shopping
 * results, image thumbnails and taxonomy. asRoomEntities flattens the whole object into one shell
 * row and one row per product for Room, and updateLastViewed only changes the in-memory copy.
 */
package com.torterel.seashellid.data.remote.model

import com.google.gson.annotations.SerializedName
import com.torterel.seashellid.data.local.entities.RImmersiveProduct
import com.torterel.seashellid.data.local.entities.RSeashell
import java.util.Date
import java.util.UUID

data class Seashell(
    var id: String = UUID.randomUUID().toString(),
    @SerializedName("immersive_products")
    var immersiveProducts: List<ImmersiveProduct> = emptyList(),
    @SerializedName("inline_images")
    var inlineImages: List<InlineImage> = emptyList(),
    @SerializedName("meta_data")
    var metaData: MetaData = MetaData(),
    @SerializedName("product_name")
    var productName: String = "",
    var createdAt:Date,
    var lastViewed:Date,
    var deleted: Boolean = false,
    var imagePath: String = "",

    ){
    init {
        // An explicitly passed empty id is replaced with a fresh UUID, so asRoomEntities always
        // has a non-empty key for the shell row and every product row tied to it.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
        }
        if (lastViewed==null){
            lastViewed= Date()
        }

    }

    /**
     * Every parameter has a default, so Kotlin provides a no-arg constructor and keys missing from
     * the JSON keep their empty or zero values; for example, absent reviews stays 0.
     */
    data class ImmersiveProduct(
        @SerializedName("category")
        var category: String = "",
        @SerializedName("extracted_price")
        var extractedPrice: Double = 0.0,
        @SerializedName("immersive_product_page_token")
        var immersiveProductPageToken: String = "",
        @SerializedName("price")
        var price: String = "",
        @SerializedName("rating")
        var rating: Double = 0.0,
        @SerializedName("reviews")
        var reviews: Int = 0,
        @SerializedName("serpapi_link")
        var serpapiLink: String = "",
        @SerializedName("source")
        var source: String = "",
        @SerializedName("source_logo")
        var sourceLogo: String = "",
        @SerializedName("thumbnail")
        var thumbnail: String = "",
        @SerializedName("title")
        var title: String = ""
    )

    data class InlineImage(
        @SerializedName("thumbnail")
        var thumbnail: String = ""
    )

    /**
     * Maps the capitalized taxonomy keys of the JSON, such as "Family" and "Genus", onto lowercase
     * properties, each defaulting to an empty string when absent.
     */
    data class MetaData(
        @SerializedName("Class")
        var classX: String = "",
        @SerializedName("Family")
        var family: String = "",
        @SerializedName("Genus")
        var genus: String = "",
        @SerializedName("Kingdom")
        var kingdom: String = "",
        @SerializedName("Order")
        var order: String = "",
        @SerializedName("Phylum")
        var phylum: String = "",
        @SerializedName("Species")
        var species: String = "",
        @SerializedName("Subclass")
        var subclass: String = ""
    )

    /**
     * Changes only this instance; the new time reaches storage only if the shell is written again.
     */
    fun updateLastViewed(){
        lastViewed= Date()
    }
}

/**
 * Splits a seashell into its own row and one row per immersive product. Each product row stores
 * the shell's id as idSeashell, which is how asDomain rejoins them. Only each inline image's
 * thumbnail is kept.
 */
fun Seashell.asRoomEntities(): Pair<RSeashell, List<RImmersiveProduct>> {
    // The taxonomy fields of metaData become plain columns of RSeashell, so MetaData has no table
    // of its own.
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
            // An empty immersiveProducts list yields an empty second element, leaving just the
            // shell row; deleted and imagePath are kept on the shell row only.
            RImmersiveProduct(
                idSeashell = id,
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
