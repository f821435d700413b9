/*
 * Declares the method Hilt uses to inject dependencies into an OnboardFragment.
 */
package com.torterel.seashellid.ui.onboard;

public interface OnboardFragment_GeneratedInjector {
  void injectOnboardFragment(OnboardFragment onboardFragment);
}
