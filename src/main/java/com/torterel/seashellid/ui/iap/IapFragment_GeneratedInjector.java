/*
 * Declares the method a Dagger component implements to inject an IapFragment.
 */
package com.torterel.seashellid.ui.iap;

public interface IapFragment_GeneratedInjector {
  void injectIapFragment(IapFragment iapFragment);
}
