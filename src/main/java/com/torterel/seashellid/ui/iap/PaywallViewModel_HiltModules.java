/*
 * Registers PaywallViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * places the view model in a ViewModel map under its fully qualified class name. KeyModule
 * contributes the same string to a set of keys, so both entries share one name.
 */
package com.torterel.seashellid.ui.iap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaywallViewModel_HiltModules {
  private PaywallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torterel.seashellid.ui.iap.PaywallViewModel")
    public abstract ViewModel binds(PaywallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torterel.seashellid.ui.iap.PaywallViewModel";
    }
  }
}
