/*
 * Lists the images bundled under the assets "wallpapers" folder as file URLs once, when the view
 * model is created, and holds the wallpaper currently chosen. Both are exposed as read-only
 * LiveData backed by private mutable fields.
 */
package com.torterel.seashellid.ui.wallpaper

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class WallpaperViewModel(application: Application) : AndroidViewModel(application) {
    private val _wallpapers = MutableLiveData<List<String>>()
    val wallpapers: LiveData<List<String>> get() = _wallpapers
    private val _currentWall = MutableLiveData<String>()
    val currentWall: LiveData<String> get() = _currentWall

    init {
        loadWallpapersFromAssets()
    }

    private fun loadWallpapersFromAssets() {
        val assetManager = getApplication<Application>().assets
        try {
            val imageFiles = assetManager.list("wallpapers") ?: arrayOf()

            val wallpaperList = imageFiles.map { file ->
                "file:///android_asset/wallpapers/" + file // Return the full path to the image
            }

            _wallpapers.postValue(wallpaperList)
        } catch (e: Exception) {
            // On failure wallpapers never receives a value, so its observers are not called.
            e.printStackTrace()
        }
    }

    fun setCurrentWallpaper(wallpaperPath: String) {
        // The value is set synchronously, so this must be called on the main thread.
        _currentWall.value = wallpaperPath
    }
}
