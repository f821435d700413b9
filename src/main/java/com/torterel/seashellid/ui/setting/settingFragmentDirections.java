/*
 * Static factories for the moves out of the settings screen. The local actions to demoFragment2
 * and to the Iap screen are ActionOnlyNavDirections with no arguments. The camera, loading and Iap
 * global actions return what BottomNavDirections builds.
 */
package com.torterel.seashellid.ui.setting;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.BottomNavDirections;
import com.torterel.seashellid.R;

public class settingFragmentDirections {
  private settingFragmentDirections() {
  }

  public static NavDirections actionSettingFragmentToDemoFragment2() {
    return new ActionOnlyNavDirections(R.id.action_settingFragment_to_demoFragment2);
  }

  /**
   * This local Iap action uses its own action id, separate from actionGlobalIapFragment below.
   */
  public static NavDirections actionSettingFragmentToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingFragment_to_iapFragment);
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
