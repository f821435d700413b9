/*
 * Builds AdSharedViewModel instances for dependency injection, pulling an AdHelper and
 * UserPreferences from their providers on each get() and passing both to the constructor through
 * newInstance.
 */
package com.torterel.seashellid.utils.ads;

import com.torterel.seashellid.data.datastore.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdSharedViewModel_Factory implements Factory<AdSharedViewModel> {
  private final Provider<AdHelper> adHelperProvider;

  private final Provider<UserPreferences> prefProvider;

  public AdSharedViewModel_Factory(Provider<AdHelper> adHelperProvider,
      Provider<UserPreferences> prefProvider) {
    this.adHelperProvider = adHelperProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AdSharedViewModel get() {
    // Both providers are queried on every call, so each get() returns a new view model built from
    // whatever instances the providers hand back.
    return newInstance(adHelperProvider.get(), prefProvider.get());
  }

  public static AdSharedViewModel_Factory create(Provider<AdHelper> adHelperProvider,
      Provider<UserPreferences> prefProvider) {
    return new AdSharedViewModel_Factory(adHelperProvider, prefProvider);
  }

  public static AdSharedViewModel newInstance(AdHelper adHelper, UserPreferences pref) {
    return new AdSharedViewModel(adHelper, pref);
  }
}
