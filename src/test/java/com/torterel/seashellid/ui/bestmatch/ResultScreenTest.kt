/*
 * MainActivity is brought up on home as a returning user, and then a Seashell is handed to
 * BestMatchesFragment the way the app's callers do it: through AppMemory and IdentifyViewModel,
 * followed by navigation from HomeFragment. Room and DataStore answer on their own threads, so
 * idle() mixes short real sleeps with steps of the main looper. find() searches nested fragment
 * managers to reach fragments inside navigation hosts. The assertions read BestMatchesFragment's
 * binding, the dialogs Robolectric recorded, the activities the app started and the repository's
 * stored rows.
 */
package com.torterel.seashellid.ui.bestmatch

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.ui.collection_dialog.CollectionDialogFragment
import com.torterel.seashellid.ui.home.HomeFragment
import com.torterel.seashellid.ui.loading.IdentifyViewModel
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    private lateinit var activity: MainActivity

    /**
     * The two prices are given highest first (30.0, then 12.5), and the screen is expected to show
     * the range lowest first. The ampersand and spaces in the first title feed the URL-encoding
     * test. No phylum is set, so its line should hide.
     */
    private val whelk = Seashell(
        id = "id-whelk", productName = "Lightning Whelk", createdAt = Date(), lastViewed = Date(),
        immersiveProducts = listOf(
            Seashell.ImmersiveProduct(extractedPrice = 30.0, title = "Whelk & Conch shell"),
            Seashell.ImmersiveProduct(extractedPrice = 12.5, title = "Small whelk")
        ),
        metaData = Seashell.MetaData(kingdom = "Animalia", genus = "Sinistrofulgur")
    )

    /**
     * The onboarding flag and two open-count increments take the launch past onboarding and the
     * start paywall. AppMemory lives outside the activity, so it is set before the activity is
     * built.
     */
    @Before
    fun openHome() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("onBoarding", Context.MODE_PRIVATE).edit().putBoolean("Finished", true).commit()
        // A later app open whose start paywall was already seen: home shows without a paywall.
        runBlocking { repeat(2) { UserPreferences(app).incrementAppOpenCount() } }
        AppMemory.isFirstOpen = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 3000 ms is long enough for the splash delay to pass and home to appear.
        idle(3000)
    }

    /**
     * The default of 600 ms gives six rounds. Each round is a real 50 ms sleep and then 100 ms of
     * main-looper time, so work that background threads post back gets run.
     */
    private fun idle(ms: Long = 600) = repeat((ms / 100).toInt()) {
        Thread.sleep(50) // lets Room and DataStore finish on their own threads
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /**
     * The search is depth first through each fragment and its child manager. It returns the first
     * instance of c or null, and result() then fails on null.
     */
    private fun <T> find(c: Class<T>, fm: FragmentManager = activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (c.isInstance(it)) c.cast(it) else find(c, it.childFragmentManager) }

    private fun result() = find(BestMatchesFragment::class.java)!!.binding

    private fun click(v: View) {
        v.performClick()
        idle()
    }

    private fun RecyclerView.clickRow(i: Int) = click(findViewHolderForAdapterPosition(i)!!.itemView)

    /** What the history list and the loading screen do with a stored seashell. */
    private fun open(shell: Seashell) {
        AppMemory.currentSeashell = shell
        // The same shell goes into AppMemory and the view model's LiveData before navigate(), so
        // both are in place when the result view is created.
        ViewModelProvider(activity)[IdentifyViewModel::class.java].seashellLiveData.value = shell
        find(HomeFragment::class.java)!!.findNavController().navigate(R.id.action_homeFragment_to_bestMatchesFragment)
        idle()
    }

    @Test
    fun storedSeashellShowsNamePriceRangeAndTaxonomy() {
        runBlocking { activity.repo.insertSeashell(whelk) }
        // Reading the shell back through getRecentSeashells puts the stored and converted copy on
        // screen, not the in-memory object.
        open(runBlocking { activity.repo.getRecentSeashells(1) }.single())
        val b = result()
        assertEquals("Lightning Whelk", b.productName.text.toString())
        // The range runs from the lowest extracted price to the highest: 12.5, then 30.0.
        assertEquals("$12.5 - $30.0", b.price.text.toString())
        assertEquals("Animalia", b.tvKingdom.text.toString())
        assertEquals("Sinistrofulgur", b.tvGenus.text.toString())
        assertEquals(View.GONE, b.phylumLine.visibility)
        assertEquals(View.VISIBLE, b.specificationCard.visibility)
        assertEquals(2, b.marketOffersRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun sampleCardOpensTheSampleResult() {
        val pager = find(HomeFragment::class.java)!!.binding.viewPager
        (pager.getChildAt(0) as RecyclerView).clickRow(0)
        val b = result()
        assertEquals("Queen Conch (Aliger gigas)", b.productName.text.toString())
        assertEquals("$12.5 - $24.99", b.price.text.toString())
        assertEquals("Aliger gigas", b.tvSpecies.text.toString())
        // The viewer shows the sample's asset pictures.
        click(b.seashellThumbnail)
        val viewer = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.imageView)
        // The viewer loads its picture asynchronously, so up to 20 more idle rounds are allowed
        // before a drawable is required.
        repeat(20) { if (viewer.drawable == null) idle() }
        assertTrue(viewer.drawable != null)
    }

    @Test
    fun seashellAddedToANewCollectionIsFoundInIt() {
        open(whelk)
        click(result().addToCollectionBtn)
        val sheet = find(CollectionDialogFragment::class.java)!!.requireView()
        click(sheet.findViewById(R.id.btnNewCollection))
        val create = ShadowDialog.getLatestDialog()
        create.findViewById<EditText>(R.id.editText).setText("Reef")
        click(create.findViewById(R.id.SaveCollectionBtn))
        // The longer idles let Room store Reef and let the sheet's list refresh before row 0 is
        // clicked to link the shell.
        idle(1000)
        sheet.findViewById<RecyclerView>(R.id.RvCollectionList).clickRow(0)
        idle(1000)
        val collection = runBlocking { activity.repo.getAllCollectionWithSeashells() }.single()
        assertEquals("Reef", collection.collection.name)
        assertEquals(listOf(whelk.id), collection.items.map { it.id })
        // What the sheet's rows show: the count after the link, not before it.
        assertEquals(1, activity.collectionViewModel.collectionsLiveData.value!!.single().items.size)
    }

    @Test
    fun withoutProductsThePriceAndMarketRowHide() {
        // An empty product list should hide the price and both market-offer views.
        open(whelk.copy(immersiveProducts = emptyList()))
        val b = result()
        assertEquals(View.GONE, b.price.visibility)
        assertEquals(View.GONE, b.tvMarketOffers.visibility)
        assertEquals(View.GONE, b.marketOffersRecyclerView.visibility)
    }

    @Test
    fun searchAndEbayTermsAreUrlEncoded() {
        open(whelk)
        // The app's shadow records every activity that was started. The title is expected with &
        // as %26 and spaces as %20, not as plus signs.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        result().marketOffersRecyclerView.clickRow(0)
        assertEquals("https://www.google.com/search?q=Whelk%20%26%20Conch%20shell", started.nextStartedActivity.dataString)
        click(result().eBayDialogBtn)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnViewOn))
        // The eBay search uses the product name, not a product title.
        assertEquals("https://www.ebay.com/sch/Lightning%20Whelk", started.nextStartedActivity.dataString)
    }

    @Test
    fun addingAgainKeepsTheAlreadyRenamedImage() {
        // The image file sits in the images folder already named with the collection_ prefix.
        // Adding the shell must keep that same file and leave the same path in AppMemory.
        val dir = File(activity.getExternalFilesDir(null), "images").apply { mkdirs() }
        val image = File(dir, "collection_MI_01.jpg").apply { writeText("jpeg") }
        AppMemory.currentImagePath = image.absolutePath
        open(whelk)
        click(result().addToCollectionBtn)
        assertTrue(image.exists())
        assertEquals(image.absolutePath, AppMemory.currentImagePath)
    }
}
