/*
 * Hilt module in the singleton component that supplies one app-wide instance each of the Room
 * database, the repository, user preferences, the ad helper and the remote helper. The repository
 * is built from four DAOs taken from that single database, so Hilt resolves the database first and
 * every consumer shares the same storage.
 */
package com.torterel.seashellid.di

import android.content.Context
import androidx.room.Room
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.firebase.RemoteHelper
import com.torterel.seashellid.data.local.database.AppDatabase
import com.torterel.seashellid.data.repository.AppRepository
import com.torterel.seashellid.utils.ads.AdHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    /**
     * Uses the application context so the singleton database never holds a shorter-lived context,
     * and opens the file named app-database.
     */
    @Provides
    @Singleton
    fun provideAppdatabase(
        @ApplicationContext context: Context
    ): AppDatabase =
        Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            "app-database"
        ).build()

    /**
     * All four DAOs come from the same database instance, so changes written through one are seen
     * by queries through the others.
     */
    @Provides
    @Singleton
    fun provideAppRepository(
        appDatabase: AppDatabase,
    ): AppRepository =
        AppRepository(
            appDatabase.SeashellDao(),
            appDatabase.CollectionDao(),
            appDatabase.SeashellCollectionDao(),
            appDatabase.ImmersiveProductDao()
        )

    @Provides
    @Singleton
    fun provideUserPreferences(
        @ApplicationContext context: Context
    ): UserPreferences = UserPreferences(context)

    @Provides
    @Singleton
    fun provideAdHelper(@ApplicationContext context: Context): AdHelper = AdHelper(context)

    @Provides
    @Singleton
    fun provideRemoteHelper(): RemoteHelper = RemoteHelper()
}
