// Stand-in for the IronSource ads SDK (ad service, not served here): no ad is ever ready.
package com.ironsource.mediationsdk.integration;

import android.content.Context;

public final class IntegrationHelper {
  private IntegrationHelper() {
  }

  /** The real SDK logs its integration check; there is nothing to check here. */
  public static void validateIntegration(Context context) {
  }
}
