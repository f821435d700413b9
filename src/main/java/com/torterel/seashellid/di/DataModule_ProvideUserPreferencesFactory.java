/*
 * Supplies UserPreferences to Dagger. It takes a Context from its provider, calls DataModule's
 * provideUserPreferences, and turns a null result into an exception.
 */
package com.torterel.seashellid.di;

import android.content.Context;

import com.torterel.seashellid.data.datastore.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideUserPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    // This factory keeps no instance, so each get() fetches a Context and calls the module again.
    return provideUserPreferences(contextProvider.get());
  }

  public static DataModule_ProvideUserPreferencesFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideUserPreferencesFactory(contextProvider);
  }

  public static UserPreferences provideUserPreferences(Context context) {
    // INSTANCE is the Kotlin object's single instance. checkNotNullFromProvides throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUserPreferences(context));
  }
}
