/*
 * Wraps a file as a multipart form part named image_file, keeping the file's name and labelling
 * its body image/png whatever the file's actual format.
 */
package com.torterel.seashellid.utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MultipartUtil {
    companion object {
        fun createFormData(file: File): MultipartBody.Part {
            val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData("image_file", file.name, requestBody)
        }
    }
}
