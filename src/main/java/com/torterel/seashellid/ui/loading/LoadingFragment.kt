/*
 * Shows a waiting screen while an identification request runs, then moves the user on once a
 * result arrives. When the view is created it starts an endless scan-bar animation and asks the
 * shared IdentifyViewModel to load the image and call the API. It also shows the captured photo
 * and subscribes to the result and error LiveData. A result triggers a one-time read of the
 * premium flag: non-premium users go to the paywall, and premium users go to the best-matches
 * screen. An error shows a dialog and pops back; the binding and animator exist only between
 * onCreateView and onDestroyView.
 */
package com.torterel.seashellid.ui.loading

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.databinding.FragmentLoadingBinding
import com.torterel.seashellid.ui.iap.PaywallViewModel
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import com.torterel.seashellid.utils.dialog.DialogManager
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view references
     * while its view is gone.
     */
    private var _binding: FragmentLoadingBinding? = null
    /**
     * The non-null assertion makes any access before onCreateView or after onDestroyView throw.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this fragment shares the instance and its stored LiveData values
     * with other fragments of that activity that request it the same way.
     */
    private val viewModel : IdentifyViewModel by activityViewModels ()
    private val iapViewModel by activityViewModels<PaywallViewModel>()
    /**
     * Kept in a field so onDestroyView can stop the infinitely repeating animation.
     */
    private var scanBarAnimator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching because the fragment manager adds the returned root view to
        // the container itself.
        _binding = FragmentLoadingBinding.inflate(inflater, container, false)
        val scanBar = binding.scanBar
        val bckgrDetec = binding.bckgrDetec
        animateScanBar(scanBar, bckgrDetec)
        setupUI()
        setupObserver()
        return binding.root
    }

    fun displayUserImage(imageView: ImageView) {
        // Falls back to the placeholder both when no file was recorded and when the recorded file
        // no longer exists on disk.
        val userImageFile = AppMemory.userImageFile
        if (userImageFile != null && userImageFile.exists()) {
            // Load the user image using Glide
            Glide.with(imageView.context)
                .load(userImageFile)
                .into(imageView)
        } else {
            // Fall back to the default placeholder image
            imageView.setImageResource(R.drawable.homesearch_previewimagestamp)
        }
    }

    /**
     * Runs on every onCreateView, so the image load and API call are issued again whenever the
     * view is rebuilt.
     */
    private fun setupUI() {
        viewModel.loadIdentifyImage()
        viewModel.callAPI()

        // display user captured image from AppMemory
        displayUserImage(binding.detectingStamp)
    }

    private fun setupObserver(){
        // Because the view model outlives this view, observing immediately delivers any value it
        // already holds. Null values are skipped, and the observer is removed when the view is
        // destroyed.
        viewModel.seashellLiveData.observe(viewLifecycleOwner, { data ->
            data?.let {
                Log.d("LoadingFragment", "Received seashells: $it")
                checkIAPStatus()
            }
        })
        // errors handling
        viewModel.errorLiveData.observe(viewLifecycleOwner, { message ->
            message?.let {
                // Null serves as the no-error state, which the dialog callback restores before
                // leaving.
                Log.e("LoadingFragment", "Error: $it")
                // Show an error dialog
                DialogManager.showErrorDialog(requireContext(), "Failed to load data: $it") {
                    // Clear the error before navigating back
                    viewModel.errorLiveData.value = null
                    // Navigate back to previous page
                    findNavController().popBackStack()
                }
            }
        })
    }

    private fun animateScanBar(scanBar: ImageView, logo: MaterialCardView) {
        scanBarAnimator =
            ObjectAnimator.ofFloat(scanBar, "translationY", 0f, 500f).apply {
                duration = 1500L
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE // Repeat forever
                repeatMode = ObjectAnimator.REVERSE // Go back-and-forth
            }
        scanBarAnimator?.start()
    }

    private fun navigateToBestMatchesFragment() {
        // Coming from the camera, popping up to cameraFragment inclusive removes both camera and
        // loading, so Back from best matches skips them. Otherwise only this loading screen is
        // removed.
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.cameraFragment) {
            findNavController().navigateWithAnimation(
                R.id.action_loadingFragment_to_bestMatchesFragment,
                null,
                popUpTo = R.id.cameraFragment,
                inclusive = true
            )
        } else {
            findNavController().navigateWithAnimation(
                R.id.action_loadingFragment_to_bestMatchesFragment,
                null,
                popUpTo = R.id.loadingFragment,
                inclusive = true
            )
        }
    }

    private fun checkIAPStatus() {
        // A new preferences wrapper is created on each call.
        val dataStore = UserPreferences(requireContext())
        lifecycleScope.launch {
            // Without the cancel() on the launch scope after the first value, collection would
            // keep running and could navigate again on later emissions.
            dataStore.isPremiumUserFlow().collect { isPremium ->
                if (!isPremium) {
                    // Uses the same back-stack rule as navigateToBestMatchesFragment, but targets
                    // the paywall.
                    if (findNavController().previousBackStackEntry?.destination?.id == R.id.cameraFragment) {
                        findNavController().navigateWithAnimation(
                            R.id.action_loadingFragment_to_iap2Fragment,
                            null,
                            popUpTo = R.id.cameraFragment,
                            inclusive = true
                        )
                    } else {
                        findNavController().navigateWithAnimation(
                            R.id.action_loadingFragment_to_iap2Fragment,
                            null,
                            popUpTo = R.id.loadingFragment,
                            inclusive = true
                        )
                    }
                } else {
                    navigateToBestMatchesFragment()
                }
                // Only the first premium status is needed
                cancel()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the repeating animator, which would otherwise keep animating the
        // destroyed view's scan bar.
        scanBarAnimator?.cancel()
        _binding = null
    }
}
