/*
 * Drives MainActivity under Robolectric through settings, the paywall opened from home, the iap2
 * paywall after an identification, billing events, ads and the remote fetch. NATIVE graphics mode
 * gives real bitmap rendering for the screen calls on the decor view. Time moves only through two
 * helpers: idle advances the main looper in whole seconds, and waitFor polls a condition between
 * short looper steps and real sleeps. Navigation is read through destination, the inner
 * NavController nested in the bottom-bar fragment. RemoteModel.freeUsageLimit and the API system
 * properties are process-wide, so tests that depend on them set them before acting.
 */
package com.torterel.seashellid.ui.iap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.ProductDetails
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.firebase.RemoteModel
import com.torterel.seashellid.screen
import com.torterel.seashellid.utils.ads.AdSharedViewModel
import com.torterel.seashellid.utils.billing.BillingEvent
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.IdentifyServer

/**
 * Jobs 15 to 20 driven from MainActivity: settings, the two paywalls, billing status, ads and
 * remote config. Billing answers unpaid (no store); only a test's own call makes a user premium.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class PaywallTest {
    /**
     * Lazy, so the store is built over the application Robolectric sets up for the test.
     */
    private val prefs by lazy { UserPreferences(RuntimeEnvironment.getApplication()) }
    /**
     * Blocks on the flow's first value at each read, so waitFor { premium } re-reads the store on
     * every round.
     */
    private val premium get() = runBlocking { prefs.isPremiumUserFlow().first() }

    @Before
    fun unpaid() = runBlocking { prefs.setPremiumUser(false) }

    @Test
    fun settingsSendTheirIntentsAndUpgradeOpensThePaywall() {
        val activity = startApp()
        // The settings tab is clicked through its bottom-bar item, which carries the destination
        // id.
        activity.findViewById<View>(R.id.settingFragment).performClick()
        waitFor { destination(activity) == R.id.settingFragment }
        screen(activity.window.decorView, "setting")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clicks the view and takes the next started activity off the shadow application's queue,
        // so each tap sees its own intent.
        fun tap(id: Int): Intent { activity.findViewById<View>(id).performClick(); return app.nextStartedActivity }

        // The contact row starts a chooser, and the email intent sits inside it under
        // EXTRA_INTENT.
        val contact = tap(R.id.btn_suggest).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", contact.type)
        assertEquals("market://details?id=com.torterel.seashellid", tap(R.id.btn_enjoy).dataString)
        val share = tap(R.id.btn_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.torterel.seashellid", share.getStringExtra(Intent.EXTRA_TEXT))
        // Only the end of the path is checked, not the host.
        assertTrue(tap(R.id.btn_privacy).dataString!!.endsWith("/privacy-policy"))
        assertTrue(tap(R.id.btn_term).dataString!!.endsWith("/terms-of-service"))
        // The rate row stores the rated flag.
        val store = UserPreferences::class.java.getDeclaredField("dataStore").apply { isAccessible = true }.get(prefs)
        waitFor { runBlocking { (store as DataStore<Preferences>).data.first()[booleanPreferencesKey("has_rated")] } == true }

        // For a free user, the upgrade row opens the paywall.
        click(activity.findViewById(R.id.include_iap_link))
        waitFor { destination(activity) == R.id.iapFragment }
        // A purchase acknowledged by billing completes the paywall, which goes back.
        activity.onBillingEvent(BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS, null, 0)
        waitFor { destination(activity) == R.id.settingFragment }
    }

    @Test
    fun paywallShowsFallbackPricesAndHidesContinueWithAdsAtTheFreeLimit() {
        val activity = startApp()
        // The limit is set equal to the current count, which puts the user at the limit, so
        // Continue with ads is hidden.
        RemoteModel.freeUsageLimit = runBlocking { prefs.freeUsageCountFlow.first() }
        openPaywallFromAddPhoto(activity)
        screen(activity.window.decorView, "paywall")
        assertEquals("$49.99/year", activity.findViewById<TextView>(R.id.tv2Btn1).text.toString())
        assertEquals("$4.99/week", activity.findViewById<TextView>(R.id.tv2Btn2).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.continueWithAds).visibility)
        // Once billing hands over product details, their prices replace the fallback.
        activity.weekLiveData.value = product("weekly_sub_399", 3_990_000, "$3.99")
        activity.yearLiveData.value = product("yearly_sub_3999", 39_990_000, "$39.99")
        // One second of looper time lets the LiveData observers redraw the price rows.
        idle(1)
        assertEquals("$3.99/week", activity.findViewById<TextView>(R.id.tv2Btn2).text.toString())
        assertEquals("$39.99/year", activity.findViewById<TextView>(R.id.tv2Btn1).text.toString())
        // Matches the yearly price spread over a year: 39.99 / 52 = 0.769, shown as $0.77.
        assertEquals("Just $0.77 per week!", activity.findViewById<TextView>(R.id.tvPerWeek).text.toString())
        // The second outline button selects the weekly product.
        click(activity.findViewById(R.id.outline_btn2))
        assertEquals("weekly_sub_399", activity.paywallViewModel.preniumTypeLiveData.value)
        click(activity.findViewById(R.id.backBtn))
        waitFor { destination(activity) == R.id.homeFragment }
    }

    @Test
    fun continueWithAdsUnderTheLimitCompletesTheAdThenOpensThePicker() {
        val activity = startApp()
        // One above the current count leaves one free use, so Continue with ads is shown.
        RemoteModel.freeUsageLimit = runBlocking { prefs.freeUsageCountFlow.first() } + 1
        openPaywallFromAddPhoto(activity)
        val ads = activity.findViewById<View>(R.id.continueWithAds)
        assertEquals(View.VISIBLE, ads.visibility)
        click(ads)
        // No ad is ever ready, so the display completes at once and the reward is granted.
        waitFor { destination(activity) == R.id.homeFragment }
        // iapCompleted is true even though no purchase was made, and the picker launch follows.
        assertEquals(true, activity.paywallViewModel.iapCompleted.value)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // A rewarded display ends in its action each time, not only on every fifth call.
        var rewards = 0
        // The count must reach 1 on the first call.
        ViewModelProvider(activity)[AdSharedViewModel::class.java].showReward { rewards++ }
        waitFor { rewards == 1 }
    }

    @Test
    fun iap2AfterAnIdentificationGoesOnToTheResult() {
        System.setProperty("seashell.api.key", "0123456789abcdef")
        // Port 0 lets the server take a free port. The URL is set after start so port() gives the
        // bound one.
        val server = IdentifyServer(0).start()
        System.setProperty("seashell.api.url", "http://localhost:${server.port()}/")
        try {
            val activity = startApp()
            // A paywall opened and closed before: its purchase callback must not outlive it.
            click(activity.findViewById(R.id.btnPro))
            waitFor { destination(activity) == R.id.iapFragment }
            click(activity.findViewById(R.id.backBtn))
            waitFor { destination(activity) == R.id.homeFragment }
            // The picked and cropped photo goes through identification with the local server,
            // which leads to iap2.
            pickPhoto(activity)
            waitFor { destination(activity) == R.id.iap2Fragment }
            idle(1)
            screen(activity.window.decorView, "iap2")
            assertEquals("Just about $4.99 per week. Cancel anytime.", activity.findViewById<TextView>(R.id.priceweek).text.toString())
            assertTrue(activity.findViewById<ImageView>(R.id.detectingStamp).drawable != null)
            // Subscribing finds no product in the store: the user stays here, unpaid.
            click(activity.findViewById(R.id.continueButton))
            // Read with no idle, right after the click's one second.
            assertEquals(R.id.iap2Fragment, destination(activity))
            // The store acknowledges a purchase: the app takes it on without a crash.
            activity.onBillingEvent(BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS, null, 0)
            idle(1)
            assertEquals(R.id.iap2Fragment, destination(activity))
            // Skipping leaves iap2 for the identification result.
            click(activity.findViewById(R.id.skipBtn))
            waitFor { destination(activity) == R.id.bestMatchesFragment }
        } finally {
            // Runs even when an assertion fails, so the server and URL do not leak into later
            // tests.
            server.stop()
            System.clearProperty("seashell.api.url")
        }
    }

    @Test
    fun premiumSetByTheTestHidesTheSettingsUpgrade() {
        val activity = startApp()
        // The flag is written through the view model, then read back from the store before
        // settings opens.
        activity.paywallViewModel.setPremiumUserAndWait(true)
        waitFor { premium }
        activity.findViewById<View>(R.id.settingFragment).performClick()
        waitFor { destination(activity) == R.id.settingFragment }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_iap_link).visibility)
    }

    @Test
    fun remoteFetchOnStartSetsRemoteModel() {
        // 99 is a start value the fetch must replace, so reaching 3 shows the fetch wrote
        // RemoteModel.
        RemoteModel.freeUsageLimit = 99
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The Firebase stand-in activates the app's defaults, so the fetched limit is 3.
        waitFor { RemoteModel.freeUsageLimit == 3 }
    }

    @Test
    fun ownedPurchasesWithoutASubscriptionClearPremium() {
        // Launched directly, without the onboarding flag or closing a paywall.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = activity.paywallViewModel
        // Both the LiveData and the store start true, so the event has something to clear.
        vm.premiumStatusLiveData.value = true
        vm.setPremiumUserAndWait(true)
        waitFor { premium }
        // Billing's owned-purchase query ends with nothing owned: the subscription lapsed.
        activity.onBillingEvent(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE, null, 0)
        waitFor { vm.premiumStatusLiveData.value == false && !premium }
    }

    /** Store details of a subscription in the form the store sends them. */
    private fun product(id: String, micros: Long, price: String): ProductDetails {
        // The JSON gives the fields the paywall reads: priceAmountMicros and formattedPrice in the
        // single pricing phase.
        val json = """{"productId":"$id","type":"subs","title":"t","name":"n","description":"d",
            "subscriptionOfferDetails":[{"basePlanId":"b","offerIdToken":"o","offerTags":[],"pricingPhases":
            [{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$price","billingPeriod":"P1W",
            "recurrenceMode":1,"billingCycleCount":0}]}]}"""
        // ProductDetails has no public constructor, so its String constructor is reached by
        // reflection.
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(json)
    }

    /** A returning user (onboarding done); the paywall an app open may bring is closed. */
    private fun startApp(): MainActivity {
        // Marks onboarding finished, so the launch goes to the bottom bar.
        RuntimeEnvironment.getApplication().getSharedPreferences("onBoarding", Context.MODE_PRIVATE)
            .edit().putBoolean("Finished", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Five seconds let the app-open paywall appear if this launch brings one. It is then
        // closed with its back button.
        idle(5)
        if (destination(activity) == R.id.iapFragment) click(activity.findViewById(R.id.backBtn))
        waitFor { destination(activity) == R.id.homeFragment }
        return activity
    }

    /** Home's photo button: the picker gets a picture, the uCrop stand-in crops it. */
    private fun pickPhoto(activity: MainActivity) {
        // This is home's own photo button, not the one in the add dialog.
        activity.findViewById<View>(R.id.photoBtn).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Takes the picker request off the queue, so the next one read is the crop request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "picked.png")
        // A 600 by 400 bitmap filled with one colour stands in for the picked photo.
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0xD9, 0x65, 0x3B)) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Returns the file as the picker's result for the exact intent that was launched.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(activity).nextStartedActivityForResult
        // Runs UCropActivity on the app's own crop intent and hands its result code and intent
        // back to the activity.
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        shadowOf(activity).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
    }

    private fun openPaywallFromAddPhoto(activity: MainActivity) {
        click(activity.findViewById(R.id.addBtn))
        // The dialog is the one the add button just opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photoBtn))
        waitFor { destination(activity) == R.id.iapFragment }
    }

    private fun destination(activity: MainActivity): Int? {
        val outer = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Null while no bottom-bar fragment is primary, as during onboarding.
        val bar = outer.childFragmentManager.primaryNavigationFragment ?: return null
        // The safe cast gives null when the container holds something other than a
        // NavHostFragment.
        val inner = bar.childFragmentManager.findFragmentById(R.id.fragmentContainerView) as? NavHostFragment
        return inner?.navController?.currentDestination?.id
    }

    /** A tap; the app's buttons act at the end of a 100 ms press animation. */
    private fun click(view: View) {
        view.performClick()
        // One second of looper time covers the 100 ms press animation with room to spare.
        idle(1)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles the main looper until [done] holds, letting IO work (DataStore, remote fetch) land. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 300 rounds of 20 ms looper time plus a 10 ms sleep, about 6 s of looper time in
        // all. It returns as soon as done holds.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        // Checks once more after the last round so a late success still passes.
        assertTrue("condition not reached", done())
    }
}
