/*
 * Static factories for the moves out of the splash screen. The three local moves, to onboarding,
 * to the demo screen and to the bottom-bar screen, are ActionOnlyNavDirections with no arguments.
 * The camera and loading global actions come from MyNavDirections, and this class has no Iap
 * global action.
 */
package com.torterel.seashellid.ui.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torterel.seashellid.MyNavDirections;
import com.torterel.seashellid.R;

public class SplashFragmentDirections {
  /**
   * The constructor is private so no instances exist; callers use the static methods.
   */
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashFragmentToOnboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardFragment);
  }

  public static NavDirections actionSplashFragmentToDemoFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_demoFragment);
  }

  public static NavDirections actionSplashFragmentToBottomBarFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_bottomBarFragment);
  }

  public static NavDirections actionGlobalCameraFragment() {
    return MyNavDirections.actionGlobalCameraFragment();
  }

  public static NavDirections actionGlobalLoadingFragment() {
    return MyNavDirections.actionGlobalLoadingFragment();
  }
}
