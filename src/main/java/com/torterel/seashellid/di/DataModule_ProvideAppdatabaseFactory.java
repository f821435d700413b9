/*
 * Supplies the AppDatabase. get() resolves a Context and passes it to provideAppdatabase, which
 * asks DataModule's singleton for the database and throws on null. This factory caches nothing, so
 * whether repeated calls share one database depends on DataModule.
 */
package com.torterel.seashellid.di;

import android.content.Context;

import com.torterel.seashellid.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppdatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideAppdatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppdatabase(contextProvider.get());
  }

  public static DataModule_ProvideAppdatabaseFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideAppdatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppdatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAppdatabase(context));
  }
}
