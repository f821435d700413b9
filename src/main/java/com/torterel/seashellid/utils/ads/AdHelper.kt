/*
 * Wraps the IronSource SDK to preload and show interstitial and rewarded video ads, then tells the
 * caller when the ad flow is finished. On construction, a coroutine on the IO dispatcher
 * initializes the SDK, registers the interstitial and rewarded listeners, validates the
 * integration and preloads both ad types. Each display method first stores the caller's
 * IAdHelperListener. It then either shows an ad or, when none is ready, reports completion at
 * once. The SDK close and show-failure callbacks funnel into setCompleted, which notifies the
 * stored listener and cancels the latest interstitial job.
 */
package com.torterel.seashellid.utils.ads

import android.content.Context
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AdHelper(private val context: Context) : InitializationListener {

    companion object {
        const val TAG = "AdHelper"
        const val APP_KEY = "YOUR_IRONSOURCE_APP_KEY"
    }

    /**
     * This holds the listener from the most recent display call, and setCompleted notifies
     * whichever listener is stored at that moment. A newer display call therefore replaces the
     * listener of a caller whose ad is still showing.
     */
    private var adListener: IAdHelperListener? = null
    /**
     * Work launched here runs on the IO dispatcher, so construction and interstitial display
     * return to the caller without waiting.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private lateinit var initJob: Job
    /**
     * Each call to displayInterstitialAdIfReady replaces this job, so setCompleted can cancel only
     * the latest one.
     */
    private lateinit var job: Job

    init {
        // These steps run in sequence: the SDK is initialized for both ad units before the
        // listeners are set and both units are preloaded.
        initJob = ioScope.launch {
            initializeIronSourceSDK(context)
            setupInterstitialListener()
            setupRewardedVideoListener()
            validateIntegration(context)
            loadAds()

            // cancel the job after finish
            cancel()
        }
    }

    private fun initializeIronSourceSDK(context: Context) {
        Log.d(TAG, "Initializing IronSource SDK")
        // Only the interstitial and rewarded video units are registered here.
        IronSource.init(
            context,
            APP_KEY,
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO
        )
    }

    private fun setupInterstitialListener() {
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdReady")
            }

            override fun onAdLoadFailed(error: IronSourceError) {
                Log.d(TAG, "Interstitial onAdLoadFailed $error")
                // Each load failure requests a new interstitial load straight away.
                IronSource.loadInterstitial()
            }

            override fun onAdOpened(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdOpened")
            }

            override fun onAdShowSucceeded(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdShowSucceeded")
            }

            override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdShowFailed")
                // This releases the waiting caller first, then requests a fresh interstitial.
                setCompleted()
                IronSource.loadInterstitial()
            }

            override fun onAdClicked(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdClicked")
            }

            override fun onAdClosed(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdClosed")
                // Closing only signals completion; the display method has already requested the
                // next interstitial load.
                setCompleted()
            }
        })
    }

    private fun setupRewardedVideoListener() {
        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
            override fun onAdOpened(adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdOpened")
            }

            override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdShowFailed")
                // A failed rewarded show completes the caller's flow just as a normal close does.
                setCompleted()
            }

            override fun onAdClicked(placement: Placement, adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdClicked")
            }

            override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
                // This only logs; callers learn nothing about the reward and receive only
                // adHelperOnCompleted.
                Log.d(TAG, "Rewarded onAdRewarded")
            }

            override fun onAdClosed(adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdClosed")
                setCompleted()
            }

            override fun onAdAvailable(adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdAvailable")
            }

            override fun onAdUnavailable() {
                Log.d(TAG, "Rewarded onAdUnavailable")
            }
        })
    }

    private fun validateIntegration(context: Context) {
        IntegrationHelper.validateIntegration(context)
    }

    private fun loadAds() {
        IronSource.loadInterstitial()
        IronSource.loadRewardedVideo()
    }

    /**
     * The call returns immediately. Completion arrives later through adListener, either right away
     * when no ad is ready or from the close and show-failure callbacks.
     */
    fun displayInterstitialAdIfReady(adListener: IAdHelperListener) {
        job = ioScope.launch {
            this@AdHelper.adListener = adListener
            if (IronSource.isInterstitialReady()) {
                Log.d(TAG, "Displaying fullscreen ad")
                IronSource.showInterstitial()
            } else {
                Log.d(TAG, "Fullscreen ad not ready -> moving to next screen")
                setCompleted()
            }
            // This runs in both branches, so a new interstitial load is requested after showing an
            // ad and after skipping one.
            Log.d(TAG, "Retrying to load fullscreen ad")
            IronSource.loadInterstitial()
        }
    }
    @Throws(InterruptedException::class)
    fun displayRewardedVideoIfAvailable(adListener: IAdHelperListener) {
        // runBlocking holds the calling thread until the block ends; the block never suspends, so
        // it runs inline.
        runBlocking {
            this@AdHelper.adListener = adListener
            if (IronSource.isRewardedVideoAvailable()) {
                Log.d(TAG, "Displaying rewarded video ad")
                IronSource.showRewardedVideo()
            } else {
                Log.d(TAG, "Rewarded video ad not available -> moving to next screen")
                setCompleted()
                // A reload is requested only when no rewarded video was available.
                Log.d(TAG, "Retrying to load rewarded video ad")
                IronSource.loadRewardedVideo()
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. Rewarded video takes priority, so if both types
     * are ready the rewarded video is shown and the interstitial stays loaded.
     */
    fun displayInterstitialOrRewarded(adListener: IAdHelperListener) {
        this.adListener = adListener
        if (IronSource.isRewardedVideoAvailable()) {
            Log.d(TAG, "Displaying rewarded video ad")
            IronSource.showRewardedVideo()
        } else if (IronSource.isInterstitialReady()) {
            Log.d(TAG, "Displaying fullscreen ad")
            IronSource.showInterstitial()
        } else {
            Log.d(
                TAG,
                "Both Rewarded Video and Interstitial ads not available -> moving to next screen"
            )
            setCompleted()
            // Both ad types are reloaded only in this branch, where neither was available.
            loadAds()
        }
    }

    override fun onInitializationComplete() {
        // This only logs and does not trigger any loading or display.
        Log.d(TAG, "IronSource: onInitializationComplete")
    }

    private fun setCompleted() {
        // With no stored listener, only the job cancellation below takes effect.
        adListener?.adHelperOnCompleted()
        // job is only set once an interstitial display has been launched
        if (::job.isInitialized) {
            // When called from inside the interstitial coroutine, this cancels that same
            // coroutine. Because the rest of that block never suspends, its later reload call
            // still runs.
            job.cancel()
        }
    }

    /**
     * Reads the SDK's readiness directly on the caller's thread without changing any state.
     */
    fun isInterstitialReady(): Boolean = IronSource.isInterstitialReady()

    fun isRewardedVideoAvailable(): Boolean = IronSource.isRewardedVideoAvailable()


}
