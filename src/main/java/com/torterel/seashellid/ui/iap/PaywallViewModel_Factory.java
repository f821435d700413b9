/*
 * Builds PaywallViewModel instances for Dagger. Each get() pulls a UserPreferences from the stored
 * provider and passes it to newInstance, so every call creates a new view model. create wraps a
 * provider, while newInstance builds from an already resolved preferences object.
 */
package com.torterel.seashellid.ui.iap;

import com.torterel.seashellid.data.datastore.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  private final Provider<UserPreferences> prefProvider;

  public PaywallViewModel_Factory(Provider<UserPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public PaywallViewModel get() {
    return newInstance(prefProvider.get());
  }

  public static PaywallViewModel_Factory create(Provider<UserPreferences> prefProvider) {
    return new PaywallViewModel_Factory(prefProvider);
  }

  public static PaywallViewModel newInstance(UserPreferences pref) {
    return new PaywallViewModel(pref);
  }
}
