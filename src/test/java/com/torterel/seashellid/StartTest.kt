package com.torterel.seashellid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.ui.home.BottomBarFragment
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
 * page, and a launch with the onboarding flag stored on the bottom bar with home. Each screen is
 * also written as a PNG under target/screens (the README's start command).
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
        screen(activity.window.decorView, "1-splash")

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.onboardFragment, host.navController.currentDestination?.id)
        val onboard = host.childFragmentManager.primaryNavigationFragment as OnboardFragment
        assertEquals(0, onboard.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        val page = onboard.childFragmentManager.findFragmentByTag("f0")
        assertTrue(page is OnboardPage1Fragment && page.isResumed)
        screen(activity.window.decorView, "2-onboarding")
    }

    @Test
    fun storedOnboardingFlagLeadsToBottomBarWithHome() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("onBoarding", Context.MODE_PRIVATE).edit().putBoolean("Finished", true).commit()
        // A premium user past the first open: home then opens no paywall and stays on screen.
        val prefs = UserPreferences(app)
        runBlocking {
            prefs.setPremiumUser(true)
            while (prefs.appOpenCountFlow.first() < 2) prefs.incrementAppOpenCount()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        assertEquals(R.id.bottomBarFragment, host.navController.currentDestination?.id)
        val bottomBar = host.childFragmentManager.primaryNavigationFragment as BottomBarFragment
        assertNotNull(bottomBar.adHelper)
        val tabs = bottomBar.childFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        assertEquals(R.id.homeFragment, tabs.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, bottomBar.binding.bottomNavigationView.visibility)
        screen(activity.window.decorView, "3-bottom-bar-home")
    }

}

/** Saves what [root] draws as target/screens/<name>.png. */
internal fun screen(root: View, name: String) {
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val dir = File("target/screens").apply { mkdirs() }
    File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
