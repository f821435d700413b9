/*
 * Two Dagger modules register IdentifyViewModel with Hilt. BindsModule puts the injected instance
 * into a ViewModel map, keyed by the class's fully qualified name. KeyModule adds that same name
 * to a set of strings.
 */
package com.torterel.seashellid.ui.loading;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IdentifyViewModel_HiltModules {
  private IdentifyViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This StringKey has to match the string that KeyModule.provide returns, because both name the
     * same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torterel.seashellid.ui.loading.IdentifyViewModel")
    public abstract ViewModel binds(IdentifyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torterel.seashellid.ui.loading.IdentifyViewModel";
    }
  }
}
