/*
 * Hosts the bottom navigation bar around a nested NavHostFragment and runs the add-photo flow from
 * the centre button. Tapping the button shows a dialog that either opens the camera screen or
 * checks premium status and then opens the system photo picker or the paywall. A picked image is
 * copied to external storage and passed, with a timestamped destination file, to uCrop through a
 * custom result contract. The cropped file is stored in AppMemory and the nested controller moves
 * to the loading screen. A destination listener hides the bar everywhere except the four tab
 * destinations, and a paywall LiveData can reopen the picker after a delay.
 */
package com.torterel.seashellid.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.databinding.FragmentBottomBarBinding
import com.torterel.seashellid.ui.iap.PaywallViewModel
import com.torterel.seashellid.utils.FileManager
import com.torterel.seashellid.utils.ads.AdHelper
import com.torterel.seashellid.utils.ads.AdSharedViewModel
import com.torterel.seashellid.utils.dialog.DialogManager
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BottomBarFragment : Hilt_BottomBarFragment() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentBottomBarBinding

    /**
     * Scoped to the activity, so the paywall screen and this fragment read and write the same
     * popPickImgLiveData and iapCompleted.
     */
    private val iapViewModel: PaywallViewModel by activityViewModels()
    private val adSharedViewModel: AdSharedViewModel by activityViewModels()

    @Inject
    lateinit var adHelper: AdHelper

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment reaches STARTED.
     */
    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the photo picker.
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                Log.d("PhotoPicker", "Selected URI: ${AppMemory.currentImagePath}")

                // A null result from the copy still overwrites currentImagePath, so an earlier
                // path is never kept after a failed copy.
                val pathExternalDir =
                    FileManager.saveImageToExternalDir(uri, requireContext(), "jpg")
                        ?.path ?: ""

                AppMemory.currentImagePath = pathExternalDir
                Log.d("PhotoPicker", "Selected pathExternalDir: ${pathExternalDir}")

                // The pattern is day_month_year_hourminutesecond, so two crops started within the
                // same second get the same file name.
                val timestamp =
                    SimpleDateFormat("dd_MM_yyyy_HHmmss", Locale.getDefault()).format(Date())

                val cropUri = Uri.fromFile(File(FileManager.directory, "CROP_$timestamp.jpg"))
                // The crop source is the original picker URI, not the copied file; index 0 is the
                // source and index 1 the destination, matching createIntent.
                cropImageResult.launch(listOf(uri, cropUri))
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    /**
     * Maps a source and destination URI pair to the cropped URI, and uses Uri.EMPTY rather than
     * null when nothing comes back.
     */
    private val uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
        override fun createIntent(context: Context, input: List<Uri>): Intent {
            val sourceUri = input[0]
            val destinationUri = input[1]
            // The 5:5 ratio forces a square crop, and the output is capped at 800 by 800 pixels.
            return UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(5f, 5f)
                .withMaxResultSize(800, 800)
                .getIntent(context)
        }

        // resultCode is not checked; UCrop.getOutput returns null when the intent has no output,
        // and that also becomes Uri.EMPTY.
        override fun parseResult(resultCode: Int, intent: Intent?): Uri {
            if (intent != null) {
                return UCrop.getOutput(intent) ?: Uri.EMPTY
            }
            return Uri.EMPTY
        }
    }

    private val cropImageResult = registerForActivityResult(uCropContract) { cropUri ->
        // Handle the cropped URI
        if (cropUri == Uri.EMPTY) {
            // No cropped image was returned
            return@registerForActivityResult
        }
        Log.d("CropImage", "Crop image result: $cropUri")
        val cropImagePath = cropUri.toString()
        // The File uses the URI path, while currentCapturedImagePath keeps the full URI string
        // including its scheme.
        AppMemory.userImageFile = File(cropUri.path ?: "")
        AppMemory.currentCapturedImagePath = cropImagePath

        // Safe casts and calls mean a missing nested host skips navigation instead of crashing.
        val hostFragment: Fragment? =
            childFragmentManager.findFragmentById(R.id.fragmentContainerView)
        val navHostFragment = hostFragment as? NavHostFragment
        val navController = navHostFragment?.navController
        navController?.navigate(R.id.action_global_loadingFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupUI runs before the view is returned, so the nested NavHostFragment must be findable
        // right after inflation or the !! in setupUI throws.
        binding = FragmentBottomBarBinding.inflate(layoutInflater)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        val hostFragment: Fragment? =
            childFragmentManager.findFragmentById(R.id.fragmentContainerView)
        val navHostFragment = hostFragment as? NavHostFragment
        val navController = navHostFragment?.navController

        // setupWithNavController installs its own item listener, and the listener set next
        // replaces it; only the destination syncing of the menu is left from the first call.
        binding.bottomNavigationView.setupWithNavController(navController!!)
        binding.bottomNavigationView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                // Home pops back to the existing home entry and keeps it on the stack, rather than
                // pushing a new copy.
                R.id.homeFragment -> {
                    if (navController.currentDestination?.id != R.id.homeFragment) {
                        navController.popBackStack(R.id.homeFragment, false)
                    }
                    true
                }

                // Other tabs are pushed onto the stack, and reselecting the current tab does
                // nothing; returning true marks the item as selected.
                R.id.collectionFragment, R.id.wallpaperFragment, R.id.settingFragment -> {
                    if (navController.currentDestination?.id != menuItem.itemId) {
                        navController.navigate(menuItem.itemId)
                    }
                    true
                }

                else -> false
            }
        }
        // Only the four tab destinations show the bar, button and background; every other
        // destination hides all three.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.homeFragment, R.id.collectionFragment, R.id.wallpaperFragment -> {

                    showBottomNavigationBar(true)
                }

                R.id.settingFragment -> {
                    showBottomNavigationBar(true)
                }

                else -> {
                    showBottomNavigationBar(false)
                }
            }
        }
        // A null tint list keeps the menu icons' own colours instead of tinting them.
        binding.bottomNavigationView.itemIconTintList = null

        // Null and false are ignored; on true the picker opens after one second and the value is
        // reset to false so the same emission does not open it again.
        iapViewModel.popPickImgLiveData.observe(this) {
            if (it != null) {
                if (it) {
                    lifecycleScope.launch {
                        delay(1000)
                        pickMedia.launch(
                            PickVisualMediaRequest(
                                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                        iapViewModel.popPickImgLiveData.value = false
                    }
                }
            }
        }
        // Captured by the click listener as the time of the last accepted tap: a tap at 1000 ms
        // sets it to 1000, a tap at 1150 ms is dropped, and a tap at 1250 ms is accepted.
        var lastTime = 0L

        binding.addBtn.setOnClickListener {
            if (SystemClock.uptimeMillis() <= lastTime + 200) // ignore repeated clicks within 200 ms
                return@setOnClickListener
            lastTime = SystemClock.uptimeMillis()
            // The button shrinks over 100 ms, and the dialog opens only when the shrink ends,
            // while a second 100 ms animation restores the size.
            binding.addBtn.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    binding.addBtn.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                    // The first callback moves the nested controller to the camera screen, and the
                    // second runs the premium check that leads to the picker or the paywall.
                    DialogManager.showAddDialog(requireContext(), 80, {
                        requireActivity().findNavController(R.id.fragmentContainerView)
                        AppMemory.showContinueWithAds = true
                        navHostFragment?.navController?.navigate(R.id.action_global_cameraFragment)
                    }, {
                        AppMemory.showContinueWithAds = true

                        checkIAPStatus()
                        AppMemory.clickedIdByPhoto = true

                    })
                }
                .start()
        }
    }

    // Function to show or hide the bottom navigation bar
    private fun showBottomNavigationBar(show: Boolean) {
        // GONE also frees the layout space, so the nested content can fill the screen when the bar
        // is hidden.
        if (!show) {
            // Hide the bottom navigation bar
            binding.bottomNavigationView.visibility = View.GONE
            binding.addBtn.visibility = View.GONE
            binding.backgroundBottombar.visibility = View.GONE


        } else {
            // Show the bottom navigation bar
            binding.bottomNavigationView.visibility = View.VISIBLE
            binding.addBtn.visibility = View.VISIBLE
            binding.backgroundBottombar.visibility = View.VISIBLE
        }
    }

    private fun checkIAPStatus() {
        val userPreferences = UserPreferences(requireContext())
        lifecycleScope.launch {
            // Only the first emitted value is acted on; cancel() then ends the launched coroutine,
            // which stops collect.
            userPreferences.isPremiumUserFlow().collect { isPremium ->

                if (!isPremium) {
                    // Free users reach the picker only when iapCompleted is true; otherwise they
                    // are sent to the paywall, and the !! throws if the LiveData was never set.
                    if (iapViewModel.iapCompleted.value!!) {
                        pickMedia.launch(
                            PickVisualMediaRequest(
                                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    } else {
                        val hostFragment: Fragment? =
                            childFragmentManager.findFragmentById(R.id.fragmentContainerView)
                        val navHostFragment = hostFragment as? NavHostFragment
                        val navController = navHostFragment?.navController
                        navController?.navigate(R.id.action_global_iapFragment)
                    }
                } else {
                    pickMedia.launch(
                        PickVisualMediaRequest(
                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }

                cancel()
            }
        }
    }

    // Function to check premium status and navigate accordingly
    private fun checkPremiumAndNavigate() {
        val userPreferences = UserPreferences(requireContext())
        lifecycleScope.launch {
            // The first premium value picks the route: premium users go to the loading screen and
            // free users go to the paywall.
            userPreferences.isPremiumUserFlow().collect { isPremium ->
                val hostFragment: Fragment? =
                    childFragmentManager.findFragmentById(R.id.fragmentContainerView)
                val navHostFragment = hostFragment as? NavHostFragment
                val navController = navHostFragment?.navController

                if (isPremium) {
                    // Premium user - go to the loading screen
                    navController?.navigate(R.id.action_global_loadingFragment)
                } else {
                    // Free user - show paywall
                    navController?.navigate(R.id.action_global_iapFragment)
                }
                cancel() // collect never ends on its own
            }
        }
    }
}
