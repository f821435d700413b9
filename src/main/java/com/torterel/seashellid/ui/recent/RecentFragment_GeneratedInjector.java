/*
 * Declares the method Hilt uses to inject dependencies into a RecentFragment.
 */
package com.torterel.seashellid.ui.recent;

public interface RecentFragment_GeneratedInjector {
  void injectRecentFragment(RecentFragment recentFragment);
}
