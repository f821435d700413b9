/*
 * Supplies the base URL string from NetworkModule. It takes no inputs, so create() always returns
 * the single instance built lazily by the holder.
 */
package com.torterel.seashellid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseURLFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseURL();
  }

  public static NetworkModule_ProvideBaseURLFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if NetworkModule returns null, so get() never yields a null URL.
   */
  public static String provideBaseURL() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseURL());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideBaseURLFactory INSTANCE = new NetworkModule_ProvideBaseURLFactory();
  }
}
