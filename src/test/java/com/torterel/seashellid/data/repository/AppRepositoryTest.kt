/*
 * Every test builds a Room database and AppRepository over the same named database file, drives
 * the repository through suspend calls inside runBlocking, and compares what reads back with the
 * Seashell and Collection values it wrote. The shell helper fills nested lists, MetaData and both
 * dates, so a whole-object equality check covers every stored field. Collections are linked to
 * shells only through CollectionSeashellRef rows. One test closes the database partway through and
 * calls open() again to read what was written before.
 */
package com.torterel.seashellid.data.repository

import android.app.Application
import androidx.room.Room
import com.torterel.seashellid.data.local.database.AppDatabase
import com.torterel.seashellid.data.remote.model.Collection
import com.torterel.seashellid.data.remote.model.CollectionSeashellRef
import com.torterel.seashellid.data.remote.model.Seashell
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Storage jobs through AppRepository on Robolectric's SQLite. open() builds what
// DataModule.provideAppdatabase and provideAppRepository build; DataModule itself is left out of
// the build until UserPreferences, RemoteHelper and AdHelper exist, then open() calls it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRepositoryTest {
    /**
     * open() reassigns this and repo, also when a test reopens partway through, so any reference
     * taken before a reopen is stale.
     */
    private lateinit var db: AppDatabase
    private lateinit var repo: AppRepository

    @Before
    fun open() {
        // This builds a named file rather than an in-memory database because the reopen test needs
        // its rows to outlive close().
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app-database").build()
        repo = AppRepository(db.SeashellDao(), db.CollectionDao(), db.SeashellCollectionDao(), db.ImmersiveProductDao())
    }

    @After
    fun close() = db.close()

    // Ids as IdentifyViewModel makes them: "id" plus a UUID.
    private fun shell(name: String, time: Long) = Seashell(
        id = "id" + UUID.randomUUID(),
        productName = name,
        createdAt = Date(time),
        lastViewed = Date(time),
        inlineImages = listOf(Seashell.InlineImage("a.jpg"), Seashell.InlineImage("b.jpg")),
        metaData = Seashell.MetaData(classX = "Gastropoda", genus = "Conus", species = "textile"),
        immersiveProducts = listOf(
            Seashell.ImmersiveProduct(title = "$name shell", extractedPrice = 12.5, reviews = 3),
            Seashell.ImmersiveProduct(title = "$name print", price = "$4")
        ),
        imagePath = "content://photo/$name"
    )

    /**
     * Equality on the whole Seashell means that each list, the MetaData and both Dates must come
     * back unchanged through the converters.
     */
    @Test
    fun storedSeashellReadsBackWhole() = runBlocking {
        val s = shell("cone", 1000)
        repo.insertSeashell(s)
        assertEquals(listOf(s), repo.getAllSeashells())
    }

    @Test
    fun recentSeashellsAreNewestFirst() = runBlocking {
        // The shells go in out of time order (1000, 3000, 2000), so the expected result of b then
        // c proves newest-first order, and a limit of 2 drops a.
        val shells = listOf(shell("a", 1000), shell("b", 3000), shell("c", 2000))
        shells.forEach { repo.insertSeashell(it) }
        assertEquals(listOf("b", "c"), repo.getRecentSeashells(2).map { it.productName })
    }

    @Test
    fun collectionsAreCreatedRenamedDeleted() = runBlocking {
        // c keeps its id while it is renamed in place, so after the update the first emission from
        // the flow equals c with the new name.
        val c = Collection(name = "Beach")
        repo.insertCollection(c)
        c.name = "Bay"
        repo.updateCollection(c)
        assertEquals(listOf(c), repo.getCollections().first())
        repo.deleteCollection(c)
        assertEquals(emptyList<Collection>(), repo.getCollections().first())
    }

    @Test
    fun linkedSeashellIsListedInItsCollection() = runBlocking {
        val s = shell("cowrie", 1000)
        val c = Collection(name = "Beach")
        repo.insertSeashell(s)
        repo.insertCollection(c)
        // A collection with no links must still appear in the joined result, with an empty item
        // list.
        repo.insertCollection(Collection(name = "Empty"))
        repo.addSeashellToCollection(CollectionSeashellRef(c.id, s.id))
        assertEquals(listOf(s), repo.getSeashellsForCollection(c.id))
        // The result is keyed by name, so the check holds whatever order the collections come back
        // in.
        val items = repo.getAllCollectionWithSeashells().associate { it.collection.name to it.items }
        assertEquals(mapOf("Beach" to listOf(s), "Empty" to emptyList()), items)
    }

    @Test
    fun unlinkedSeashellIsRemovedOnceNoCollectionHoldsIt() = runBlocking {
        val s = shell("whelk", 1000)
        repo.insertSeashell(s)
        // The ids A and B were never inserted as Collection rows, so this test works only through
        // the link rows.
        repo.addSeashellToCollection(CollectionSeashellRef("A", s.id))
        repo.addSeashellToCollection(CollectionSeashellRef("B", s.id))
        // After A is unlinked, the shell survives because B still holds it. Unlinking B, the last
        // link, must delete the seashell row itself.
        repo.deleteSeashellFromCollection(s.id, "A")
        assertEquals(listOf(s.id), repo.getAllSeashells().map { it.id })
        repo.deleteSeashellFromCollection(s.id, "B")
        assertEquals(emptyList<Seashell>(), repo.getAllSeashells())
    }

    // Called from the main thread, as CollectionViewModel does.
    @Test
    fun lastViewedUpdates() = runBlocking {
        val s = shell("scallop", 1000)
        repo.insertSeashell(s)
        // lastViewed starts at 1000 ms, so any stamp of the present time written here compares
        // greater.
        repo.updateLastViewed(s.id)
        assertTrue(repo.getAllSeashells().single().lastViewed.time > 1000)
    }

    @Test
    fun databaseReopensFromTheFileAnEarlierRunWrote() = runBlocking {
        val s = shell("murex", 1000)
        val c = Collection(name = "Kept")
        repo.insertSeashell(s)
        repo.insertCollection(c)
        repo.addSeashellToCollection(CollectionSeashellRef(c.id, s.id))
        // Closing the database and then calling open() yields a new database and repository over
        // the same file, so both rows and the link must come back from storage.
        db.close()
        open()
        assertEquals(listOf(s), repo.getSeashellsForCollection(c.id))
    }
}
