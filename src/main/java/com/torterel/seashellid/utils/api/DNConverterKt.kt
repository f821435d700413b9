/*
 * Builds a Gson Type for T with its generics kept, through reified inlining.
 */
package com.torterel.seashellid.utils.api

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> gsonGenericType(): Type {
    return object : TypeToken<T>() {}.type
}
