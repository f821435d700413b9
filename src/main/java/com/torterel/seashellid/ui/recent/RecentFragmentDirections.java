/*
 * Static factories for the moves out of the recent screen. The one local move goes to best matches
 * as an ActionOnlyNavDirections with no arguments. The camera, loading and Iap global actions
 * return what BottomNavDirections builds.
 */
package com.torterel.seashellid.ui.recent;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class RecentFragmentDirections {
  /**
   * The constructor is private; only the static methods are used.
   */
  private RecentFragmentDirections() {
  }

  public static NavDirections actionRecentFragmentToBestMatchesFragment() {
    return new ActionOnlyNavDirections(R.id.action_recentFragment_to_bestMatchesFragment);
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
