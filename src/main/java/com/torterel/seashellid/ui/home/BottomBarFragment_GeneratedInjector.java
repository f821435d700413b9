/*
 * Declares the method a Dagger component implements to inject a BottomBarFragment.
 */
package com.torterel.seashellid.ui.home;

public interface BottomBarFragment_GeneratedInjector {
  void injectBottomBarFragment(BottomBarFragment bottomBarFragment);
}
