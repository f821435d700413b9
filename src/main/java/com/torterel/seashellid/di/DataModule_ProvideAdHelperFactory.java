/*
 * Supplies an AdHelper to the dependency graph. get() takes a Context from the stored provider and
 * passes it to the static provideAdHelper. That method asks DataModule's singleton for the helper
 * and throws if the result is null.
 */
package com.torterel.seashellid.di;

import android.content.Context;

import com.torterel.seashellid.utils.ads.AdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAdHelperFactory implements Factory<AdHelper> {
  /**
   * This provider is queried on every get() call; the factory holds no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideAdHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdHelper get() {
    return provideAdHelper(contextProvider.get());
  }

  public static DataModule_ProvideAdHelperFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideAdHelperFactory(contextProvider);
  }

  public static AdHelper provideAdHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAdHelper(context));
  }
}
