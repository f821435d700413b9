/*
 * Turns an encrypted server message into a Seashell: the native key decrypts it, Gson parses the
 * JSON into ApiResponse with SeashellDeserializer handling the data field, and any exception
 * yields null. APIKeyHelper.config must have run first, because an unloaded native library raises
 * an Error, which the catch does not cover.
 */
package com.torterel.seashellid.utils.api

import android.util.Log
import com.torterel.seashellid.data.remote.model.Seashell
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object DNConverter {
    fun convert(msg: String): Seashell? {
        try {
            var seashell : Seashell?
            val key = APIKeyHelper.getKeys()
            val decrypt = DNAESHelper.decrypt(msg, key)
            Log.d("DNConverter", "Encoded: $decrypt")
            val gson: Gson = GsonBuilder()
                .setLenient()
                .registerTypeAdapter(
                    Seashell::class.java,
                    SeashellDeserializer()
                )
                .create()


            // If the decrypted text is empty, Gson returns null and reading data then throws
            // inside the try, so the method returns null.
            val apiResponse =
                gson.fromJson<ApiResponse>(
                    decrypt,
                    gsonGenericType<ApiResponse>()
                )

            seashell = apiResponse.data
            Log.d("DNConverter", "seashell: $seashell")
            return seashell

        } catch (e: Exception) {
            Log.d("DNConverter", "Error: ${e.message}")
            return null
        }
    }
}
