/*
 * Retrofit endpoint that POSTs one multipart file part to the seashell query path and returns the
 * response typed as String.
 */
package com.example.stampid.data.remote.api

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    @Multipart
    @POST("/seashell/query")
    suspend fun identify(
        @Part filePart: MultipartBody.Part
    ): Response<String>
}
