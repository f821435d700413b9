/*
 * Gates a caller's action behind an interstitial or rewarded ad, running the given block either
 * after the ad's completion callback or immediately. Each method reads premium status and ad
 * readiness once, inside a main-thread coroutine; premium users or an unready ad go straight to
 * the block. showAd and showReward share one counter, so only every fifth counted call attempts an
 * ad, while the forced variants attempt one on every call. forcedShowReward also restarts that
 * shared count.
 */
package com.torterel.seashellid.utils.ads

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torterel.seashellid.data.datastore.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class AdSharedViewModel @Inject constructor(
    private val adHelper: AdHelper,
    private val pref: UserPreferences
) : ViewModel() {

    /**
     * Threshold for adShowCounter: calls one to four run the block directly, and the fifth
     * attempts an ad.
     */
    private val maxAdShowCount = 5

    /**
     * Shared by showAd and showReward, so mixing them advances a single count; forcedShowReward
     * resets it but forcedShowAd does not.
     */
    private var adShowCounter = 0

    fun showAd(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            // An empty flow or a null value counts as non-premium, so ads stay possible.
            val isPremium = pref.isPremiumUserFlow().firstOrNull() ?: false
            val isReady = adHelper.isInterstitialReady()

            adShowCounter++

            if (adShowCounter >= maxAdShowCount) {
                // Reset before premium and readiness are checked, so a skipped ad still uses up
                // the fifth call.
                adShowCounter = 0
                if (!isPremium && isReady) {
                    adHelper.displayInterstitialAdIfReady(object : IAdHelperListener {
                        override fun adHelperOnCompleted() {
                            // The block waits for the completion callback and is relaunched in
                            // viewModelScope, so it does not run if the ViewModel has been cleared
                            // by then.
                            viewModelScope.launch(Dispatchers.Main) {
                                block()
                            }
                        }
                    })
                } else {
                    block()
                }
            } else {
                block()
            }
        }
    }

    fun forcedShowAd(block: () -> Unit) {
        Log.d("Ads", "showAd: ")
        viewModelScope.launch(Dispatchers.Main) {
            val isPremium = pref.isPremiumUserFlow().firstOrNull() ?: false
            val isReady = adHelper.isInterstitialReady()
            Log.d("Ads", "isPurchased: $isPremium, isAdReady: $isReady")

            if (!isPremium && isReady) {
                adHelper.displayInterstitialAdIfReady(object : IAdHelperListener {
                    override fun adHelperOnCompleted() {
                        Log.d("Ads", "Call ads in thread ${Thread.currentThread().name}")
                        viewModelScope.launch(Dispatchers.Main) {
                            // The block runs 410 ms after the completion callback.
                            delay(400 + 10L)
                            block()
                        }
                    }
                })
            } else {
                Log.d("AAA", "Ad not ready or purchased")
                block()
            }
        }
    }

    fun showReward(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main){
            val isPremium = pref.isPremiumUserFlow().firstOrNull() ?: false
            val isReady = adHelper.isRewardedVideoAvailable()

            adShowCounter++

            // The ad is shown only once the counter reaches the limit; the block runs every time
            if (adShowCounter >= maxAdShowCount) {
                adShowCounter = 0

                if (!isPremium && isReady) {
                    adHelper.displayRewardedVideoIfAvailable(object : IAdHelperListener {
                        override fun adHelperOnCompleted() {
                            viewModelScope.launch(Dispatchers.Main) {
                                block()
                            }
                        }
                    })
                } else {
                    block()
                }
            } else {
                block()
            }
        }
    }

    fun forcedShowReward(block: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val isPremium = pref.isPremiumUserFlow().firstOrNull() ?: false
            val isReady = adHelper.isRewardedVideoAvailable()

            if (!isPremium && isReady) {
                adHelper.displayRewardedVideoIfAvailable(object : IAdHelperListener {
                    override fun adHelperOnCompleted() {
                        viewModelScope.launch(Dispatchers.Main) {
                            block()
                        }
                    }
                })
            } else {
                block()
            }
            // Reached in either branch, so the next counted showAd or showReward call starts again
            // from one.
            adShowCounter = 0
        }
    }
}
