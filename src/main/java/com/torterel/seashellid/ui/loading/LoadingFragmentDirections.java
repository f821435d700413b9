/*
 * Static factories for the navigation actions that leave the loading screen. The moves to best
 * matches and to Iap2 are each an ActionOnlyNavDirections over an R.id action and carry no
 * arguments. The camera, loading and Iap global actions return whatever BottomNavDirections
 * builds.
 */
package com.torterel.seashellid.ui.loading;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class LoadingFragmentDirections {
  /**
   * The constructor is private so the class stays a holder of static methods only.
   */
  private LoadingFragmentDirections() {
  }

  public static NavDirections actionLoadingFragmentToBestMatchesFragment() {
    return new ActionOnlyNavDirections(R.id.action_loadingFragment_to_bestMatchesFragment);
  }

  public static NavDirections actionLoadingFragmentToIap2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_loadingFragment_to_iap2Fragment);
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
