/*
 * Static factories for the moves out of the second wallpaper screen. The local move to the preview
 * screen is an ActionOnlyNavDirections with no arguments. The camera, loading and Iap global
 * actions return what BottomNavDirections builds.
 */
package com.torterel.seashellid.ui.wallpaper;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class WallpaperFragment2Directions {
  /**
   * The constructor is private; the class only offers static methods.
   */
  private WallpaperFragment2Directions() {
  }

  public static NavDirections actionWallpaperFragment2ToPreviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_wallpaperFragment2_to_previewFragment);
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
