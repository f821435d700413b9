/*
 * Dagger factory that builds an IdentifyViewModel from three providers: ApiHelper, AppRepository
 * and UserPreferences. Each call to get() asks every provider for a value and hands the three
 * values to newInstance. Whether those values are shared or fresh is decided by the providers, not
 * here. create() wraps the providers, and newInstance can be called directly when the three
 * dependencies are already in hand.
 */
package com.torterel.seashellid.ui.loading;

import com.torterel.seashellid.data.datastore.UserPreferences;
import com.torterel.seashellid.data.remote.api.ApiHelper;
import com.torterel.seashellid.data.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifyViewModel_Factory implements Factory<IdentifyViewModel> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AppRepository> repoProvider;

  private final Provider<UserPreferences> prefProvider;

  public IdentifyViewModel_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<AppRepository> repoProvider, Provider<UserPreferences> prefProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public IdentifyViewModel get() {
    // The providers are read in the same order as the IdentifyViewModel constructor's parameters:
    // API helper, repository, preferences.
    return newInstance(apiHelperProvider.get(), repoProvider.get(), prefProvider.get());
  }

  public static IdentifyViewModel_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<AppRepository> repoProvider, Provider<UserPreferences> prefProvider) {
    return new IdentifyViewModel_Factory(apiHelperProvider, repoProvider, prefProvider);
  }

  public static IdentifyViewModel newInstance(ApiHelper apiHelper, AppRepository repo,
      UserPreferences pref) {
    return new IdentifyViewModel(apiHelper, repo, pref);
  }
}
