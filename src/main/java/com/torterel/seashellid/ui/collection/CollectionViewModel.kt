/*
 * Holds the screen state for seashell collections: it loads all collections with their shells, the
 * shells of the collection whose id is in AppMemory, and up to 100 recent shells into LiveData,
 * and sends collection and shell changes to the repository. Collection inserts, updates and
 * deletes store their job in lastWrite, and both collection reloads join that job before reading.
 * One option code in sortByTypeLiveData orders both collections and shells, and the collection and
 * current-collection loads apply it again after fetching. Work runs in viewModelScope, and most
 * writes move to Dispatchers.IO.
 */
package com.torterel.seashellid.ui.collection

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.remote.model.Collection
import com.torterel.seashellid.data.remote.model.CollectionSeashellRef
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.data.repository.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CollectionViewModel @Inject constructor(
    private val repo: AppRepository,
) : ViewModel() {

    //live data
    val collectionsLiveData = MutableLiveData<List<CollectionWithSeashells>>()
    /**
     * Shells of the collection whose id is AppMemory.currentCollectionId, filled by
     * loadDataForCurrentCollection.
     */
    val seashellsLiveData = MutableLiveData<List<Seashell>>()
    val recentShellsLiveData = MutableLiveData<List<Seashell>>()

    /**
     * Shared sort option: 1 sorts by name A to Z, 2 by name Z to A, 3 puts the newest created
     * first and 4 the most recently viewed first. It starts at 3, and any other value leaves lists
     * in their current order.
     */
    val sortByTypeLiveData = MutableLiveData(3)

    /** The latest collection insert, update or delete; a reload waits for it, so it reads what was written. */
    private var lastWrite: Job? = null

    fun loadRecent() {
        viewModelScope.launch {
            try {
                // Asks for at most 100 shells and sets the value directly, because viewModelScope
                // runs on the main thread.
                recentShellsLiveData.value = repo.getRecentSeashells(100)
                Log.d("Recent", "Recent: ${recentShellsLiveData.value}")
            } catch (e: Exception) {
                Log.e("CollectionViewModel", "Error loading recent shells: ${e.message}", e)
            }
        }
    }
    fun insertCollection(name: String) {
        val collection = Collection(name = name)
        // Storing the job lets the collection reloads wait for this insert. A failure is only
        // logged, so a waiting reload still goes ahead.
        lastWrite = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repo.insertCollection(collection)
                }
            } catch (e: Exception) {
                Log.e("CollectionViewModel", "Error inserting collection: ${e.message}", e)
            }
        }
    }

    fun update(collection: Collection) {
        lastWrite = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repo.updateCollection(collection)
                }
            } catch (e: Exception) {
                Log.e("CollectionViewModel", "Error updating collection: ${e.message}", e)
            }

        }
    }
    fun updateSeashell(seashell: Seashell) {
        // This job is not stored in lastWrite, so collection reloads do not wait for this shell
        // update.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repo.updateSeashell(seashell)
                }
            } catch (e: Exception) {
                Log.e("CollectionViewModel", "Error updating seashell: ${e.message}", e)
            }
        }
    }

    fun loadData() {
        loadCollectionWithSeashells()
    }
    fun loadCollectionWithSeashellsWithoutCurrentCollection() {
        viewModelScope.launch {
            // Joining a null or finished job returns at once. Otherwise the read below sees the
            // latest collection write.
            lastWrite?.join()
            val colWithShells = repo.getAllCollectionWithSeashells()
            val filterColWithShells =
                colWithShells.filter { it.collection.id != AppMemory.currentCollectionId }
            collectionsLiveData.value = filterColWithShells
            sortCollections()
        }
    }
    fun loadDataForCurrentCollection() {
        viewModelScope.launch(Dispatchers.IO) {
            val seashells = repo.getSeashellsForCollection(AppMemory.currentCollectionId)
            // The coroutine runs on IO, so the list is published with postValue rather than
            // assigned.
            seashellsLiveData.postValue(seashells)
            sortShells()
        }
    }
    private fun loadCollections() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repo.getCollections()
                }
            } catch (e: Exception) {
            }
        }
    }
    fun loadCollectionWithSeashells() {
        viewModelScope.launch {
            lastWrite?.join()
            val colWithShells = repo.getAllCollectionWithSeashells()
            // Sets the unsorted list first, because sortCollections reads it back from
            // collectionsLiveData and replaces it.
            collectionsLiveData.value = colWithShells
            sortCollections()
        }
    }

    private fun findSeashellsInCollection(
        colId: String,
        collectionWithSeashells: List<CollectionWithSeashells>
    ): List<Seashell> {
        // An unknown colId gives null here, and orEmpty turns that into an empty list.
        val collection = collectionWithSeashells.find { it.collection.id == colId }
        val seashellCopy = collection?.items.orEmpty()
        return ArrayList(seashellCopy) // Return a copy of the seashells list
    }

    fun deleteCollection(collection: Collection) {
        lastWrite = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repo.deleteCollection(collection)
                }
            } catch (e: Exception) {
                Log.e("CollectionViewModel", "Error deleting collection: ${e.message}", e)
            }
        }
    }

    fun addSeashellInCollection(collectionId: String) {
        val currentSeashell = AppMemory.currentSeashell
        // Writes the image path onto the shared AppMemory shell object itself, on the caller's
        // thread, before the database work starts.
        currentSeashell.imagePath = AppMemory.currentImagePath
        Log.d("Image", "Current Stamp: $currentSeashell")
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // Without an id there is nothing to link, so the method logs the problem and
                // returns without inserting.
                if (currentSeashell.id.isNullOrEmpty()) {
                    Log.e("CollectionViewModel", "currentSeashell.id is null or empty")
                    return@launch
                }

                val collectionSeashellCrossRef =
                    CollectionSeashellRef(collectionId, currentSeashell.id)
                repo.addSeashellToCollection(collectionSeashellCrossRef)
                // loadData only launches a reload of the collection list and does not refresh
                // seashellsLiveData.
                loadData()
            } catch (e: Exception) {
                Log.e("CollectionViewModel", "Error in addOrRemoveseashellInCollection: ${e.message}", e)
            }
        }
    }

    // Function to insert a Seashell to the database
    fun insertSeashellToDatabase(currentSeashell: Seashell) {
        viewModelScope.launch {
            repo.insertSeashell(currentSeashell)
        }
    }


    //update last viewed//
    fun updateLastViewed(seashellId: String) {
        viewModelScope.launch {
            repo.updateLastViewed(seashellId)
        }
    }

    fun sortShellsInCollection() {
        // Uses the same ordering as sortShells, but the result is set at once on the calling
        // thread, which must be the main thread because setValue is used.
        when (sortByTypeLiveData.value) {
            1 -> seashellsLiveData.value = seashellsLiveData.value?.sortedBy {
                // Lowercasing with Locale.ROOT makes the order ignore case and the device
                // language. For example, "abalone" sorts before "Cowrie", while a raw comparison
                // would put "Cowrie" first.
                it.productName.lowercase(
                    Locale.ROOT
                )
            }

            2 -> seashellsLiveData.value = seashellsLiveData.value?.sortedByDescending {
                it.productName.lowercase(Locale.ROOT)
            }

            3 -> seashellsLiveData.value =
                seashellsLiveData.value?.sortedByDescending { it.createdAt }

            // Option 4 puts the most recently viewed shells first, as for collections.
            4 -> seashellsLiveData.value =
                seashellsLiveData.value?.sortedByDescending { it.lastViewed }
        }
    }

    //collection sorting//

    fun sortCollections() {
        viewModelScope.launch {
            // A null list stays null, because each branch uses a safe call.
            when (sortByTypeLiveData.value) {
                1 -> collectionsLiveData.value = collectionsLiveData.value?.sortedBy {
                    it.collection.name.lowercase(
                        Locale.ROOT
                    )
                }

                2 -> collectionsLiveData.value = collectionsLiveData.value?.sortedByDescending {
                    it.collection.name.lowercase(Locale.ROOT)
                }

                3 -> collectionsLiveData.value =
                    collectionsLiveData.value?.sortedByDescending { it.collection.createAt }

                4 -> collectionsLiveData.value =
                    collectionsLiveData.value?.sortedByDescending { it.collection.lastViewed }
            }
        }
    }

    //shell sorting//
    fun sortShells() {
        viewModelScope.launch {
            when (sortByTypeLiveData.value) {
                1 -> seashellsLiveData.value = seashellsLiveData.value?.sortedBy {
                    it.productName.lowercase(
                        Locale.ROOT
                    )
                }

                2 -> seashellsLiveData.value = seashellsLiveData.value?.sortedByDescending {
                    it.productName.lowercase(Locale.ROOT)
                }

                3 -> seashellsLiveData.value =
                    seashellsLiveData.value?.sortedByDescending { it.createdAt }

                4 -> seashellsLiveData.value =
                    seashellsLiveData.value?.sortedByDescending { it.lastViewed }
            }
        }
    }

    //set selected sort option//
    fun setSortBy(sortBy: Int) {
        viewModelScope.launch {
            // Only the option is stored here. Neither list is reordered until sortCollections or
            // sortShells runs.
            sortByTypeLiveData.value = sortBy
        }
    }

    fun deleteSeashellFromCollection(seashellId: String, collectionId: String) {
        viewModelScope.launch {
            // No LiveData is reloaded here, so observers keep the old list until one of the load
            // methods is called.
            repo.deleteSeashellFromCollection(seashellId, collectionId)
        }
    }

}
