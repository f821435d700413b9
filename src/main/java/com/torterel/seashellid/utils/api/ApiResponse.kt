/*
 * Holds the decrypted response envelope: an error code and message plus the Seashell payload,
 * mapped from snake_case JSON keys.
 */
package com.torterel.seashellid.utils.api

import com.torterel.seashellid.data.remote.model.Seashell
import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName(value = "error_code")
    var errorCode: Int,
    @SerializedName(value = "error_message")
    var errorMessage: String,
    @SerializedName(value = "data")
    var data: Seashell
)
