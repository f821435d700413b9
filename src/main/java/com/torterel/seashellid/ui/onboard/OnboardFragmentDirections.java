/*
 * Static factories for the navigation out of the onboarding screen. The moves to the demo screen
 * and the bottom-bar screen are ActionOnlyNavDirections with no arguments. The camera and loading
 * global actions come from MyNavDirections rather than BottomNavDirections, and this class has no
 * Iap global action.
 */
package com.torterel.seashellid.ui.onboard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.MyNavDirections;
import com.torterel.seashellid.R;

public class OnboardFragmentDirections {
  private OnboardFragmentDirections() {
  }

  public static NavDirections actionOnboardFragmentToDemoFragment() {
    return new ActionOnlyNavDirections(R.id.action_onboardFragment_to_demoFragment);
  }

  public static NavDirections actionOnboardFragmentToBottomBarFragment() {
    return new ActionOnlyNavDirections(R.id.action_onboardFragment_to_bottomBarFragment);
  }

  public static NavDirections actionGlobalCameraFragment() {
    return MyNavDirections.actionGlobalCameraFragment();
  }

  public static NavDirections actionGlobalLoadingFragment() {
    return MyNavDirections.actionGlobalLoadingFragment();
  }
}
