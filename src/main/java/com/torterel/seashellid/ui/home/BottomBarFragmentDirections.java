/*
 * Gives the bottom bar screen its global camera and loading actions. These forward to
 * MyNavDirections rather than BottomNavDirections, and the class offers no purchase-screen action.
 */
package com.torterel.seashellid.ui.home;

import androidx.navigation.NavDirections;

import com.torterel.seashellid.MyNavDirections;

public class BottomBarFragmentDirections {
  private BottomBarFragmentDirections() {
  }

  public static NavDirections actionGlobalCameraFragment() {
    return MyNavDirections.actionGlobalCameraFragment();
  }

  public static NavDirections actionGlobalLoadingFragment() {
    return MyNavDirections.actionGlobalLoadingFragment();
  }
}
