/*
 * Describes an article decoded from JSON by Gson: the SerializedName keys map JSON fields onto
 * properties, such as sub_headline onto subHeadline, and sections nests a list of Section objects.
 */
package com.torterel.seashellid.ui.article

import com.google.gson.annotations.SerializedName

data class Article(
    @SerializedName("author") val author: String,
    @SerializedName("date") val date: String,
    @SerializedName("headline") val headline: String,
    @SerializedName("sections") val sections: List<Section>,
    @SerializedName("sub_headline") val subHeadline: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("uid") val uid: Int,
) {
    /**
     * Each section pairs a title and body text with an image reference.
     */
    data class Section(
        @SerializedName("content") val content: String,
        @SerializedName("image") val image: String,
        @SerializedName("title") val title: String,
    )
}
