/*
 * Registers AdSharedViewModel for Hilt view model lookup: KeyModule adds its class name to a
 * string set, and BindsModule maps that name to the view model.
 */
package com.torterel.seashellid.utils.ads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdSharedViewModel_HiltModules {
  private AdSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torterel.seashellid.utils.ads.AdSharedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torterel.seashellid.utils.ads.AdSharedViewModel")
    public abstract ViewModel binds(AdSharedViewModel vm);
  }
}
