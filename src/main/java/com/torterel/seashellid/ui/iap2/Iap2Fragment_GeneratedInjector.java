/*
 * Declares the method Hilt uses to inject dependencies into an Iap2Fragment.
 */
package com.torterel.seashellid.ui.iap2;

public interface Iap2Fragment_GeneratedInjector {
  void injectIap2Fragment(Iap2Fragment iap2Fragment);
}
