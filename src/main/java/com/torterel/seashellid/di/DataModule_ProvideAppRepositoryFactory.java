/*
 * Supplies an AppRepository built on an AppDatabase. get() resolves the database through its
 * provider, and provideAppRepository passes it to DataModule's singleton, throwing if that returns
 * null. create() and the constructor wrap the same provider in the same way.
 */
package com.torterel.seashellid.di;

import com.torterel.seashellid.data.local.database.AppDatabase;
import com.torterel.seashellid.data.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppRepositoryFactory implements Factory<AppRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DataModule_ProvideAppRepositoryFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppRepository get() {
    return provideAppRepository(appDatabaseProvider.get());
  }

  public static DataModule_ProvideAppRepositoryFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DataModule_ProvideAppRepositoryFactory(appDatabaseProvider);
  }

  /**
   * This is static, so a caller that already holds an AppDatabase can build a repository without a
   * provider.
   */
  public static AppRepository provideAppRepository(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAppRepository(appDatabase));
  }
}
