/*
 * Supplies the navigation actions available from the camera screen as NavDirections objects for a
 * NavController. The two local actions wrap only an action ID, with no arguments. The three global
 * actions delegate to BottomNavDirections, so they resolve to the same targets as on other
 * screens.
 */
package com.torterel.seashellid.ui.camera;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class CameraFragmentDirections {
  /**
   * Private constructor, so the class only serves its static methods.
   */
  private CameraFragmentDirections() {
  }

  public static NavDirections actionCameraFragmentToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_cameraFragment_to_iapFragment);
  }

  public static NavDirections actionCameraFragmentToLoadingFragment() {
    return new ActionOnlyNavDirections(R.id.action_cameraFragment_to_loadingFragment);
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
