/*
 * Process-wide holder for remote-config values, starting from the same defaults RemoteHelper
 * registers.
 */
package com.torterel.seashellid.data.firebase

data object RemoteModel {
    var appReviewed = false
    var freeUsageLimit = 3
}
