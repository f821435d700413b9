/*
 * Drives MainActivity under Robolectric through the photo-identify flow against HTTP servers on
 * the loopback address, whose port startApp writes into the seashell.api.url property. Each test
 * starts its server, stores how to stop it in stopServer for the @After hook, then starts the app
 * as an onboarded free user. pickPhoto feeds the photo picker and crop results back through
 * Robolectric shadows. waitFor alternates virtual main-looper time with real sleeps so network and
 * disk work on other threads can finish. destination reads the current screen from the inner
 * NavHostFragment nested inside the outer one.
 */
package com.torterel.seashellid.ui.loading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.fragment.NavHostFragment
import com.sun.net.httpserver.HttpServer
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.di.DataModule
import com.torterel.seashellid.screen
import com.torterel.seashellid.utils.api.APIKeyHelper
import com.torterel.seashellid.utils.api.DNConverter
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.IdentifyServer

/**
 * Job 6 as the app joins it: a photo handed to the picker's launcher is copied, cropped by the uCrop
 * stand-in, sent to the identify stand-in server on this machine, decrypted, saved, then the iap2
 * paywall (free user) or the result (premium user); a server error shows the error dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentifyPhotoTest {
    /**
     * Starts as a no-op so a test that opens no server still passes through stop() without error.
     */
    private var stopServer: () -> Unit = {}

    @Before
    fun key() {
        // Set before each test body because IdentifyServer reads the key property when it is
        // constructed; 16 characters is a valid AES-128 key length.
        System.setProperty("seashell.api.key", "0123456789abcdef")
    }

    @After
    fun stop() {
        stopServer()
        // Set by startApp; cleared so the next test writes its own port.
        System.clearProperty("seashell.api.url")
        System.clearProperty("seashell.api.key")
    }

    @Test
    fun photoIsIdentifiedSavedThenPaywallForFreeUserAndResultForPremium() {
        // Port 0 lets the system choose a free port; port() then reports the one actually bound.
        val server = IdentifyServer(0).start()
        stopServer = server::stop
        val activity = startApp(server.port()).get()
        val prefs = UserPreferences(activity)
        // Read before the identify so the later check compares against the count this run started
        // from.
        val usesBefore = runBlocking { prefs.freeUsageCountFlow.first() }

        // The server answers with the catalogue entry nearest the picture's average colour, so
        // this colour selects the seashell asserted below.
        pickPhoto(activity, R.id.photoBtn, Color.rgb(0xD9, 0x65, 0x3B))
        waitFor("iap2 for a free user") { destination(activity) == R.id.iap2Fragment }
        val repository = DataModule.provideAppRepository(DataModule.provideAppdatabase(activity))
        assertEquals(listOf("Great scallop"), runBlocking { repository.getAllSeashells() }.map { it.productName })
        // A free user's identify adds exactly one to the usage count.
        assertEquals(usesBefore + 1, runBlocking { prefs.freeUsageCountFlow.first() })

        runBlocking { prefs.setPremiumUser(true) }
        activity.findViewById<View>(R.id.backBtn).performClick()
        waitFor("a tab with the add button") { activity.findViewById<View>(R.id.addBtn)?.isShown == true }
        // Collections reached from iap2 take its place: back goes home, not to the paywall.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("home, not iap2") { destination(activity) == R.id.homeFragment }
        activity.findViewById<View>(R.id.addBtn).performClick()
        idle(1)
        // The add button opens a dialog whose photo button is a different view from the
        // activity's, so that view is passed in.
        pickPhoto(activity, R.id.photoBtn, Color.rgb(0x2B, 0x3A, 0x55), ShadowDialog.getLatestDialog().findViewById(R.id.photoBtn))
        waitFor("the result for a premium user") { destination(activity) == R.id.bestMatchesFragment }
        // Gives work posted to the main looper a second to settle before the name is read.
        idle(1)
        assertEquals("Blue mussel", activity.findViewById<TextView>(R.id.product_name).text.toString())
        // The stand-in serves the pictures its answer names: the thumbnail, the pager, the offers and the viewer show them.
        val thumbnail = activity.findViewById<ImageView>(R.id.seashellThumbnail)
        waitFor("the thumbnail") { shows(thumbnail, "blue-mussel-1.png") }
        waitFor("the pager") { shows(activity.findViewById<View>(R.id.inlineImagesViewPager).findViewById(R.id.imageView), "blue-mussel-2.png") }
        waitFor("the offers") { shows(activity.findViewById<View>(R.id.marketOffersRecyclerView).findViewById(R.id.productThumbnail), "blue-mussel-offer.png") }
        screen(activity.window.decorView, "result")
        thumbnail.performClick()
        val viewer = ShadowDialog.getLatestDialog()
        waitFor("the viewer") { shows(viewer.findViewById(R.id.imageView), "blue-mussel-1.png") }
        screen(viewer.window!!.decorView, "viewer")
        // Both identifications are stored; the set comparison assumes no order.
        assertEquals(setOf("Great scallop", "Blue mussel"), runBlocking { repository.getAllSeashells() }.map { it.productName }.toSet())
    }

    @Test
    fun serverErrorShowsErrorDialogThenGoesBack() {
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A response length of -1 sends the 500 with no body.
        failing.createContext("/seashell/query") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        stopServer = { failing.stop(0) }
        val activity = startApp(failing.address.port).get()

        pickPhoto(activity, R.id.photoBtn, Color.rgb(0x2B, 0x3A, 0x55))
        waitFor("the error dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.errorMessage) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The app puts its own wording before the failure detail, so only the start is compared.
        assertTrue(dialog.findViewById<TextView>(R.id.errorMessage).text.startsWith("Failed to load data: API call failed"))
        dialog.findViewById<View>(R.id.okButton).performClick()
        waitFor("home again") { destination(activity) == R.id.homeFragment }
    }

    @Test
    fun aLoadingScreenRecreatedDuringTheRequestSendsNoSecond() {
        val requests = AtomicInteger()
        val answer = CountDownLatch(1)
        val slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Handlers block on the latch. With the default single dispatcher thread, a second request
        // would wait unseen, so a pool lets any duplicate reach the counter.
        slow.executor = Executors.newCachedThreadPool()
        slow.createContext("/seashell/query") { requests.incrementAndGet(); answer.await(); it.sendResponseHeaders(500, -1); it.close() }
        slow.start()
        // Releasing the latch first frees a blocked handler thread before the server stops.
        stopServer = { answer.countDown(); slow.stop(0) }
        val controller = startApp(slow.address.port)

        pickPhoto(controller.get(), R.id.photoBtn, Color.rgb(0x2B, 0x3A, 0x55))
        waitFor("the request") { requests.get() == 1 }
        // Recreation rebuilds the activity and its loading screen while the first request is still
        // held open.
        controller.recreate()
        waitFor("the loading screen again") { destination(controller.get()) == R.id.loadingFragment }
        // Real time for a possible second request from a background thread to reach the server
        // before the count is checked.
        Thread.sleep(500)
        idle(1)
        assertEquals(1, requests.get())
        // Only now does the held request answer, with a 500, which ends in the error dialog.
        answer.countDown()
        waitFor("the error dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.errorMessage) != null }
    }

    @Test
    fun aNullNameInTheAnswerReadsAsNoMatch() {
        APIKeyHelper.config()
        // Encrypted with the key from the system property set in key(), the same property the
        // server construction reads.
        val answer = IdentifyServer(0).encrypt("""{"error_code":0,"error_message":"","data":{"product_name":null}}""")
        assertEquals("", DNConverter.convert(answer)?.productName)
    }

    /** Starts the app as a free user who did the onboarding, and closes the paywall an app open may show. */
    private fun startApp(port: Int): ActivityController<MainActivity> {
        System.setProperty("seashell.api.url", "http://localhost:$port/")
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the splash sees the onboarding as finished.
        app.getSharedPreferences("onBoarding", Context.MODE_PRIVATE).edit().putBoolean("Finished", true).commit()
        runBlocking { UserPreferences(app).setPremiumUser(false) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Five seconds of looper time let the splash pass and the opening paywall appear if it
        // will.
        idle(5)
        if (destination(activity) == R.id.iapFragment) {
            activity.findViewById<View>(R.id.backBtn).performClick()
        }
        waitFor("home") { destination(activity) == R.id.homeFragment }
        return controller
    }

    /** Taps the photo button, hands the picker a picture of one colour as the platform would, then the crop's result. */
    private fun pickPhoto(activity: Activity, button: Int, colour: Int, view: View = activity.findViewById(button)) {
        view.performClick()
        // The tap launches the picker only once the button's click work has run on the looper.
        waitFor("the photo picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "picked.png")
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the picker with a file Uri, as the platform would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Handling the picker result starts the crop screen at once, so its intent is next in the
        // queue.
        val crop = shadowOf(activity).nextStartedActivityForResult
        // UCropActivity crops and sets its result during onCreate, so setup() alone yields the
        // resultCode and resultIntent.
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        shadowOf(activity).receiveResult(crop.intent, cropper.resultCode, cropper.resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the middle of what [view] shows has the colour of the stand-in's [picture]. */
    private fun shows(view: ImageView, picture: String) = view.drawable?.toBitmap(9, 9)?.getPixel(4, 4) ==
        BitmapFactory.decodeStream(IdentifyServer::class.java.getResourceAsStream(picture)).getPixel(48, 48)

    /**
     * The outer host holds the bottom-bar screen as its primary navigation fragment, and that
     * screen nests a second NavHostFragment under the same container id. The result is null when
     * either is absent, such as before the bar shows.
     */
    private fun destination(activity: MainActivity): Int? {
        val outer = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val bar = outer.childFragmentManager.primaryNavigationFragment ?: return null
        val inner = bar.childFragmentManager.findFragmentById(R.id.fragmentContainerView) as? NavHostFragment
        return inner?.navController?.currentDestination?.id
    }

    /**
     * Advances only the paused main looper's clock; it does not wait for other threads.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Runs up to 200 rounds of 100 ms looper time plus a 20 ms real sleep. That gives about 20 s
     * of looper time and 4 s of wall time before failing with the label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("never came: $what")
    }
}
