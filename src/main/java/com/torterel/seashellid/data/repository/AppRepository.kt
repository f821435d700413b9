package com.torterel.seashellid.data.repository

import com.torterel.seashellid.data.local.dao.CollectionDao
import com.torterel.seashellid.data.local.dao.ImmersiveProductDao
import com.torterel.seashellid.data.local.dao.SeashellCollectionDao
import com.torterel.seashellid.data.local.dao.SeashellDao
import com.torterel.seashellid.data.local.entities.RImmersiveProduct
import com.torterel.seashellid.data.local.entities.RSeashell
import com.torterel.seashellid.data.local.entities.asDomain
import com.torterel.seashellid.data.remote.model.CollectionSeashellRef
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.data.remote.model.asRoomEntities
import com.torterel.seashellid.ui.collection.CollectionWithSeashells
import com.torterel.seashellid.data.remote.model.Collection
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class AppRepository(
    private val seashellDao: SeashellDao,
    private val collectionDao: CollectionDao,
    private val seashellCollectionDao: SeashellCollectionDao,
    private val immersiveProductDao: ImmersiveProductDao
) {

    // 1. Insert a seashell and its immersive products
    suspend fun insertSeashell(seashell: Seashell) {
        val rSeashell = seashell.asRoomEntities().first
        val immersiveProducts = seashell.asRoomEntities().second
        // The seashell row is written before its products, so each product's idSeashell points at
        // a row that already exists.
        seashellDao.insertSeashell(rSeashell)
        // Each product is stamped with the seashell's id before insert, which is what
        // getAllImmersiveProductsById later matches on.
        immersiveProducts.forEach { product ->
            product.idSeashell = rSeashell.seashellId
            immersiveProductDao.insertImmersiveProduct(product)
        }
    }

    // 2. Get recent seashells and retrieve their immersive products
    suspend fun getRecentSeashells(numbers: Int): List<Seashell> {
        val rSeashells = seashellDao.getRecentSeashells("id", numbers)
        return rSeashells.map { rSeashell ->
            val immersiveProducts = immersiveProductDao.getAllImmersiveProductsById(rSeashell.seashellId)
            rSeashell.asDomain(immersiveProducts)
        }
    }

    // 3. Get all seashells and their associated immersive products
    suspend fun getAllSeashells(): List<Seashell> {
        val rSeashells = seashellDao.getAllSeashells()
        return rSeashells.map { rSeashell ->
            val immersiveProducts = immersiveProductDao.getAllImmersiveProductsById(rSeashell.seashellId)
            rSeashell.asDomain(immersiveProducts)
        }
    }

    // 4. Update seashell
    suspend fun updateSeashell(seashell: Seashell) {
        // Only the seashell row is updated. Its immersive products are dropped here and stay as
        // they were stored.
        val (rSeashell, _) = seashell.asRoomEntities()
        seashellDao.updateSeashell(rSeashell)
    }

    // Collections
    suspend fun insertCollection(collection: Collection) {
        collectionDao.insertCollection(collection)
    }

    fun getCollections(): Flow<List<Collection>> {
        return collectionDao.getAll()
    }

    suspend fun deleteCollection(collection: Collection) {
        collectionDao.deleteCollection(collection)
    }

    suspend fun updateCollection(collection: Collection) {
        collectionDao.updateCollection(collection)
    }

    suspend fun updateLastViewed(seashellId: String): Unit = withContext(Dispatchers.IO) {
        // An unknown id is ignored. Nothing is written and no error is raised. The two DAO calls
        // block, so they run off the main thread, where Room refuses them.
        val rSeashell = seashellDao.getSeashellById(seashellId)
        rSeashell?.let {
            it.lastViewed = Date()
            seashellDao.updateSeashell(it)
        }
    }

    suspend fun getAllImmersiveProductsById(id: String): List<RImmersiveProduct> {
        return immersiveProductDao.getAllImmersiveProductsById(id)
    }

    suspend fun getSeashellById(seashellId: String): RSeashell? {
        return seashellDao.getSeashellById(seashellId)
    }

    suspend fun getSeashellsForCollection(collectionId: String): List<Seashell> {
        // Retrieve seashell IDs in the specified collection
        val seashellIds = seashellCollectionDao.getSeashellsByCollectionId(collectionId)
            .map { it.seashellId }

        // Fetch seashells by their IDs
        val seashells = seashellDao.getSeashellsByIds(seashellIds)

        // Pre-fetch immersive products for each seashell ID
        val immersiveProductsMap = seashellIds.associateWith { id ->
            immersiveProductDao.getAllImmersiveProductsById(id)
        }

        // Convert RSeashell to domain Seashell, passing immersive products
        return seashells.map { rSeashell ->
            val immersiveProducts = immersiveProductsMap[rSeashell.seashellId].orEmpty() // Retrieve immersive products
            // A seashell with no stored products gets an empty list, never null.
            rSeashell.asDomain(immersiveProducts)
        }
    }

    // Fetch all collections along with their seashells
    suspend fun getAllCollectionWithSeashells(): List<CollectionWithSeashells> {
        // Refs, seashells and collections are each read once, and the per-collection matching is
        // done in memory.
        val seashellCollectionRefs =
            seashellCollectionDao.getAllRefs() // Get all relationships between seashells and collections
        val allSeashells = seashellDao.getAllSeashells() // Get all available seashells from the database
        // first() takes a single snapshot of the collections flow, so this call returns instead of
        // following later changes.
        val allCollections =
            collectionDao.getAll().first() // Fetch all collections from the database as a list

        // Map each collection to its related seashells using the relationship table
        return allCollections.map { collection ->
            val relatedSeashells =
                seashellCollectionRefs
                    .filter { it.collectionId == collection.id } // Find relationships for the current collection
                    .mapNotNull { ref ->
                        // Find the seashell by matching the seashell ID from the reference
                        allSeashells.find { it.seashellId == ref.seashellId }
                            ?.let { rSeashell ->
                                // Fetch the immersive products for the seashell
                                val immersiveProducts =
                                    immersiveProductDao.getAllImmersiveProductsById(
                                        ref.seashellId
                                    )
                                // A ref whose seashell is missing from the table is dropped by
                                // mapNotNull rather than failing.
                                rSeashell.asDomain(immersiveProducts) // Pass to asDomain with immersiveProducts
                            }
                    }

            // A collection with no refs still appears, with an empty seashell list.
            CollectionWithSeashells(collection = collection, items = relatedSeashells)
        }
    }

    // Add a seashell to a collection
    suspend fun addSeashellToCollection(ref: CollectionSeashellRef) {
        seashellCollectionDao.insert(ref)
    }

    // Delete a specific seashell-collection cross-reference
    suspend fun deleteSeashellCollectionCrossRef(ref: CollectionSeashellRef) {
        seashellCollectionDao.delete(ref)
    }

    // Delete a seashell from a collection, and the seashell itself if no collection references it anymore
    suspend fun deleteSeashellFromCollection(seashellId: String, collectionId: String) {
        // Remove the specific cross-reference between the seashell and collection
        seashellCollectionDao.delete(
            CollectionSeashellRef(
                collectionId = collectionId,
                seashellId = seashellId
            )
        )

        // Check if the seashell is referenced in any other collection
        val isSeashellStillAttached = seashellCollectionDao.isSeashellsInAnyCollection(seashellId)

        // If the seashell is no longer referenced in any collection, delete it
        if (!isSeashellStillAttached) {
            // The ref is deleted before the check, so this collection no longer counts as
            // attaching the seashell. A seashell kept by any other collection survives, and one
            // with no remaining refs is removed.
            seashellDao.deleteSeashellById(seashellId)
        }
    }

}
