/*
 * Room database that stores seashells, their immersive product rows, collections and the
 * seashell-to-collection links in one schema at version 1, and hands out one generated DAO for
 * each of these areas.
 */
package com.torterel.seashellid.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torterel.seashellid.data.local.dao.CollectionDao
import com.torterel.seashellid.data.local.dao.ImmersiveProductDao
import com.torterel.seashellid.data.local.dao.SeashellCollectionDao
import com.torterel.seashellid.data.local.dao.SeashellDao
import com.torterel.seashellid.data.local.entities.RImmersiveProduct
import com.torterel.seashellid.data.local.entities.RSeashell
import com.torterel.seashellid.data.remote.model.Collection
import com.torterel.seashellid.data.remote.model.CollectionSeashellRef

/**
 * Any change to these entity classes changes the schema, so the version must be raised and a
 * migration supplied, or Room fails on existing installs.
 */
@Database(
    entities = [RSeashell::class, RImmersiveProduct::class, CollectionSeashellRef::class, Collection::class],
    version = 1
)
/**
 * Fields that Room cannot store as columns, such as the List and Date fields in RSeashell, can
 * only be persisted through the registered converters.
 */
@TypeConverters(
    Converters::class
)
/**
 * Room generates the concrete class and the DAO implementations.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun SeashellDao(): SeashellDao
    abstract fun ImmersiveProductDao(): ImmersiveProductDao
    abstract fun SeashellCollectionDao(): SeashellCollectionDao
    abstract fun CollectionDao(): CollectionDao
}
