package com.torterel.seashellid.ui.iap

import android.os.Looper
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.firebase.RemoteModel
import com.torterel.seashellid.utils.billing.BillingEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 15 to 20 driven from MainActivity: settings, the two paywalls, billing status, ads and
 * remote config. Billing answers unpaid (no store); only a test's own call makes a user premium.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val prefs = UserPreferences(RuntimeEnvironment.getApplication())

    /** Idles the main looper until [done] holds, letting IO work (DataStore, remote fetch) land. */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("condition not reached", done())
    }

    @Test
    fun remoteFetchOnStartSetsRemoteModel() {
        RemoteModel.freeUsageLimit = 99
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The Firebase stand-in activates the app's defaults, so the fetched limit is 3.
        waitFor { RemoteModel.freeUsageLimit == 3 }
    }

    @Test
    fun ownedPurchasesWithoutASubscriptionClearPremium() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = activity.paywallViewModel
        vm.premiumStatusLiveData.value = true
        vm.setPremiumUserAndWait(true)
        waitFor { runBlocking { prefs.isPremiumUserFlow().first() } }
        // Billing's owned-purchase query ends with nothing owned: the subscription lapsed.
        activity.onBillingEvent(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE, null, 0)
        waitFor { vm.premiumStatusLiveData.value == false && !runBlocking { prefs.isPremiumUserFlow().first() } }
        assertEquals(false, vm.premiumStatusLiveData.value)
    }
}
