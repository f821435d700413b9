package com.torterel.seashellid;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Directions class for the bottom navigation graph
 */
public class BottomNavDirections {
  /**
   * No instances; callers use only the static factories.
   */
  private BottomNavDirections() {
  }

  /**
   * @return A generated action
   */
  public static NavDirections actionGlobalCameraFragment() {
    // Global actions carry only an action id and no arguments, so any screen in the graph can use
    // them.
    return new ActionOnlyNavDirections(R.id.action_global_cameraFragment);
  }

  /**
   * @return A generated action
   */
  public static NavDirections actionGlobalLoadingFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_loadingFragment);
  }

  /**
   * @return A generated action
   */
  public static NavDirections actionGlobalIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_iapFragment);
  }
}
