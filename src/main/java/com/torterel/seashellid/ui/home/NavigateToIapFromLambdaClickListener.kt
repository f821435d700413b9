package com.torterel.seashellid.ui.home

import android.os.SystemClock
import android.view.View
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import kotlin.jvm.internal.Ref

class NavigateToIapFromLambdaClickListener(
    private val clickTime: Ref.LongRef,
    private val throttleTime: Int,
    private val targetView: View,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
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
                AppMemory.showContinueWithAds = false
                fragment.findNavController().navigateWithAnimation(R.id.action_homeFragment_to_iapFragment)
            }
            .start()
    }
}
