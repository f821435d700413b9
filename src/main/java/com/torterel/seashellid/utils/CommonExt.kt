/*
 * Small shared extensions: navigation that reports failure instead of throwing, and camera image
 * helpers that decode a frame and then rotate or mirror it.
 */
package com.torterel.seashellid.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import java.nio.ByteBuffer

const val NAVIGATION_SAFE_TAG = "SAFE_NAVIGATION"

fun NavController.navigateSafe(action: NavDirections, extras: FragmentNavigator.Extras? = null): Boolean {
    return try {
        if(extras != null){
            navigate(action, navigatorExtras = extras)
        } else {
            navigate(action)
        }
        true
    } catch (t: Throwable) {
        Log.e(NAVIGATION_SAFE_TAG, "navigation error for action $action")
        false
    }
}



fun Image.toBitmap(): Bitmap {
    // Only the first plane is read and decoded as a compressed image, so this suits frames whose
    // first plane holds encoded data such as JPEG.
    val yBuffer: ByteBuffer = planes[0].buffer
    // Rewinding resets the position, so the whole buffer is copied even if it was read before.
    yBuffer.rewind()
    val ySize = yBuffer.capacity()
    val byteBuffer = ByteArray(ySize)
    yBuffer.get(byteBuffer)
    return BitmapFactory.decodeByteArray(byteBuffer, 0, byteBuffer.size)
}
fun Bitmap.rotate(degrees: Float, camBack: Boolean): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees)
    if (!camBack) {
        // For the front camera, the rotated image is also mirrored horizontally around its centre.
        matrix.postScale(-1f, 1f, this.width / 2f, this.height / 2f)
    }
    // The output size follows the transformed bounds, so a 640x480 bitmap rotated by 90 degrees
    // becomes 480x640.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
