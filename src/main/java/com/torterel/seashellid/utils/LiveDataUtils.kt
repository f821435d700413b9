/*
 * Observes a LiveData for a lifecycle owner and passes only non-null values to the callback.
 */
package com.torterel.seashellid.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeAndApply(
    owner: LifecycleOwner,
    observer: (T) -> Unit
){
    observe(owner) { value ->
        value?.let{ observer(value) }
    }
}
