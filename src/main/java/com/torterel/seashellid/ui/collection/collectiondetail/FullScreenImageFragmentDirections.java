/*
 * Gives the full-screen image screen only the three global actions. It has no local actions, and
 * each method forwards to BottomNavDirections, so the targets match every other screen that
 * forwards there.
 */
package com.torterel.seashellid.ui.collection.collectiondetail;

import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;

public class FullScreenImageFragmentDirections {
  private FullScreenImageFragmentDirections() {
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
