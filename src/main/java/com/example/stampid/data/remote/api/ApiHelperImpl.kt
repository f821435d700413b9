/*
 * Implements ApiHelper by forwarding identify's multipart file part unchanged to the injected
 * Retrofit ApiService and returning that response.
 */
package com.example.stampid.data.remote.api

import com.torterel.seashellid.data.remote.api.ApiHelper
import javax.inject.Inject
import okhttp3.MultipartBody
import retrofit2.Response

class ApiHelperImpl @Inject constructor(val apiService: ApiService) : ApiHelper {


    override suspend fun identify(filePart: MultipartBody.Part): Response<String> =
        apiService.identify(filePart)

}
