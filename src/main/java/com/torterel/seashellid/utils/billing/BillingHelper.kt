/*
 * Two collections are shared between callers and billing callbacks, and each is guarded by locking
 * on itself. productDetails is filled after connection and needed by launchPurchaseFlow;
 * ownedProductIds is filled by handlePurchase and read by isPurchasedAnyOf. Purchases reach
 * handlePurchase by two paths: the owned-purchase query at startup and onPurchasesUpdated after a
 * purchase flow. Every outcome is turned into a BillingEvent through report.
 */
package com.torterel.seashellid.utils.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Play Billing for the given in-app and subscription ids. It connects when built; once connected
 * it loads the products' details and the owned purchases, acknowledging any purchase not yet
 * acknowledged. Every step is reported to the listener on the main thread. Without a store the
 * connection fails, nothing is owned and the user stays unpaid.
 */
class BillingHelper(
    activity: Activity,
    private val inAppProductIds: List<String>,
    private val subscriptionIds: List<String>,
    private val listener: BillingListener
) : PurchasesUpdatedListener {

    /**
     * Every report is posted here, so the listener runs on the main thread whichever thread the
     * callback came from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val productDetails = mutableMapOf<String, ProductDetails>()
    /**
     * Nothing in this class removes an id, so ownership only grows for the helper's lifetime.
     */
    private val ownedProductIds = mutableSetOf<String>()

    /**
     * setListener(this) sends purchase-flow results to onPurchasesUpdated. Enabling pending
     * one-time purchases lets them arrive, though handlePurchase ignores them until they are
     * purchased.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    report(BillingEvent.BILLING_CONNECTED, result)
                    // The three queries run at once, so their events can reach the listener in any
                    // order.
                    queryProductDetails(BillingClient.ProductType.INAPP, inAppProductIds)
                    queryProductDetails(BillingClient.ProductType.SUBS, subscriptionIds)
                    queryOwnedPurchases()
                } else {
                    report(BillingEvent.BILLING_CONNECTION_FAILED, result)
                }
            }

            override fun onBillingServiceDisconnected() {
                // The disconnect is only reported; this class makes no attempt to reconnect.
                report(BillingEvent.BILLING_DISCONNECTED, "Billing service disconnected", null)
            }
        })
    }

    fun getProductDetails(productId: String): ProductDetails? =
        synchronized(productDetails) { productDetails[productId] }

    /**
     * Returns true when at least one of the ids is owned; with no ids it returns false.
     */
    fun isPurchasedAnyOf(vararg productIds: String): Boolean =
        synchronized(ownedProductIds) { productIds.any { it in ownedProductIds } }

    /**
     * Opens the store's purchase screen for a product whose details were loaded; a subscription
     * uses its first offer. The outcome arrives through onPurchasesUpdated.
     */
    fun launchPurchaseFlow(activity: Activity, productId: String) {
        val details = getProductDetails(productId)
        // Details are missing before the details query has completed, or for an id the store did
        // not return.
        if (details == null) {
            report(BillingEvent.PURCHASE_FAILED, "No product details for $productId", null)
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // In-app products have no subscription offers, so only subscriptions get an offer token.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val result = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
        // OK means only that the store screen opened; the purchase result comes later through
        // onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            report(BillingEvent.PURCHASE_FAILED, result)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            // OK with a null list does nothing; purchases from here pass isNew = true.
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { handlePurchase(it, true) }
            BillingClient.BillingResponseCode.USER_CANCELED -> report(BillingEvent.PURCHASE_CANCELLED, result)
            else -> report(BillingEvent.PURCHASE_FAILED, result)
        }
    }

    private fun queryProductDetails(productType: String, productIds: List<String>) {
        // An empty id list sends no query and reports no event for that type.
        if (productIds.isEmpty()) return
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // This runs once per product type, so a successful start can report COMPLETE
                // twice; ids the store did not return stay absent.
                synchronized(productDetails) { detailsList.forEach { productDetails[it.productId] = it } }
                report(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, result)
            } else {
                report(BillingEvent.QUERY_PRODUCT_DETAILS_FAILED, result)
            }
        }
    }

    /**
     * In-app purchases first, then subscriptions; COMPLETE is reported once both are in, so the
     * ownership check sees them all.
     */
    private fun queryOwnedPurchases(
        productTypes: List<String> = listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)
    ) {
        // Trace: [INAPP, SUBS] queries INAPP, then recurses with [SUBS], queries SUBS, and with
        // one type left reports COMPLETE. A failure at either step reports FAILED and ends the
        // chain.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productTypes.first()).build()
        ) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                report(BillingEvent.QUERY_OWNED_PURCHASES_FAILED, result)
            } else {
                // Purchases found here are not new, so an already acknowledged one produces no
                // event.
                purchases.forEach { handlePurchase(it, false) }
                if (productTypes.size > 1) {
                    queryOwnedPurchases(productTypes.drop(1))
                } else {
                    report(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE, result)
                }
            }
        }
    }

    /**
     * Only a purchased (not pending) purchase counts as owned. It is acknowledged if it is not
     * yet; a new purchase that needs no acknowledgement is reported complete.
     */
    private fun handlePurchase(purchase: Purchase, isNew: Boolean) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // A purchase may list several product ids, and all of them are recorded before
        // acknowledgement succeeds or fails.
        synchronized(ownedProductIds) { ownedProductIds.addAll(purchase.products) }
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) { result ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    report(BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS, result)
                } else {
                    report(BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED, result)
                }
            }
        } else if (isNew) {
            report(BillingEvent.PURCHASE_COMPLETE, "Purchase already acknowledged", null)
        }
    }

    /**
     * Events that come from a BillingResult forward its debug message and response code; the other
     * events pass a null code.
     */
    private fun report(event: BillingEvent, result: BillingResult) =
        report(event, result.debugMessage, result.responseCode)

    private fun report(event: BillingEvent, message: String?, responseCode: Int?) {
        mainHandler.post { listener.onBillingEvent(event, message, responseCode) }
    }
}
