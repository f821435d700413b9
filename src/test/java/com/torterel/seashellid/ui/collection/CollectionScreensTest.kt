/*
 * Each test launches MainActivity past onboarding, picks a bottom-bar tab, and works the
 * collection screens through taps, dialogs and popup menus, checking both the rows on screen and
 * what AppRepository stores. Room answers on background threads, so await() polls a lambda while
 * running the main looper until the expected value appears. The row helpers read only the
 * RecyclerView children that are attached. observers() reads the observer maps of three
 * CollectionViewModel LiveData fields by reflection, so a test can require that coming back to a
 * screen or closing a dialog adds none.
 */
package com.torterel.seashellid.ui.collection

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.ui.collection_dialog.CollectionDialogFragment
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

// Jobs 11-13 as a returning user drives them from MainActivity: collections, a collection's
// shells, and the recent list.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class CollectionScreensTest {
    private lateinit var activity: MainActivity

    /**
     * One increment is enough because launch only needs the open not to be the first. The tab is
     * chosen after 3000 ms, once the bottom bar exists.
     */
    private fun launch(tab: Int) {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("onBoarding", Context.MODE_PRIVATE).edit().putBoolean("Finished", true).commit()
        runBlocking { UserPreferences(app).incrementAppOpenCount() } // not the first open: no paywall
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(3000)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
        idle(300)
    }

    /**
     * This is scheduler time on the main looper, not real time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // Room works on its own threads: run what they post back until the expected state shows.
    private fun <T> await(expected: T, actual: () -> T) {
        // There are up to 500 rounds, each a real 10 ms sleep plus 10 ms of looper time. The last
        // assertEquals reports the final actual value.
        repeat(500) { if (actual() == expected) return; Thread.sleep(10); idle(10) }
        assertEquals(expected, actual())
    }

    private fun tap(view: View) { view.performClick(); idle(300) }

    /**
     * This returns the dialog created most recently, which is not always the one still showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun typeAndSave(name: String) {
        dialog().findViewById<EditText>(R.id.editText).setText(name)
        tap(dialog().findViewById(R.id.SaveCollectionBtn))
    }

    // The options button of a row, then the popup menu's entry at index.
    private fun menu(row: View, index: Int) {
        tap(row.findViewById(R.id.editBtnId))
        // The menu's list is taken from the latest PopupWindow Robolectric recorded. The index is
        // passed as position and id alike.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        list.performItemClick(list.getChildAt(index), index, index.toLong())
        idle(300)
    }

    /**
     * Only attached children are returned, in layout order, so rows scrolled out of view are
     * missing.
     */
    private fun rows(id: Int): List<View> = activity.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun names() = rows(R.id.RvCollectionList).map { it.findViewById<TextView>(R.id.CollectionTitleId).text.toString() }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The map is keyed by collection name, so it compares whatever order the rows come back in.
     */
    private fun stored() = runBlocking { activity.repo.getAllCollectionWithSeashells() }
        .associate { it.collection.name to it.items.map { shell -> shell.productName } }

    // The bottom bar's own graph is the innermost one.
    private fun destination() =
        fragments(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().last().navController.currentDestination!!.id

    /**
     * Each fragment comes before its children in depth-first order, so the last NavHostFragment is
     * the most deeply nested.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    // How many observers the shared lists and the sort key have: a screen that comes back, or a
    // dismissed dialog, leaves none of its old ones behind.
    private fun observers() = activity.collectionViewModel.run { listOf(collectionsLiveData, seashellsLiveData, sortByTypeLiveData) }
        .map { ReflectionHelpers.getField<SafeIterableMap<*, *>>(it, "mObservers").size() }

    @Test
    fun collectionsAreCreatedRenamedSortedAndDeleted() {
        launch(R.id.collectionFragment)
        // With nothing stored yet, the empty-collections view must show first.
        await(View.VISIBLE) { activity.findViewById<View>(R.id.includedEmptyCollections).visibility }
        tap(activity.findViewById(R.id.btnAddYourCollection))
        typeAndSave("Reef")
        await(listOf("Reef")) { names() }
        tap(activity.findViewById(R.id.btnNewCollection))
        typeAndSave("abalone")
        await(listOf("abalone", "Reef")) { names() } // newest first
        assertEquals("2 albums", text(R.id.numberOfCollections))

        menu(rows(R.id.RvCollectionList)[1], 0) // Rename
        typeAndSave("Tide pool")
        await(listOf("abalone", "Tide pool")) { names() }
        // The snapshot is taken before sorting, and changing the sort key must not add observers
        // to the shared LiveData.
        val watching = observers()
        tap(activity.findViewById(R.id.sortBtn))
        tap(dialog().findViewById(R.id.ZtoA))
        // Z to A must ignore case: t sorts after a, so Tide pool leads. A raw character compare
        // would put lowercase abalone first.
        await(listOf("Tide pool", "abalone")) { names() }
        assertEquals(watching, observers())

        menu(rows(R.id.RvCollectionList)[1], 1) // Delete
        tap(dialog().findViewById(R.id.DeleteBtn))
        await(listOf("Tide pool")) { names() }
        // Deleting a collection leaves only Tide pool stored, with no shells.
        assertEquals(mapOf("Tide pool" to emptyList<String>()), stored())
    }

    @Test
    fun shellsAreAddedRenamedMovedViewedAndDeleted() {
        launch(R.id.collectionFragment)
        tap(activity.findViewById(R.id.btnAddYourCollection))
        typeAndSave("Rocks")
        await(listOf("Rocks")) { names() }
        tap(activity.findViewById(R.id.btnNewCollection))
        typeAndSave("Beach")
        await(listOf("Beach", "Rocks")) { names() }
        val onList = observers()
        // Row 0 is Beach, the newest, so the photos go into Beach.
        tap(rows(R.id.RvCollectionList)[0])
        for (i in 1..2) { // two photos from the picker
            tap(activity.findViewById(R.id.btnUploadPhoto))
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/picker/0/$i")))
            // One photo reads singular and more read plural: i=1 gives "1 photo" and i=2 gives "2
            // photos".
            await("$i photo" + if (i > 1) "s" else "") { text(R.id.numberOfPhotos) }
        }

        menu(rows(R.id.recyclerView)[0], 0) // Rename
        typeAndSave("Cowrie")
        // One shell becomes Cowrie and the other keeps an empty product name. A set is compared so
        // the order of the rows does not matter.
        await(setOf("Cowrie", "")) { stored()["Beach"]!!.toSet() }

        // The row is found by its title, because the rename may have changed the order of the
        // rows.
        menu(rows(R.id.recyclerView).first { it.findViewById<TextView>(R.id.title).text.toString() == "Cowrie" }, 1) // Move
        val sheet = fragments(activity.supportFragmentManager).single { it is CollectionDialogFragment } as DialogFragment
        val others = sheet.dialog!!.findViewById<RecyclerView>(R.id.RvCollectionList)
        await(1) { others.childCount } // Rocks only
        // A collection made in the sheet reloads the list, still without the current one.
        tap(sheet.dialog!!.findViewById(R.id.btnNewCollection))
        typeAndSave("Shore")
        await(listOf("Shore", "Rocks")) { (0 until others.childCount).map { others.getChildAt(it).findViewById<TextView>(R.id.CollectionTitleId).text.toString() } }
        // Shore, the newest, is row 0, so row 1 is Rocks, and Cowrie moves there.
        tap(others.getChildAt(1))
        // The move takes Cowrie out of Beach, which keeps only its unnamed shell.
        await(mapOf("Beach" to listOf(""), "Rocks" to listOf("Cowrie"), "Shore" to emptyList())) { stored() }
        await("1 photo") { text(R.id.numberOfPhotos) }

        menu(rows(R.id.recyclerView)[0], 2) // Delete the shell no other collection holds
        tap(dialog().findViewById(R.id.DeleteBtn))
        // The count is checked right after the tap, and zero keeps the singular form.
        assertEquals("0 photo", text(R.id.numberOfPhotos))
        // Only the seashell with no other link is removed from storage, and Cowrie survives
        // through its link to Rocks.
        await(listOf("Cowrie")) { runBlocking { activity.repo.getAllSeashells() }.map { it.productName } }
        assertEquals(mapOf("Beach" to emptyList(), "Rocks" to listOf("Cowrie"), "Shore" to emptyList()), stored())

        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list the order is newest first: Shore, then Beach, then Rocks.
        await(listOf("Shore", "Beach", "Rocks")) { names() }
        assertEquals(onList, observers())
        // Index 2 is Rocks, which holds only Cowrie.
        tap(rows(R.id.RvCollectionList)[2])
        await(1) { rows(R.id.recyclerView).size }
        val inDetail = observers()
        // This snapshot lets the test require that opening the full-screen image moves lastViewed
        // later.
        val viewed = runBlocking { activity.repo.getAllSeashells() }.single().lastViewed
        tap(rows(R.id.recyclerView)[0].findViewById(R.id.img)) // full screen
        assertEquals(R.id.fullScreenImageFragment, destination())
        await(true) { runBlocking { activity.repo.getAllSeashells() }.single().lastViewed.after(viewed) }
        activity.onBackPressedDispatcher.onBackPressed()
        // Coming back from the full-screen image must land on the detail screen with the same
        // observer counts.
        await(R.id.collectionDetailFragment) { destination() }
        assertEquals(inDetail, observers())
    }

    @Test
    fun recentGroupsByDateAndOpensTheResult() {
        // The recent list is opened from this tab's history button.
        launch(R.id.wallpaperFragment)
        val now = Date()
        fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time
        // As the identify flow stores them (ids "id" + UUID); the list comes newest first.
        runBlocking {
            // Murex is 10 ms older than Cone, so within Today Cone comes first.
            for ((name, created, viewed) in listOf(Triple("Cone", now, now), Triple("Murex", Date(now.time - 10), now),
                    Triple("Whelk", daysAgo(1), daysAgo(1)), Triple("Scallop", daysAgo(40), daysAgo(40)))) {
                activity.repo.insertSeashell(Seashell(id = "id$name", productName = name, createdAt = created, lastViewed = viewed))
            }
        }
        tap(activity.findViewById(R.id.btnHistory))
        // Dates older than yesterday are headed with the full date, such as a month name, a
        // two-digit day and a year.
        val older = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(daysAgo(40))
        // Header rows are TextViews themselves, while item rows carry item_title. The flattened
        // order is Today, Cone, Murex, Yesterday, Whelk, the date, Scallop.
        await(listOf("Today", "Cone", "Murex", "Yesterday", "Whelk", older, "Scallop")) {
            rows(R.id.rvRecent).map { (it as? TextView ?: it.findViewById(R.id.item_title)).text.toString() }
        }

        tap(rows(R.id.rvRecent)[4]) // Whelk
        await(R.id.bestMatchesFragment) { destination() }
        // The result screen must show the tapped shell's stored name.
        assertEquals("Whelk", text(R.id.product_name))
    }
}
