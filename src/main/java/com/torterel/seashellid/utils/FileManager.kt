/*
 * Manages image files in an "images" folder under the app's external files directory: it copies
 * content URIs there, writes bitmaps as JPEG, renames saved files with a prefix and deletes
 * captured and cropped images. Both path builders set the shared directory field as a side effect
 * and name files by a timestamp with one-second resolution. Renaming also records the new path in
 * AppMemory.currentImagePath. The "collection_" prefix takes a file out of the MI and CROP filter
 * used by deleteAllImages.
 */
package com.torterel.seashellid.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.torterel.seashellid.data.AppMemory
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileManager {
    companion object {

        /**
         * Absolute path of the images folder, set each time a new file path is built; it stays
         * empty until then.
         */
        var directory: String = ""

        private fun createFilePath(context: Context, extension: String = "jpg"): File {
            val myDir = File("${context.getExternalFilesDir(null)}/images")
            directory = myDir.absolutePath

            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            // Names read MI_ followed by day_month_year_hourminutesecond, so two saves within one
            // second get the same name and the later write replaces the earlier file.
            val timeStamp = SimpleDateFormat("dd_MM_yyyy_HHmmss", Locale.ENGLISH).format(Date())
            val imageFileName = "MI_$timeStamp.$extension"
            return File(myDir.path + File.separator + imageFileName)
        }

        // Function to save the image and return the file
        fun saveImageToExternalDir(uri: Uri, context: Context, extension: String = "jpg"): File? {
            return try {
                // openInputStream can return null; in that case no file is created and null is
                // returned.
                val iStream = context.contentResolver.openInputStream(uri)
                if (iStream != null) {
                    val destFile = createFilePath(context, extension)
                    // Both streams are closed even when a read or write throws.
                    iStream.use {
                        FileOutputStream(destFile).use { outputStream: OutputStream ->
                            val buf = ByteArray(500)
                            var len: Int
                            // Copies in 500-byte chunks until read reports the end of the stream
                            // with -1.
                            while (iStream.read(buf).also { len = it } != -1) {
                                outputStream.write(buf, 0, len)
                            }
                        }
                    }
                    return destFile
                }
                return null
            } catch (ex: Exception) {
                // Any exception, such as a missing URI or denied access, yields null.
                return null
            }
        }

        fun storeImage(image: Bitmap, context: Context, quality: Int = 100): String {
            val pictureFile: File = getOutputMediaFile(context)
            try {
                val fos = FileOutputStream(pictureFile)
                // quality is the JPEG quality from 0 to 100; the default of 100 gives the least
                // compression.
                image.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                fos.close()
            } catch (e: FileNotFoundException) {
                Log.d(ContentValues.TAG, "File not found: ${e.message}")
            } catch (e: IOException) {
                Log.d(ContentValues.TAG, "Error accessing file: ${e.message}")
            }
            // The path is returned even when one of the exceptions was caught, so the file at that
            // path may be missing or incomplete.
            return pictureFile.absolutePath
        }

        /**
         * Builds the same kind of path as createFilePath, but always with the jpg extension.
         */
        private fun getOutputMediaFile(context: Context): File {
            val myDir = File("${context.getExternalFilesDir(null)}/images")
            directory = myDir.absolutePath

            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            val timeStamp = SimpleDateFormat("dd_MM_yyyy_HHmmss", Locale.ENGLISH).format(Date())
            val imageFileName = "MI_${timeStamp}.jpg"
            return File(myDir.path + File.separator + imageFileName)
        }

        fun deleteAllImages(context: Context) {
            val myDir = File("${context.getExternalFilesDir(null)}/images")
            Log.d("FileManager", "Directory: ${myDir.absolutePath}")

            if (myDir.exists() && myDir.isDirectory) {
                // Delete the captured and cropped images
                val files = myDir.listFiles()
                // listFiles returns null on an I/O error, and then nothing is deleted.
                files?.forEach { file ->
                    if (file.isFile && file.name.startsWith("MI") || file.isFile && file.name.startsWith(
                            "CROP"
                        )
                    ) {
                        val deleted = file.delete()
                        Log.d("FileManager", "Deleted ${file.name}: $deleted")
                    }
                }
            } else {
                Log.e("FileManager", "Directory does not exist or is not a directory")
            }
        }

        fun renameImageFile(context: Context, originalFilePath: String, prefix: String = "collection_"): File? {
            val originalFile = File(originalFilePath)

            if (!originalFile.exists()) {
                Log.e("FileManager", "Original file does not exist: $originalFilePath")
                // A missing original returns null and leaves AppMemory unchanged.
                return null
            }
            val imageFileName = "${prefix}${originalFile.name}"
            // The new file stays in the same folder; with the default prefix, images/MI_x.jpg
            // becomes images/collection_MI_x.jpg.
            val newFile = File(originalFile.parent, imageFileName)
            // The path is recorded before the rename is tried, so currentImagePath holds the new
            // path even if renameTo then fails.
            AppMemory.currentImagePath = newFile.absolutePath
            Log.d("Image", "Current Image Path: ${AppMemory.currentImagePath}")
            // Rename the original file to the prefixed name in the same directory
            return if (originalFile.renameTo(newFile)) {

                Log.d("FileManager", "File renamed to: ${newFile.absolutePath}")
                newFile
            } else {
                Log.e("FileManager", "File rename failed")
                null
            }
        }
    }

}
