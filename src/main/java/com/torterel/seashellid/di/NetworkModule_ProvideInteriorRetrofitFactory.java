/*
 * Supplies a Retrofit instance configured from a base URL. get() resolves the URL string through
 * its provider, then provideInteriorRetrofit passes it to NetworkModule's singleton and throws if
 * no Retrofit comes back.
 */
package com.torterel.seashellid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInteriorRetrofitFactory implements Factory<Retrofit> {
  /**
   * Any Provider<String> is accepted here; the factory does not inspect which string it receives.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideInteriorRetrofitFactory(Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInteriorRetrofit(baseUrlProvider.get());
  }

  public static NetworkModule_ProvideInteriorRetrofitFactory create(
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideInteriorRetrofitFactory(baseUrlProvider);
  }

  public static Retrofit provideInteriorRetrofit(String baseUrl) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInteriorRetrofit(baseUrl));
  }
}
