/*
 * Callback that AdHelper invokes once an ad flow ends or is skipped.
 */
package com.torterel.seashellid.utils.ads

interface IAdHelperListener {
    fun adHelperOnCompleted()
}
