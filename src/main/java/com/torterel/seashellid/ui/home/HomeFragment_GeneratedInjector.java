/*
 * Declares the method a Dagger component implements to inject a HomeFragment.
 */
package com.torterel.seashellid.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
