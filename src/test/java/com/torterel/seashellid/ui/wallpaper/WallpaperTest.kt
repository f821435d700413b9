package com.torterel.seashellid.ui.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.datastore.UserPreferences
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Job 14 through MainActivity: the tab, a pick, download, share, preview and apply, and leaving each midway. */
@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private lateinit var activity: Activity

    @Test
    fun pickDownloadShareAndApply() {
        // A returning user: the splash opens the bottom bar.
        RuntimeEnvironment.getApplication().getSharedPreferences("onBoarding", Context.MODE_PRIVATE)
            .edit().putBoolean("Finished", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(6000)
        // Home opens the paywall for a free user on a process's first open (the suite shares one
        // process): close it if it is up, then take the wallpaper tab.
        if (activity.findViewById<View>(R.id.backBtn) != null) click(R.id.backBtn)
        activity.findViewById<View>(R.id.wallpaperFragment).performClick()
        idle(500)
        // Free users see the Pro button; the test's own call makes the user premium and hides it.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnPro).visibility)
        runBlocking { UserPreferences(activity).setPremiumUser(true) }
        waitFor { activity.findViewById<View>(R.id.btnPro).visibility == View.GONE }
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerViewWallpapers)
        val shipped = activity.assets.list("wallpapers")!!.map { "file:///android_asset/wallpapers/$it" }
        assertTrue(shipped.size > 1)
        waitFor { grid.adapter?.itemCount == shipped.size && grid.childCount > 0 }
        val nav = Navigation.findNavController(grid)

        grid.getChildAt(1).performClick()
        idle(500)
        assertEquals(R.id.wallpaperFragment2, nav.currentDestination?.id)
        val others = activity.findViewById<RecyclerView>(R.id.othersRecyclerViewId)
        waitFor { (others.adapter as WallpaperAdapter2).currentList == shipped - shipped[1] }

        click(R.id.downloadBtn)
        val resolver = shadowOf(activity.contentResolver)
        waitFor { !activity.findViewById<View>(R.id.downloadBtn).isEnabled }
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Download Completed", activity.findViewById<TextView>(R.id.tvdownloadBtn).text)
        // Picking another wallpaper makes it the current one and allows its download.
        others.getChildAt(0).performClick()
        waitFor { (others.adapter as WallpaperAdapter2).currentList == shipped - shipped[0] }
        assertTrue(activity.findViewById<View>(R.id.downloadBtn).isEnabled)

        click(R.id.shareBtn)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM))

        click(R.id.previewBtn)
        assertEquals(R.id.previewFragment, nav.currentDestination?.id)
        click(R.id.applyButtonLock)
        val wallpapers = shadowOf(WallpaperManager.getInstance(activity))
        waitFor { wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals(false, ReflectionHelpers.getField(activity.window, "mDecorFitsSystemWindows"))

        // Leaving before a download, a share or an apply ends: no crash, and no full screen after the preview.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            for (button in listOf(R.id.downloadBtn, R.id.shareBtn, R.id.applyButtonBoth)) {
                nav.popBackStack(R.id.wallpaperFragment, false)
                idle(500)
                val list = activity.findViewById<RecyclerView>(R.id.recyclerViewWallpapers)
                waitFor { list.childCount > 1 }
                list.getChildAt(1).performClick()
                idle(500)
                if (button == R.id.applyButtonBoth) click(R.id.previewBtn)
                val screen = FragmentManager.findFragment<Fragment>(activity.findViewById(button))
                activity.findViewById<View>(button).performClick()
                idle(150) // the task starts as the press animation ends
                nav.popBackStack(R.id.wallpaperFragment, false)
                screen.parentFragmentManager.executePendingTransactions()
                Thread.sleep(500)
                idle(500)
            }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(true, ReflectionHelpers.getField(activity.window, "mDecorFitsSystemWindows"))
    }

    /** Buttons act when their 100 ms press animation ends. */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(500)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Images load and save on background threads. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); idle(50) }
        fail("timed out")
    }
}
