/*
 * Supplies a RemoteHelper that needs no inputs, so one shared factory instance serves every
 * caller. get() delegates to provideRemoteHelper, which asks DataModule's singleton and throws on
 * null.
 */
package com.torterel.seashellid.di;

import com.torterel.seashellid.data.firebase.RemoteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRemoteHelperFactory implements Factory<RemoteHelper> {
  @Override
  public RemoteHelper get() {
    return provideRemoteHelper();
  }

  public static DataModule_ProvideRemoteHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteHelper provideRemoteHelper() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRemoteHelper());
  }

  /**
   * This nested holder defers building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final DataModule_ProvideRemoteHelperFactory INSTANCE = new DataModule_ProvideRemoteHelperFactory();
  }
}
