/*
 * Fills BottomBarFragment's adHelper field for Dagger. injectMembers fetches an AdHelper from the
 * stored provider on each call and hands it to the static injectAdHelper, which writes the field.
 */
package com.torterel.seashellid.ui.home;

import com.torterel.seashellid.utils.ads.AdHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomBarFragment_MembersInjector implements MembersInjector<BottomBarFragment> {
  private final Provider<AdHelper> adHelperProvider;

  public BottomBarFragment_MembersInjector(Provider<AdHelper> adHelperProvider) {
    this.adHelperProvider = adHelperProvider;
  }

  public static MembersInjector<BottomBarFragment> create(Provider<AdHelper> adHelperProvider) {
    return new BottomBarFragment_MembersInjector(adHelperProvider);
  }

  @Override
  public void injectMembers(BottomBarFragment instance) {
    injectAdHelper(instance, adHelperProvider.get());
  }

  /**
   * Writes the field directly, so adHelper cannot be private in BottomBarFragment; it has to be
   * visible to this package.
   */
  public static void injectAdHelper(BottomBarFragment instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }
}
