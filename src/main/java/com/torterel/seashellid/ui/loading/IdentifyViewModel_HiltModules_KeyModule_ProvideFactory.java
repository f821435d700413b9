/*
 * Dagger factory for the string that KeyModule contributes. get() and the static provide() both
 * call KeyModule.provide() and pass the result through checkNotNullFromProvides, which rejects
 * null.
 */
package com.torterel.seashellid.ui.loading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IdentifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IdentifyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder creates the one shared instance the first time create() touches it. The factory
   * holds no state, so every create() call can return that same object.
   */
  private static final class InstanceHolder {
    private static final IdentifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdentifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
