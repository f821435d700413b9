/*
 * Keeps four app-wide values in a preferences DataStore: two counters and a premium flag exposed
 * as flows, plus a rated flag that can be set. A key that has never been written reads as 0 or
 * false.
 */
package com.torterel.seashellid.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One DataStore per process: the delegate keeps a single instance, so every UserPreferences,
 * whether from Hilt or built by a screen, reads and writes the same file.
 */
private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

class UserPreferences(context: Context) {
    private val dataStore = context.applicationContext.userDataStore

    // DataStore's data emits after any edit to the file, including edits to other keys, so
    // collectors can receive the same count again.
    val appOpenCountFlow: Flow<Int> = dataStore.data.map { it[APP_OPEN_COUNT] ?: 0 }

    val freeUsageCountFlow: Flow<Int> = dataStore.data.map { it[FREE_USAGE_COUNT] ?: 0 }

    fun isPremiumUserFlow(): Flow<Boolean> = dataStore.data.map { it[IS_PREMIUM_USER] ?: false }

    suspend fun incrementAppOpenCount() {
        // edit applies the block atomically to the latest stored data, so concurrent increments
        // are not lost. Starting from 3, two calls leave 5.
        dataStore.edit { it[APP_OPEN_COUNT] = (it[APP_OPEN_COUNT] ?: 0) + 1 }
    }

    suspend fun incrementFreeUsageCount() {
        dataStore.edit { it[FREE_USAGE_COUNT] = (it[FREE_USAGE_COUNT] ?: 0) + 1 }
    }

    suspend fun setPremiumUser(value: Boolean) {
        dataStore.edit { it[IS_PREMIUM_USER] = value }
    }

    suspend fun setHasRated(value: Boolean) {
        dataStore.edit { it[HAS_RATED] = value }
    }

    private companion object {
        val APP_OPEN_COUNT = intPreferencesKey("app_open_count")
        val FREE_USAGE_COUNT = intPreferencesKey("free_usage_count")
        val IS_PREMIUM_USER = booleanPreferencesKey("is_premium_user")
        val HAS_RATED = booleanPreferencesKey("has_rated")
    }
}
