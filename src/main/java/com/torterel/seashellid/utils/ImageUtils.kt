/*
 * Three image helpers for wallpapers. downloadBitmap fetches a Bitmap through Glide, and
 * saveToGallery and shareImage write a bitmap out as a JPEG at quality 100. The two suspending
 * helpers run on Dispatchers.IO and log failures instead of throwing; shareImage runs on the
 * caller's thread.
 */
package com.torterel.seashellid.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtils {

    /** Loads the image at url (an asset, file, content or web URL) through Glide; null when it fails. */
    suspend fun downloadBitmap(context: Context, url: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // submit().get() blocks until Glide finishes, hence the IO dispatcher. The application
            // context keeps the request from being tied to a screen's lifecycle.
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            Log.e("ImageUtils", "download failed: $url", e)
            null
        }
    }

    /** Stores the bitmap as a JPEG in the shared Pictures collection (MediaStore). */
    suspend fun saveToGallery(context: Context, bitmap: Bitmap): Unit = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android Q onward; earlier versions get no folder and
            // MediaStore's default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        try {
            val resolver = context.contentResolver
            // If insert returns a null URI or the stream is null, the write is skipped without
            // logging.
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }
        } catch (e: Exception) {
            Log.e("ImageUtils", "save to gallery failed", e)
        }
    }

    /** Writes the bitmap to the cache and offers it to other apps through the app's FileProvider. */
    fun shareImage(context: Context, bitmap: Bitmap) {
        // The name is fixed, so each share overwrites the file from the previous one.
        val file = File(context.cacheDir, "shared_wallpaper.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The authority must match a FileProvider the app declares, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "Share wallpaper"))
    }
}
