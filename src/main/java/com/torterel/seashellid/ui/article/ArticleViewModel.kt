/*
 * Holds the article list as LiveData. updateArticles uses postValue, so it may be called from any
 * thread, and observers get the value later on the main thread.
 */
package com.torterel.seashellid.ui.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArticleViewModel @Inject constructor() : ViewModel() {
    val articleLiveData = MutableLiveData<List<Article>>()

    fun updateArticles(articles: List<Article>) {
        articleLiveData.postValue(articles)
    }
}
