/*
 * Launches MainActivity under Robolectric on a fixed 360x720 dp screen and plays through
 * onboarding, the bottom bar, home, articles and the app-open count. Each test builds the activity
 * with start or startAtHome, then advances time with idle, which interleaves short real sleeps
 * with main-looper steps so DataStore work can land. Navigation is read from two controllers:
 * outer, the activity's host that switches between onboarding and the bottom bar, and inner, the
 * host nested inside the bottom-bar fragment. AppMemory.isFirstOpen and the UserPreferences store
 * are shared process state, so @Before resets them before every test.
 */
package com.torterel.seashellid.ui.home

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.ui.article.Article
import com.torterel.seashellid.ui.article.ArticleSectionsAdapter
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.shadows.ShadowDialog

/** Onboarding, the bottom bar, home and an article, each driven from MainActivity as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class HomeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built over the same application the activity uses, so it reads and writes the store the app
     * sees.
     */
    private val prefs = UserPreferences(app)

    // A new process of an app opened before: the store outlives a test, so its count is only
    // ever raised here, which keeps every launch past the first open.
    @Before
    fun newProcess() {
        // True brings up the first-open paywall over home, as the home test asserts. Tests that
        // want plain home set it back to false.
        AppMemory.isFirstOpen = true
        // Premium is cleared before the count is raised, so every launch starts as a free user
        // past the first open.
        runBlocking { prefs.setPremiumUser(false); prefs.incrementAppOpenCount() }
    }

    @Test
    fun onboardingContinuesToTheBottomBar() {
        // The onboarding flag is not written here, so the launch lands on the onboarding screen of
        // the outer graph.
        val activity = start()
        assertEquals(R.id.onboardFragment, outer(activity).currentDestination?.id)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val next = activity.findViewById<View>(R.id.continueButton)
        // Three taps move the pager from page 0 to page 3. Each idle(500) gives ten 50 ms looper
        // steps for the page change to settle.
        repeat(3) { next.performClick(); idle(500) }
        // The last page asks the Play review library, which fails here without a crash.
        assertEquals(3, pager.currentItem)
        // A tap on the last page leaves onboarding for the bottom-bar screen.
        next.performClick(); idle(500)
        assertEquals(R.id.bottomBarFragment, outer(activity).currentDestination?.id)
        assertEquals(R.id.homeFragment, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        // This is the flag startAtHome writes directly to skip onboarding.
        assertTrue(app.getSharedPreferences("onBoarding", 0).getBoolean("Finished", false))
    }

    @Test
    fun tabsSwitchAndTheAddDialogLeadsAFreeUserToThePaywall() {
        AppMemory.isFirstOpen = false // the app-open paywall was already shown in this process
        val activity = startAtHome()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The bar's item views carry their menu item ids, so a click on one acts as a tab tap.
        bar.findViewById<View>(R.id.collectionFragment).performClick(); idle(500)
        assertEquals(R.id.collectionFragment, inner(activity).currentDestination?.id)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.findViewById<View>(R.id.homeFragment).performClick(); idle(500)
        assertEquals(R.id.homeFragment, inner(activity).currentDestination?.id)

        // For a free user, the add dialog's photo button leads to the paywall instead of a picker.
        activity.findViewById<View>(R.id.addBtn).performClick(); idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Upload a photo", dialog.findViewById<TextView>(R.id.photoBtn).text)
        dialog.findViewById<View>(R.id.photoBtn).performClick(); idle(500)
        assertEquals(R.id.iapFragment, inner(activity).currentDestination?.id)
        // The paywall hides the bottom bar that was visible on the collection tab.
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun homeShowsTheFirstOpenPaywallCardsArticlesAndButtons() {
        val activity = startAtHome()
        // isFirstOpen is still true from @Before, so the app-open paywall sits on top of home.
        // Popping it returns to home.
        assertEquals(R.id.iapFragment, inner(activity).currentDestination?.id)
        inner(activity).popBackStack(); idle(500)
        val cards = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, cards.adapter?.itemCount)
        val articles = activity.findViewById<RecyclerView>(R.id.rvArticles)
        assertEquals(3, articles.adapter?.itemCount)
        assertEquals("How to photograph a seashell",
            articles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_title).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnPro).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_iap_link).visibility)


        // A longer idle is used for the Pro button before the paywall is checked.
        activity.findViewById<View>(R.id.btnPro).performClick(); idle(1500)
        assertEquals(R.id.iapFragment, inner(activity).currentDestination?.id)
        inner(activity).popBackStack(); idle(500)

        // Child 0 of a ViewPager2 is its internal RecyclerView. Tapping card 0 sets
        // AppMemory.currentSeashell and opens best matches.
        cards.getChildAt(0).let { (it as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        idle(500)
        assertEquals("Queen Conch (Aliger gigas)", AppMemory.currentSeashell.productName)
        assertEquals(R.id.bestMatchesFragment, inner(activity).currentDestination?.id)
    }

    @Test
    fun anArticleOpensWithItsSectionsAndCloses() {
        // With the first-open paywall off, home is on top and its article list can be tapped
        // directly.
        AppMemory.isFirstOpen = false
        val activity = startAtHome()
        val list = activity.findViewById<RecyclerView>(R.id.rvArticles)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle(500)
        assertEquals(R.id.articleFragment, inner(activity).currentDestination?.id)
        assertEquals("Gastropods and bivalves", activity.findViewById<TextView>(R.id.headline).text.toString())
        val sections = activity.findViewById<RecyclerView>(R.id.rcvArticleSectionsAdapter)
        // The article at position 1 has two sections, and the second is titled Bivalves.
        assertEquals(2, sections.adapter?.itemCount)
        assertEquals("Bivalves", sections.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.sectionTitle).text)

        activity.findViewById<View>(R.id.exitBtn).performClick(); idle(500)
        assertEquals(R.id.homeFragment, inner(activity).currentDestination?.id)
    }

    @Test
    fun aRecycledSectionRowTakesTheSizeOfItsNewImage() {
        // Writes a square PNG of side by side pixels into the cache directory and returns its
        // path.
        fun png(name: String, side: Int) = File(app.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        // The PNG path is the second argument of each Section, and only the sections differ from
        // empty values. The images are 100 px and 400 px wide.
        val article = Article("", "", "", listOf(Article.Section("", png("small.png", 100), "scaled"),
            Article.Section("", png("mid.png", 400), "mid-sized")), "", "", 0)
        val adapter = ArticleSectionsAdapter(article)
        // The row is created without a RecyclerView, against a bare FrameLayout parent.
        val row = adapter.createViewHolder(FrameLayout(app), 0)
        // The width is exactly 360 px. A spec of 0 is UNSPECIFIED mode, so the height is whatever
        // the row wants.
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), 0)
        // Layout gives the row real bounds before any image is bound into it.
        row.itemView.layout(0, 0, 360, row.itemView.measuredHeight)
        val image = row.binding.sectionImage
        adapter.bindViewHolder(row, 0)
        // Polls up to 200 times, each a 10 ms sleep plus 50 ms of looper time. It does not fail by
        // itself; the asserts after it report a timeout.
        fun await(done: () -> Boolean) = repeat(200) { if (!done()) { Thread.sleep(10); idle(50) } }
        await { image.drawable != null }
        assertTrue(image.layoutParams.width > 0) // the small image was scaled up
        // The same holder is rebound to the 400 px section, so its size must follow the new image,
        // not the earlier one.
        adapter.bindViewHolder(row, 1)
        await { image.drawable?.intrinsicWidth == 400 }
        assertEquals(400, image.drawable.intrinsicWidth)
        // After the 400 px image, the layout params are back to full width and content height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, image.layoutParams.height)
    }

    @Test
    fun aPremiumUserOnALaterOpenGetsNoPaywallAndNoProButton() {
        // A second increment makes this a later open, and the store says premium. idle(2500) gives
        // any paywall time to show.
        runBlocking { prefs.setPremiumUser(true); prefs.incrementAppOpenCount() }
        val activity = startAtHome()
        idle(2500)
        assertEquals(R.id.homeFragment, inner(activity).currentDestination?.id)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnPro).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_iap_link).visibility)
    }

    @Test
    fun aRecreationIsNotCountedAsAnAppOpen() {
        // Read before launch, so the launch should add exactly one.
        val before = runBlocking { prefs.appOpenCountFlow.first() }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits up to 5 s for the launch's increment to reach the store.
        runBlocking { withTimeout(5_000) { prefs.appOpenCountFlow.first { it == before + 1 } } }
        // The recreation creates the activity again in the same process.
        controller.recreate(); idle(500)
        Thread.sleep(300) // room for a (wrong) second increment on the IO thread
        assertEquals(before + 1, runBlocking { prefs.appOpenCountFlow.first() })
    }

    /**
     * setup runs create, start and resume. The 2.2 s of looper time lets posted startup work,
     * including DataStore reads, finish before a test looks.
     */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(2200) }

    private fun startAtHome(): MainActivity {
        // commit writes synchronously, so the flag is in place before MainActivity reads it.
        app.getSharedPreferences("onBoarding", 0).edit().putBoolean("Finished", true).commit()
        return start().also { idle(300) }
    }

    private fun outer(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    /**
     * The bottom-bar fragment is the outer host's primary navigation fragment, and its own
     * container reuses the id fragmentContainerView. The !! throws while no bar is shown, as
     * during onboarding.
     */
    private fun inner(activity: MainActivity): NavController {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val bottomBar = host.childFragmentManager.primaryNavigationFragment!!
        return (bottomBar.childFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
    }

    // Lets DataStore's background reads land between steps of the main looper's clock.
    private fun idle(ms: Long) = repeat((ms / 50).toInt()) {
        Thread.sleep(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
