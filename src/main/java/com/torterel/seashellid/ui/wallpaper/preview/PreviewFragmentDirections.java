/*
 * Offers three navigation actions for the preview screen, each delegating to the matching global
 * action in BottomNavDirections so callers get the same NavDirections.
 */
package com.torterel.seashellid.ui.wallpaper.preview;

import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;

public class PreviewFragmentDirections {
  /**
   * Private constructor, since the class only holds static action methods.
   */
  private PreviewFragmentDirections() {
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
