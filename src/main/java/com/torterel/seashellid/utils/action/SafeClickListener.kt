package com.torterel.seashellid.utils.action

import android.os.SystemClock
import android.view.View

/**
 * clickTime is captured by this listener, so each onSafeClick call keeps its own throttle state.
 */
fun View.onSafeClick(throttleTime: Int = 200, listener: (View) -> Unit) {
    var clickTime: Long = 0
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            // Drops clicks within throttleTime ms of the last accepted one; with 200, a click at
            // 1150 after one at 1000 is ignored.
            if (SystemClock.uptimeMillis() <= clickTime + throttleTime) {
                return
            }
            // uptimeMillis is not affected by wall-clock changes.
            clickTime = SystemClock.uptimeMillis()

            // Start scaling down animation
            this@onSafeClick.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100) // Scaling down duration
                .withEndAction {
                    // After scaling down, start scaling up
                    this@onSafeClick.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100) // Scaling up duration
                        .start()

                    // Call the listener once the scaling up animation has been started
                    listener.invoke(view)
                }
                .start()
        }
    })
}
