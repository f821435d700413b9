// Stand-in for the IronSource ads SDK (ad service, not served here): no ad is ever ready.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
