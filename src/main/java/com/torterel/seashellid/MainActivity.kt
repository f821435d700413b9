/*
 * Hosts the app's main screen and connects Google Play Billing to it. onCreate sets the layout,
 * starts a background remote fetch, configures API keys, builds a BillingHelper for the weekly and
 * yearly subscription ids with this activity as its listener, and counts a fresh app open.
 * BillingHelper reports back through onBillingEvent, which publishes product details to
 * weekLiveData and yearLiveData and recomputes premium status into PaywallViewModel after an
 * acknowledged purchase or an owned-purchases query. Screens start purchases through
 * makeSubscriptionWeekly and makeSubscriptionYearly and may set onPurchaseCompleted to hear of
 * success.
 */
package com.torterel.seashellid

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.firebase.RemoteHelper
import com.torterel.seashellid.data.repository.AppRepository
import com.torterel.seashellid.ui.collection.CollectionViewModel
import com.torterel.seashellid.ui.iap.PaywallViewModel
import com.torterel.seashellid.utils.api.APIKeyHelper
import com.torterel.seashellid.utils.billing.BillingEvent
import com.torterel.seashellid.utils.billing.BillingHelper
import com.torterel.seashellid.utils.billing.BillingListener
import com.ironsource.mediationsdk.IronSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), BillingListener {

    /**
     * Assigned in onCreate, so purchase calls and billing events must not arrive before onCreate
     * has run or access throws.
     */
    private lateinit var billing: BillingHelper

    @Inject
    lateinit var remoteHelper: RemoteHelper
    @Inject lateinit var repo: AppRepository
    @Inject
    lateinit var userPreferences: UserPreferences

    val paywallViewModel: PaywallViewModel by viewModels()
    val collectionViewModel: CollectionViewModel by viewModels()

    val weekLiveData : MutableLiveData<ProductDetails> by lazy {
        MutableLiveData<ProductDetails>()
    }
    val yearLiveData : MutableLiveData<ProductDetails> by lazy {
        MutableLiveData<ProductDetails>()
    }
    val premiumStatusLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    /**
     * Called only after an acknowledged purchase, and only after premium state has been
     * recomputed, so the callback sees the new status.
     */
    var onPurchaseCompleted: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_main)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        // The fetch runs on the IO dispatcher and is not awaited, so APIKeyHelper.config and the
        // billing setup below run before it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            remoteHelper.fetch()
        }
        APIKeyHelper.config()

        // These ids must match the literals used in the product-detail getters, hasPremiumAccess
        // and the purchase methods.
        val subs = listOf("weekly_sub_399", "yearly_sub_3999")
        val inApps = emptyList<String>()

        billing = BillingHelper(this,
            inAppProductIds = inApps,
            subscriptionIds = subs,
            listener = this)

        lifecycleScope.launch {
        }

        // onCreate runs again when the activity is recreated, such as on rotation; only a real
        // start (no saved state) counts as an app open.
        if (savedInstanceState == null) {
            lifecycleScope.launch(Dispatchers.IO) {
                userPreferences.incrementAppOpenCount()
            }
        }
    }

    override fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?) {

        Log.d("BillingHelper", "Event $event")
        Log.d("BillingHelper", "Message: ${message ?: "unknown"}")
        Log.d("BillingHelper", "Response code: $responseCode")

        when (event) {
            // --- Product Details ---
            BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE -> {
                // postValue may be called from any thread; if billing has no details for an id,
                // observers receive null.
                weekLiveData.postValue(getWeeklyProductDetails())
                yearLiveData.postValue(getYearlyProductDetails())
            }

            BillingEvent.QUERY_PRODUCT_DETAILS_FAILED -> {
                Log.e("BillingHelper", "Failed to query product details: $message")
            }
            BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS -> {
                hasPremiumAccess()
                onPurchaseCompleted?.invoke()
            }
            BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE -> {
                // hasPremiumAccess sets LiveData.value, which must happen on the main thread, so
                // it runs in lifecycleScope's default main dispatcher.
                lifecycleScope.launch {

                    Log.d("BillingHelper", "[QUERY_OWNED_PURCHASES_COMPLETE] PRO STATUS: ${hasPremiumAccess()}")
                }
            }
            // A failed query still recomputes status from whatever purchases billing currently
            // holds.
            BillingEvent.QUERY_OWNED_PURCHASES_FAILED -> {
                lifecycleScope.launch {
                    Log.d("BillingHelper", "[QUERY_OWNED_PURCHASES_COMPLETE] PRO STATUS: ${hasPremiumAccess()}")
                }
            }

            else -> {
            }
        }
    }

    private fun handleUnknownEvent() {

    }

    private fun getWeeklyProductDetails(): ProductDetails? {
        return billing.getProductDetails("weekly_sub_399")
    }

    private fun getYearlyProductDetails(): ProductDetails? {
        return billing.getProductDetails("yearly_sub_3999")
    }

    /**
     * Premium state comes only from billing's owned purchases for the two subscription ids. The
     * ViewModel's status LiveData follows it both ways, so a lapsed subscription clears it.
     */
    private fun hasPremiumAccess(): Boolean {
        // True if either subscription id is owned.
        val isPremium = billing.isPurchasedAnyOf("weekly_sub_399", "yearly_sub_3999")

        // Update ViewModel synchronously
        paywallViewModel.setPremiumUserAndWait(isPremium)

        paywallViewModel.premiumStatusLiveData.value = isPremium

        return isPremium
    }

    /**
     * Results come back asynchronously as BillingEvents through onBillingEvent.
     */
    fun makeSubscriptionWeekly(){
        billing.launchPurchaseFlow(this, "weekly_sub_399")
    }

    fun makeSubscriptionYearly(){
        billing.launchPurchaseFlow(this, "yearly_sub_3999")
    }

    override fun onResume() {
        super.onResume()
        // IronSource is told of each resume and pause so it follows this activity's lifecycle.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }
}
