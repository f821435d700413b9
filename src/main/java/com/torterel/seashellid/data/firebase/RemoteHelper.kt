/*
 * Pulls remote configuration and copies two values into RemoteModel when the fetch succeeds; on
 * failure RemoteModel keeps the values it already held. fetch() registers in-app defaults and
 * settings, then fetches and activates in one call, and the result arrives later in the completion
 * listener.
 */
package com.torterel.seashellid.data.firebase

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteHelper {
    private val remoteConfig = Firebase.remoteConfig
    private val configSettings = remoteConfigSettings {
        // Zero means cached values are never treated as fresh, so each fetch() call goes to the
        // server.
        minimumFetchIntervalInSeconds = 0
    }
    private val model = mapOf(
        "app_reviewed" to false,
        "free_usage_limit" to 3,
    )

    fun fetch() {
        remoteConfig.setDefaultsAsync(model)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val freeUsageLimit = remoteConfig.getLong("free_usage_limit")
                    val appReviewed = remoteConfig.getBoolean("app_reviewed")
                    val adStart = remoteConfig.getLong("ad_start")
                    val adLoop = remoteConfig.getLong("ad_loop")

                    RemoteModel.appReviewed = appReviewed
                    // The remote value is a Long; toInt() keeps only the low 32 bits, so values
                    // beyond Int range wrap.
                    RemoteModel.freeUsageLimit = freeUsageLimit.toInt()

                    Log.d("FB", "Firebase: free_usage_limit $freeUsageLimit")
                    Log.d("FB", "Firebase: app_reviewed $appReviewed")
                } else {
                    Log.d("FB", "Firebase: Lấy dữ liệu thất bại: " + task.exception)
                }
            }
    }
}
