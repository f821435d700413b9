/*
 * One test takes a premium returning user from home to the camera screen and back. The preferences
 * are written before the activity is built, so no paywall comes between, and the finally block
 * sets the premium flag back to false whether the test passes or fails. Robolectric answers no
 * permission dialog, so the test grants the requested permissions on the shadow application and
 * hands a granted result to the activity itself. After each step the main looper runs for a fixed
 * number of seconds of scheduler time.
 */
package com.torterel.seashellid.ui.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.navigation.Navigation
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.datastore.UserPreferences
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * Job 7 as far as Robolectric goes (it has no camera): home's camera button opens the camera
 * screen, which asks for the camera permission; snap tips, flash and back respond.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class CameraTest {
    /**
     * This advances the scheduler clock of the main looper, running delayed posts such as the
     * splash timer without any real waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun homeCameraButtonOpensCameraScreen() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("onBoarding", Context.MODE_PRIVATE).edit().putBoolean("Finished", true).commit()
        // The test's own call: a premium user past the first open is sent to no paywall.
        val prefs = UserPreferences(app)
        runBlocking {
            prefs.setPremiumUser(true)
            // The loop stops at 2 or more, so it works whatever open count is already stored.
            while (prefs.appOpenCountFlow.first() < 2) prefs.incrementAppOpenCount()
        }
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Three seconds covers the splash delay before home is on screen.
            idle(3)
            activity.findViewById<View>(R.id.cam_btn).performClick()
            idle(2)
            val flash = activity.findViewById<ImageView>(R.id.flashBtn)
            // flashBtn belongs to the camera screen, so the NavController found from it is the one
            // that holds cameraFragment and later home.
            val nav = Navigation.findNavController(flash)
            assertEquals(R.id.cameraFragment, nav.currentDestination?.id)

            val request = shadowOf(activity).lastRequestedPermission
            assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
            // Granting on the shadow application makes later permission checks pass, and the
            // result call then delivers the same request code with every entry granted.
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            idle(1)
            // The fragment's log line is the sign checked here that it received the grant.
            assertTrue(ShadowLog.getLogsForTag("CameraFragment").any { it.msg == "Permission granted" })

            activity.findViewById<View>(R.id.snaptip).performClick()
            idle(1)
            val tips = ShadowDialog.getLatestDialog()
            assertTrue(tips.isShowing)
            tips.findViewById<View>(R.id.backBtn).performClick()
            idle(1)
            assertFalse(tips.isShowing)

            // Each click toggles the icon: the first turns it on and the second turns it off. Each
            // state is checked by the resource id the drawable was created from.
            flash.performClick()
            idle(1)
            assertEquals(R.drawable.camera_flashicon_on, shadowOf(flash.drawable).createdFromResId)
            flash.performClick()
            idle(1)
            assertEquals(R.drawable.camera_flashicon, shadowOf(flash.drawable).createdFromResId)

            activity.findViewById<View>(R.id.backBtn).performClick()
            idle(1)
            // Back from the camera screen is expected to return to home.
            assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        } finally {
            runBlocking { prefs.setPremiumUser(false) }
        }
    }
}
