/*
 * Handles taps on the photo-identification entry and drops any tap that falls inside the throttle
 * window. An accepted tap plays a 100 ms shrink to 95% on the target view. Only when that shrink
 * ends does it restore the scale, set AppMemory.showContinueWithAds, call the fragment's
 * checkIAPStatus and then set clickedIdByPhoto.
 */
package com.torterel.seashellid.ui.home

import android.os.SystemClock
import android.view.View
import com.torterel.seashellid.data.AppMemory
import kotlin.jvm.internal.Ref

class CheckIapClickListener(
    private val clickTime: Ref.LongRef,
    private val throttleTime: Int,
    private val targetView: View,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        // For example, with throttleTime 500 and a last tap at 1000, a tap at 1500 is dropped and
        // one at 1501 passes.
        if (now <= clickTime.element + throttleTime) {
            return
        }
        clickTime.element = now
        
        targetView.animate()
            .scaleX(0.95f)
            .scaleY(0.95f)
            .setDuration(100)
            .withEndAction {
                targetView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start()
                AppMemory.showContinueWithAds = true
                fragment.checkIAPStatus()
                AppMemory.clickedIdByPhoto = true
            }
            .start()
    }
}
