/*
 * Holds process-wide mutable state that screens read and write directly; nothing here is
 * persisted, so every field returns to its initial value when the process restarts.
 */
package com.torterel.seashellid.data

import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.ui.article.Article
import java.io.File

object AppMemory {
    var isFirstOpen = true
    var userImageFile: File? = null

    var inAppReviewed = false
    var showContinueWithAds = false

    var currentImagePath: String = ""
    var currentCapturedImagePath: String = ""
    var currentArticle: Article? = null
    var currentArticles: Int? = 0
    var currentCollectionId: String = ""
    var isAddOrUpdateSeashellToCollection = true

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentSeashell: Seashell

    var fullScreenImgPath: String = ""
    var backFromPreview = false
    var clickedIdByPhoto = false
}
