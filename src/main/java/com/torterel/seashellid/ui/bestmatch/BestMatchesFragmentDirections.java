/*
 * Lists the navigation actions for the best-matches screen. Two build argument-free
 * ActionOnlyNavDirections from this screen's own action ids, to the camera and home destinations.
 * The remaining three forward to the global actions in BottomNavDirections.
 */
package com.torterel.seashellid.ui.bestmatch;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class BestMatchesFragmentDirections {
  private BestMatchesFragmentDirections() {
  }

  /**
   * Uses this screen's own action id, unlike actionGlobalCameraFragment, which reuses the shared
   * global action.
   */
  public static NavDirections actionBestMatchesFragmentToCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_bestMatchesFragment_to_cameraFragment);
  }

  public static NavDirections actionBestMatchesFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_bestMatchesFragment_to_homeFragment);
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
