// Stand-in for the IronSource ads SDK (ad service, not served here). No ad ever loads, so none is
// ever ready; showing one anyway fails through the listener at once, as the SDK does when it has
// nothing to show. Callers thus always go on without an ad.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
  public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

  private static LevelPlayInterstitialListener interstitialListener;
  private static LevelPlayRewardedVideoListener rewardedVideoListener;

  private IronSource() {
  }

  public static void init(Context context, String appKey, AD_UNIT... adUnits) {
  }

  public static void onResume(Activity activity) {
  }

  public static void onPause(Activity activity) {
  }

  public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
    interstitialListener = listener;
  }

  public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
    rewardedVideoListener = listener;
  }

  /** A load request that never fills. */
  public static void loadInterstitial() {
  }

  /** A load request that never fills. */
  public static void loadRewardedVideo() {
  }

  public static boolean isInterstitialReady() {
    return false;
  }

  public static boolean isRewardedVideoAvailable() {
    return false;
  }

  public static void showInterstitial() {
    if (interstitialListener != null) {
      interstitialListener.onAdShowFailed(new IronSourceError(509, "No ads to show"), new AdInfo());
    }
  }

  public static void showRewardedVideo() {
    if (rewardedVideoListener != null) {
      rewardedVideoListener.onAdShowFailed(new IronSourceError(509, "No ads to show"), new AdInfo());
    }
  }
}
