/*
 * Gson type token that carries the full List<Article> type for deserialisation.
 */
package com.torterel.seashellid.ui.home

import com.torterel.seashellid.ui.article.Article
import com.google.gson.reflect.TypeToken

class ArticleListType : TypeToken<List<Article>>()
