/*
 * Static factories for the moves out of the first wallpaper screen. The local actions to
 * wallpaperFragment2, to the recent screen and to the Iap screen each wrap their own R.id action
 * in an ActionOnlyNavDirections with no arguments. The camera, loading and Iap global actions
 * return what BottomNavDirections builds.
 */
package com.torterel.seashellid.ui.wallpaper;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class WallpaperFragmentDirections {
  private WallpaperFragmentDirections() {
  }

  public static NavDirections actionWallpaperFragmentToWallpaperFragment2() {
    return new ActionOnlyNavDirections(R.id.action_wallpaperFragment_to_wallpaperFragment2);
  }

  public static NavDirections actionWallpaperFragmentToRecentFragment() {
    return new ActionOnlyNavDirections(R.id.action_wallpaperFragment_to_recentFragment);
  }

  /**
   * This screen-local Iap action has its own id, distinct from actionGlobalIapFragment further
   * down, even though both lead toward the Iap screen.
   */
  public static NavDirections actionWallpaperFragmentToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_wallpaperFragment_to_iapFragment);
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
