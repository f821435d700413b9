/*
 * Static factories for the navigation moves out of the Iap2 screen. The two local actions, to best
 * matches and to the collection, each wrap an R.id action in an ActionOnlyNavDirections, which
 * carries no arguments. The camera, loading and Iap global actions just return what
 * BottomNavDirections builds, so those three are defined in one place for every screen that offers
 * them.
 */
package com.torterel.seashellid.ui.iap2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class Iap2FragmentDirections {
  /**
   * The constructor is private because the class only holds static methods.
   */
  private Iap2FragmentDirections() {
  }

  public static NavDirections actionIap2FragmentToBestMatchesFragment() {
    return new ActionOnlyNavDirections(R.id.action_iap2Fragment_to_bestMatchesFragment);
  }

  public static NavDirections actionIap2FragmentToCollectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_iap2Fragment_to_collectionFragment);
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
