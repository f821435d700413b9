package com.torterel.seashellid;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Directions class for the main navigation graph (my_nav)
 */
public class MyNavDirections {
  private MyNavDirections() {
  }

  /**
   * @return A generated action
   */
  public static NavDirections actionGlobalCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_cameraFragment);
  }

  /**
   * @return A generated action
   */
  public static NavDirections actionGlobalLoadingFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_loadingFragment);
  }
}
