// Stand-in for Firebase Remote Config (remote service, not served here). No server answers:
// fetchAndActivate succeeds at once and activates the in-app defaults, so every value read is the
// default given by setDefaultsAsync (0 or false for a key without one, as in Firebase).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, Any>()
    private val active = mutableMapOf<String, Any>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) { this.defaults.putAll(defaults) }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        synchronized(this) { active.putAll(defaults) }
        return Tasks.forResult(true)
    }

    fun getLong(key: String): Long = (value(key) as? Number)?.toLong() ?: 0L

    fun getBoolean(key: String): Boolean = value(key) as? Boolean ?: false

    private fun value(key: String): Any? = synchronized(this) { active[key] ?: defaults[key] }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
