/*
 * Offers the purchase screen only the three global actions, each forwarding to
 * BottomNavDirections. Among them is a global action that targets the purchase screen itself.
 */
package com.torterel.seashellid.ui.iap;

import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;

public class IapFragmentDirections {
  private IapFragmentDirections() {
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
