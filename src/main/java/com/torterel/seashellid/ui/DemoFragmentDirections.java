/*
 * Gives the demo screen its navigation actions by forwarding each call to the matching global
 * action in BottomNavDirections, so these routes stay identical to it.
 */
package com.torterel.seashellid.ui;

import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;

public class DemoFragmentDirections {
  /**
   * The constructor is private because the class only groups static methods.
   */
  private DemoFragmentDirections() {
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
