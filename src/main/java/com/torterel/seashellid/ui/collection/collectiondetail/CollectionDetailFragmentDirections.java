/*
 * Supplies the navigation actions leaving the collection detail screen. The single local action
 * opens the full-screen image view. The three global actions forward to BottomNavDirections.
 */
package com.torterel.seashellid.ui.collection.collectiondetail;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class CollectionDetailFragmentDirections {
  private CollectionDetailFragmentDirections() {
  }

  /**
   * Carries no arguments, so the full-screen view receives nothing through this action object and
   * gets its image some other way.
   */
  public static NavDirections actionCollectionDetailFragmentToFullScreenImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectionDetailFragment_to_fullScreenImageFragment);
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
