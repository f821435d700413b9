/*
 * Lists every navigation action leaving the home screen as NavDirections for a NavController. Each
 * of the eight local actions wraps a single action ID with no arguments, and a new
 * ActionOnlyNavDirections is returned on every call. The camera, loading and purchase screens can
 * be reached through both local action IDs and the three global ones. The global actions forward
 * to BottomNavDirections.
 */
package com.torterel.seashellid.ui.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * The local actions that follow differ only in the R.id action constant they wrap, and each one
   * must exist in the navigation resources for R to compile.
   */
  public static NavDirections actionHomeFragmentToWallpaperFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_wallpaperFragment);
  }

  public static NavDirections actionHomeFragmentToCollectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_collectionFragment);
  }

  public static NavDirections actionHomeFragmentToBestMatchesFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_bestMatchesFragment);
  }

  public static NavDirections actionHomeFragmentToArticleFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_articleFragment);
  }

  public static NavDirections actionHomeFragmentToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_iapFragment);
  }

  public static NavDirections actionHomeFragmentToCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_cameraFragment);
  }

  public static NavDirections actionHomeFragmentToRecentFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_recentFragment);
  }

  public static NavDirections actionHomeFragmentToLoadingFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_loadingFragment);
  }

  /**
   * The global actions are defined once in BottomNavDirections, so changing their target there
   * affects every screen that forwards to it.
   */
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
