/*
 * Declares one suspend upload of a multipart file part that returns the raw string response.
 */
package com.torterel.seashellid.data.remote.api

import okhttp3.MultipartBody
import retrofit2.Response

interface ApiHelper {
    suspend fun identify(filePart: MultipartBody.Part): Response<String>
}
