/*
 * Declares the method Hilt uses to inject dependencies into a LoadingFragment.
 */
package com.torterel.seashellid.ui.loading;

public interface LoadingFragment_GeneratedInjector {
  void injectLoadingFragment(LoadingFragment loadingFragment);
}
