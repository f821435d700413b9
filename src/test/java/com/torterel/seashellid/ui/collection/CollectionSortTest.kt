/*
 * Seeds three collections through AppRepository over a Room database, loads them into
 * CollectionViewModel, then applies each sort key in turn and checks the names the LiveData holds.
 * The test polls before sorting because the first value arrives only after the load has run.
 */
package com.torterel.seashellid.ui.collection

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.torterel.seashellid.data.local.database.AppDatabase
import com.torterel.seashellid.data.remote.model.Collection
import com.torterel.seashellid.data.repository.AppRepository
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The four sort keys of the collections screen: names ignore case, dates put the newest first.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionSortTest {
    @Test
    fun eachKeyOrdersCollections() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sort-db").build()
        val repo = AppRepository(db.SeashellDao(), db.CollectionDao(), db.SeashellCollectionDao(), db.ImmersiveProductDao())
        runBlocking {
            // The date fields are all different, so each key gives exactly one order. createAt
            // 3000 > 2000 > 1000 ranks alpha, Gamma, Beta. lastViewed 9000 > 5000 > 1000 ranks
            // Gamma, Beta, alpha.
            repo.insertCollection(Collection(name = "Beta", createAt = Date(1000), lastViewed = Date(5000)))
            repo.insertCollection(Collection(name = "alpha", createAt = Date(3000), lastViewed = Date(1000)))
            repo.insertCollection(Collection(name = "Gamma", createAt = Date(2000), lastViewed = Date(9000)))
        }
        val viewModel = CollectionViewModel(repo)
        viewModel.loadCollectionWithSeashells()
        // Sleeping lets the background query finish, and idling Robolectric's paused main looper
        // delivers any value posted to it.
        while (viewModel.collectionsLiveData.value == null) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
        val expected = mapOf(
            1 to listOf("alpha", "Beta", "Gamma"),
            2 to listOf("Gamma", "Beta", "alpha"),
            3 to listOf("alpha", "Gamma", "Beta"),
            4 to listOf("Gamma", "Beta", "alpha")
        )
        for ((key, names) in expected) {
            // setSortBy only picks the key and sortCollections reorders. The value is read right
            // after, with no looper pass in between.
            viewModel.setSortBy(key)
            viewModel.sortCollections()
            assertEquals("key $key", names, viewModel.collectionsLiveData.value!!.map { it.collection.name })
        }
        db.close()
    }
}
