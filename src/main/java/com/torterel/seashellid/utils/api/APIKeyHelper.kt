/*
 * Loads a native library and exposes its key string through getKeys.
 */
package com.torterel.seashellid.utils.api

object APIKeyHelper {
    fun config() {
        System.loadLibrary("guide")
    }

    external fun getKeys(): String
}
