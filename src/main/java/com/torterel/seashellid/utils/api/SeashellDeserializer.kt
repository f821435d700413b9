/*
 * Builds a Seashell from a JSON object, falling back to empty lists, an empty name and a default
 * MetaData when fields are absent or not of the expected shape. Both dates are stamped with the
 * current time. Lists and metadata are handed back to the Gson context, so their element types use
 * whatever adapters that Gson instance holds.
 */
package com.torterel.seashellid.utils.api

import com.torterel.seashellid.data.remote.model.Seashell
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

class SeashellDeserializer : JsonDeserializer<Seashell> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Seashell {
        // A null element becomes an empty object, so every field takes its default; a non-object
        // element makes asJsonObject throw.
        val jsonObject = json?.asJsonObject ?: JsonObject()

        // Parse immersive_products as a list
        val immersiveProducts: List<Seashell.ImmersiveProduct> = jsonObject["immersive_products"]?.let { jsonElement ->
            if (jsonElement.isJsonArray) {
                // A null context or a null result also falls back to an empty list.
                context?.deserialize<List<Seashell.ImmersiveProduct>>(
                    jsonElement,
                    object : TypeToken<List<Seashell.ImmersiveProduct>>() {}.type
                ) ?: emptyList()
            } else {
                emptyList()
            }
        } ?: emptyList()

        // Parse inline_images as a list
        val inlineImages: List<Seashell.InlineImage> = jsonObject["inline_images"]?.let { jsonElement ->
            if (jsonElement.isJsonArray) {
                context?.deserialize<List<Seashell.InlineImage>>(
                    jsonElement,
                    object : TypeToken<List<Seashell.InlineImage>>() {}.type
                ) ?: emptyList()
            } else {
                emptyList()
            }
        } ?: emptyList()

        // Parse product_name as a simple string; a missing or JSON null name reads as ""
        val productName: String = jsonObject["product_name"]?.takeUnless { it.isJsonNull }?.asString ?: ""

        // Parse meta_data
        val metaData = context?.deserialize<Seashell.MetaData>(
            jsonObject["meta_data"],
            Seashell.MetaData::class.java
        ) ?: Seashell.MetaData()

        // createdAt and lastViewed are set to now on every parse rather than read from the JSON.
        return Seashell(
            immersiveProducts = immersiveProducts,
            inlineImages = inlineImages,
            metaData = metaData,
            productName = productName,
            createdAt = Date(),
            lastViewed = Date()
        )
    }
}
