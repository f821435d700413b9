/*
 * Supplies the navigation actions leaving the collection list screen. One local action goes to the
 * collection detail screen and carries only its action ID, with no arguments. The three global
 * actions forward to BottomNavDirections, so they match the ones on other screens.
 */
package com.torterel.seashellid.ui.collection;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class collectionFragmentDirections {
  private collectionFragmentDirections() {
  }

  public static NavDirections actionCollectionFragmentToCollectionDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectionFragment_to_collectionDetailFragment);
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
