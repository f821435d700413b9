package com.torterel.seashellid.utils.billing

/**
 * Called on the main thread; message and responseCode come from the billing result when there is
 * one.
 */
interface BillingListener {
    fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?)
}
