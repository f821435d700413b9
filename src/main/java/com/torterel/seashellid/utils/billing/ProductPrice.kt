package com.torterel.seashellid.utils.billing

import com.android.billingclient.api.ProductDetails

/**
 * The store's price text of a subscription: its first offer's first pricing phase, as
 * perWeekPrice reads it; null when the details hold no offer.
 */
fun getFormattedPrice(details: ProductDetails): String? =
    details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        ?.firstOrNull()?.formattedPrice
