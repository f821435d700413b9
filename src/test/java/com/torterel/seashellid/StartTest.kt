package com.torterel.seashellid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.ui.onboard.OnboardFragment
import com.torterel.seashellid.ui.onboard.OnboardPage1Fragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start as the app joins it: MyApplication and MainActivity come up through the hand-written
 * Hilt component, the splash shows for 2 s, then a first launch lands on the onboarding's first
 * page. Each screen is also written as a PNG under target/screens (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartTest {
    @Test
    fun firstLaunchShowsSplashThenOnboarding() {
        val prefs = UserPreferences(RuntimeEnvironment.getApplication())
        val opensBefore = runBlocking { prefs.appOpenCountFlow.first() }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Injected by the component, and view models only Hilt's factory can build.
        assertNotNull(activity.repo)
        assertNotNull(activity.remoteHelper)
        assertNotNull(activity.paywallViewModel)
        assertNotNull(activity.collectionViewModel)
        runBlocking { withTimeout(5_000) { prefs.appOpenCountFlow.first { it == opensBefore + 1 } } }

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        screen(activity, "1-splash")

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.onboardFragment, host.navController.currentDestination?.id)
        val onboard = host.childFragmentManager.primaryNavigationFragment as OnboardFragment
        assertEquals(0, onboard.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        val page = onboard.childFragmentManager.findFragmentByTag("f0")
        assertTrue(page is OnboardPage1Fragment && page.isResumed)
        screen(activity, "2-onboarding")
    }

    private fun screen(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
