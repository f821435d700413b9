/*
 * Forwards each article-screen action to the matching global action in BottomNavDirections, so the
 * camera, loading and Iap routes match those from other screens.
 */
package com.torterel.seashellid.ui.article;

import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;

public class ArticleFragmentDirections {
  /**
   * The constructor is private because the class only groups static methods.
   */
  private ArticleFragmentDirections() {
  }

  public static NavDirections actionGlobalCameraFragment() {
    return BottomNavDirections.actionGlobalCameraFragment();
  }

  public static NavDirections actionGlobalLoadingFragment() {
    return BottomNavDirections.actionGlobalLoadingFragment();
  }

  public static NavDirections actionGlobalIapFragment() {
    return BottomNavDirections.actionGlobalIapFragment();
  }
}
