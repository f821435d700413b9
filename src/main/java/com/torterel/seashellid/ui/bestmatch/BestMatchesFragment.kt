/*
 * Shows the result of a seashell identification: its thumbnail and extra images, the product name,
 * a price range from market offers, and a taxonomy card. It also offers buttons to go back, search
 * eBay or Amazon, and save the shell to the collection. All content comes from the activity-scoped
 * IdentifyViewModel's seashellLiveData: setupAdapters and setupUI read its current value once,
 * while observeViewModel keeps the name, images, price and taxonomy in step with later values. The
 * collection, eBay and save actions read AppMemory.currentSeashell and AppMemory.currentImagePath
 * instead of the LiveData. Every button uses the same pattern: it ignores taps within CLICK_DELAY
 * of the last accepted one, then plays a shrink-and-restore animation before acting.
 */
package com.torterel.seashellid.ui.bestmatch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentBestMatchesBinding
import com.torterel.seashellid.ui.collection_dialog.CollectionDialogFragment
import com.torterel.seashellid.ui.loading.IdentifyViewModel
import com.torterel.seashellid.utils.FileManager
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import com.torterel.seashellid.utils.dialog.DialogManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

// Minimum time in milliseconds between two accepted clicks on a button
private const val CLICK_DELAY = 200L

@AndroidEntryPoint
class BestMatchesFragment : Hilt_BestMatchesFragment() {
    /**
     * Scoped to the activity through activityViewModels, so this fragment sees the same
     * seashellLiveData as other fragments of that activity.
     */
    private val identifyViewModel: IdentifyViewModel by activityViewModels()
    /**
     * Assigned in setupAdapters from the LiveData value at that moment; the observers below never
     * replace or refresh it.
     */
    private lateinit var marketAdapter: MarketAdapter
    private lateinit var imagesPagerAdapter: ImagesPagerAdapter
    /**
     * Reassigned to a new CollectionDialogFragment on each accepted add-to-collection tap, so it
     * is uninitialized until the first one.
     */
    lateinit var dialog: CollectionDialogFragment


    /**
     * Supplies the view binding that the superclass exposes as binding; attachToParent is false
     * because the fragment machinery attaches the returned root itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBestMatchesBinding {
        return FragmentBestMatchesBinding.inflate(inflater, container, false)
    }

    /**
     * The order matters: setupAdapters assigns the lateinit adapters before observeViewModel
     * registers callbacks that read imagesPagerAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapters()
        observeViewModel()
        setupUI()
    }

    /**
     * Prepares the image pager and the horizontal market-offers list, and hides the offers section
     * when there are no products.
     */
    private fun setupAdapters() {
        // Initialize ImagesPagerAdapter
        imagesPagerAdapter = ImagesPagerAdapter(emptyList())
        binding.inlineImagesViewPager.adapter = imagesPagerAdapter

        // Initialize Adapter with the current market products
        binding.marketOffersRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Null when the LiveData has no value yet or the value has no products; either case gives
        // an empty list and hides the offers views.
        val immersiveProducts = identifyViewModel.seashellLiveData.value?.immersiveProducts
        // A tap on an offer opens a web search for that offer's title, which Uri.encode makes safe
        // for a query string.
        marketAdapter = MarketAdapter(immersiveProducts ?: emptyList()) { offer ->
            val searchUrl = "https://www.google.com/search?q=" + Uri.encode(offer.title)
            openUrl(searchUrl)
        }
        binding.marketOffersRecyclerView.adapter = marketAdapter
        // Show market offers only when products are available
        if (!immersiveProducts.isNullOrEmpty()) {
            binding.marketOffersRecyclerView.visibility = View.VISIBLE
        } else {
            // tvMarketOffers is hidden only here; the visible branch leaves its visibility as set
            // in the layout.
            binding.marketOffersRecyclerView.visibility = View.GONE
            binding.tvMarketOffers.visibility = View.GONE
        }

    }

    /**
     * Registers two observers on the same LiveData, one for the images, name and price and one for
     * the taxonomy card. Both run on every emission while the view lifecycle is active.
     */
    private fun observeViewModel() {
        identifyViewModel.seashellLiveData.observe(viewLifecycleOwner) { seashell ->
            // Null values are skipped
            if (seashell == null) return@observe
            seashell.let {
                // Update inline images dynamically
                val imageUrls = it.inlineImages.mapNotNull { image -> image.thumbnail }.drop(1)
                imagesPagerAdapter.updateData(imageUrls)
                // Replaced on every emission so a tap opens the viewer on the current list,
                // starting at the tapped position.
                imagesPagerAdapter.onItemClick = { position ->
                    DialogManager.viewImages(requireContext(), imageUrls, position)
                }

                // Update product details
                binding.productName.text = it.productName


                // Prices come from each product's extractedPrice. For example, [12.5, 30.0, 18.0]
                // gives "$12.5 - $30.0", and a single product at 9.99 gives "$9.99 - $9.99".
                if (it.immersiveProducts.isNotEmpty()) {
                    val prices: List<Double> = it.immersiveProducts.map { it.extractedPrice }
                    val min: Double? = prices.minOrNull()
                    val max: Double? = prices.maxOrNull()
                    val refPrice = if (min != null && max != null) {
                        "$" + min + " - " + "$" + max
                    } else {
                        ""
                    }
                    binding.price.text = refPrice
                } else {
                    // Once hidden, the price views are not made visible again by a later emission
                    // that has products.
                    binding.price.visibility = View.GONE
                    binding.tvRefPrice.visibility = View.GONE
                }
            }
        }

        // Observe metadata and update the specification card
        identifyViewModel.seashellLiveData.observe(viewLifecycleOwner) { seashellEntity ->
            seashellEntity?.metaData?.let { scientificClass ->

                binding.apply {
                    // Each taxonomy rank follows the same rule: its text is set, and its row is
                    // shown only when the value is neither null nor empty.
                    tvKingdom.text = scientificClass.kingdom
                    KingdomLine.visibility =
                        if (scientificClass.kingdom.isNullOrEmpty()) View.GONE else View.VISIBLE

                    tvPhylum.text = scientificClass.phylum
                    phylumLine.visibility =
                        if (scientificClass.phylum.isNullOrEmpty()) View.GONE else View.VISIBLE


                    tvClass.text = scientificClass.classX
                    ClassLine.visibility =
                        if (scientificClass.classX.isNullOrEmpty()) View.GONE else View.VISIBLE

                    tvSubclass.text = scientificClass.subclass
                    SubclassLine.visibility =
                        if (scientificClass.subclass.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvOrder.text = scientificClass.order
                    OrderLine.visibility =
                        if (scientificClass.order.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvGenus.text = scientificClass.genus
                    GenusLine.visibility =
                        if (scientificClass.genus.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvSpecies.text = scientificClass.species
                    SpeciesLine.visibility =
                        if (scientificClass.species.isNullOrEmpty()) View.GONE else View.VISIBLE

                    // The card stays visible if at least one rank has text. For example, only
                    // genus set still shows the card with just the genus row.
                    if (
                        !scientificClass.kingdom.isNullOrEmpty() ||
                        !scientificClass.phylum.isNullOrEmpty() ||
                        !scientificClass.classX.isNullOrEmpty() ||
                        !scientificClass.subclass.isNullOrEmpty() ||
                        !scientificClass.order.isNullOrEmpty() ||
                        !scientificClass.genus.isNullOrEmpty() ||
                        !scientificClass.species.isNullOrEmpty()
                    ) {
                        binding.specificationCard.visibility = View.VISIBLE
                        binding.tvSpeci.visibility = View.GONE
                    } else {
                        binding.specificationCard.visibility = View.GONE
                        binding.tvSpeci.visibility = View.GONE
                    }
                }
            } ?: run {
                binding.specificationCard.visibility = View.GONE
            }
        }
    }

    /**
     * Loads the main thumbnail and wires the click listeners. It reads the LiveData value once, so
     * a later emission does not change the main thumbnail.
     */
    private fun setupUI() {
        // Load the first inline thumbnail
        val imgList = identifyViewModel.seashellLiveData.value?.inlineImages?.map { it.thumbnail }
        // Uses map rather than mapNotNull, so this is the first image's thumbnail even when that
        // value is null.
        val thumbnail = imgList?.firstOrNull()
        // The viewer opens at position 0 only when the first thumbnail exists; otherwise the tap
        // does nothing.
        binding.seashellThumbnail.setOnClickListener {
            thumbnail?.let {
                DialogManager.viewImages(requireContext(), imgList, 0)
            }
        }
        // Falls back to the error drawable when there is no thumbnail.
        Glide.with(requireContext())
            .load(thumbnail ?: R.drawable.error_image)
            .into(binding.seashellThumbnail)

        //Buttons
        var lastBackToCameraClickTime = 0L

        binding.BackToCameraBtn.setOnClickListener {

            val now = SystemClock.uptimeMillis()
            // The check uses <=, so a tap exactly CLICK_DELAY after the last accepted one is still
            // ignored. For example, after an accepted tap at 1000 ms, a tap at 1200 is dropped and
            // one at 1201 is accepted.
            if (now <= lastBackToCameraClickTime + CLICK_DELAY) {
                return@setOnClickListener
            }

            // Update the last click time
            lastBackToCameraClickTime = now

            // The action runs in withEndAction, so it fires only after the 100 ms shrink ends, at
            // the same time as the 100 ms restore starts.
            it.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    // Popping bestMatchesFragment inclusively removes this screen from the back
                    // stack, so Back from the camera does not return here.
                    findNavController().navigateWithAnimation(
                        R.id.action_bestMatchesFragment_to_cameraFragment,
                        popUpTo = R.id.bestMatchesFragment,
                        inclusive = true
                    )
                }.start()
        }


        // Add throttled listener for BackButton
        var lastBackClickTime: Long = 0
        // Back navigation depends on where this screen was reached from, read from the previous
        // back-stack entry.
        binding.backButton.setOnClickListener {
            val currentTime = SystemClock.uptimeMillis()
            if (currentTime <= lastBackClickTime + CLICK_DELAY) {
                return@setOnClickListener
            }
            lastBackClickTime = currentTime

            // Animate the back button
            it.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    val navController = findNavController()
                    val previousBackStackId =
                        navController.previousBackStackEntry?.destination?.id
                    when (previousBackStackId) {
                        // From the camera or purchase screen, Back goes to home and removes this
                        // screen, instead of returning to those screens.
                        R.id.cameraFragment, R.id.iapFragment -> {
                            // Coming from the camera or purchase screen, go to homeFragment
                            navController.navigateWithAnimation(
                                R.id.action_bestMatchesFragment_to_homeFragment,
                                popUpTo = R.id.bestMatchesFragment,
                                inclusive = true
                            )
                        }

                        else -> {
                            // Default behavior, go back to the previous screen
                            navController.navigateUp()
                        }
                    }
                }.start()


        }
        var lastEbayClickTime: Long = 0
        // Builds an eBay search URL from AppMemory.currentSeashell's encoded product name, not
        // from the LiveData value.
        binding.eBayDialogBtn.setOnClickListener {
            val currentTime = SystemClock.uptimeMillis()
            if (currentTime <= lastEbayClickTime + CLICK_DELAY) {
                return@setOnClickListener
            }
            lastEbayClickTime = currentTime

            // Animate the button
            it.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    DialogManager.viewOnEbay(
                        context = requireContext(),
                        url = "https://www.ebay.com/sch/${Uri.encode(AppMemory.currentSeashell.productName)}"
                    )
                }.start()

        }
        var lastViewAllListingsClickTime: Long = 0
        // Opens a fixed Amazon search URL that does not depend on the identified seashell.
        binding.viewAllListings.setOnClickListener {
            val currentTime = SystemClock.uptimeMillis()
            if (currentTime <= lastViewAllListingsClickTime + CLICK_DELAY) {
                return@setOnClickListener
            }
            lastViewAllListingsClickTime = currentTime

            // Animate the button
            it.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    openUrl("https://www.amazon.com/s?k=sea+shell&crid=2BCWB302WKR1S&sprefix=sea+shel%2Caps%2C771&ref=nb_sb_noss_2")
                }.start()
        }
        // Add throttled listener for AddToCollectionBtn
        var lastAddToCollectionClickTime: Long = 0
        // Saves the current seashell with its image path through the view model, then shows the
        // collection dialog.
        binding.addToCollectionBtn.setOnClickListener {
            val currentTime = SystemClock.uptimeMillis()
            if (currentTime <= lastAddToCollectionClickTime + CLICK_DELAY) {
                return@setOnClickListener
            }
            lastAddToCollectionClickTime = currentTime

            // Animate the button
            it.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    // Rename image file if not already renamed
                    if (!File(AppMemory.currentImagePath).name.startsWith("collection_")) {
                        FileManager.renameImageFile(
                            requireContext(),
                            AppMemory.currentImagePath,
                            "collection_"
                        )
                    }

                    // Insert the seashell into the database and show dialog
                    AppMemory.currentSeashell.imagePath = AppMemory.currentImagePath
                    Log.d("Image", "Current shells: " + AppMemory.currentSeashell)
                    identifyViewModel.insertSeashellToDatabase(AppMemory.currentSeashell)
                    dialog = CollectionDialogFragment()
                    // Uses parentFragmentManager, so the dialog belongs to the same manager as
                    // this fragment.
                    dialog.show(parentFragmentManager, "tag")
                }.start()
        }
        var lastYesClickTime: Long = 0
        // Yes and No currently do the same thing: each only hides the isThis prompt.
        binding.yesBtn.setOnClickListener {
            val currentTime = SystemClock.uptimeMillis()
            if (currentTime <= lastYesClickTime + CLICK_DELAY) {
                return@setOnClickListener
            }
            lastYesClickTime = currentTime
            it.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    binding.isThis.visibility = View.GONE
                }.start()
        }

        var lastNoClickTime: Long = 0
        binding.noBtn.setOnClickListener {
            val currentTime = SystemClock.uptimeMillis()
            if (currentTime <= lastNoClickTime + CLICK_DELAY) {
                return@setOnClickListener
            }
            lastNoClickTime = currentTime
            it.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    binding.isThis.visibility = View.GONE
                }.start()
        }


    }

    /**
     * Delegates to any app that handles ACTION_VIEW for the URI. startActivity throws
     * ActivityNotFoundException when no installed app can handle it.
     */
    private fun openUrl(url: String) {
        // Open the URL in a browser
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
