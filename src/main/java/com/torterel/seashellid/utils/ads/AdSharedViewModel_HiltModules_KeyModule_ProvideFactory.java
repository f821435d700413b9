/*
 * Supplies the view model's key string as an injectable Factory; create() returns one shared
 * instance, and get() forwards to the module's provide() behind a non-null check.
 */
package com.torterel.seashellid.utils.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final AdSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
