/*
 * Supplies an ApiHelper that wraps an ApiService. get() resolves the service through its provider,
 * and provideApiHelper hands it to NetworkModule's singleton, throwing if the module returns null.
 */
package com.torterel.seashellid.di;

import com.torterel.seashellid.data.remote.api.ApiHelper;
import com.example.stampid.data.remote.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final Provider<ApiService> apiServiceProvider;

  public NetworkModule_ProvideApiHelperFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiHelper get() {
    return provideApiHelper(apiServiceProvider.get());
  }

  public static NetworkModule_ProvideApiHelperFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new NetworkModule_ProvideApiHelperFactory(apiServiceProvider);
  }

  /**
   * This is the static entry point for callers that already hold an ApiService. Its null check
   * means a null ApiHelper never reaches dependents.
   */
  public static ApiHelper provideApiHelper(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiHelper(apiService));
  }
}
