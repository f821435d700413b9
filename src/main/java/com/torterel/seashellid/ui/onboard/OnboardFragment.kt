/*
 * Runs a four-page onboarding pager that moves forward only through the continue button, because
 * swiping is turned off. Each press before the last page advances one page. Arriving on page index
 * 3 asks InAppReview to show a review prompt, and a reported success sets AppMemory.inAppReviewed.
 * A press on page 3 navigates to the bottom bar screen and then stores a Finished flag in the
 * onBoarding shared preferences.
 */
package com.torterel.seashellid.ui.onboard

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentOnboardBinding
import com.torterel.seashellid.utils.action.animation.AnimationType
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import com.torterel.seashellid.utils.inappreview.InAppReview
import com.torterel.seashellid.utils.inappreview.inAppReviewListenr
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardFragment : Hilt_OnboardFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FragmentOnboardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup ViewPager with Adapter
        binding.viewPager.adapter = OnboardingAdapter(this)
        // Keeps the neighbouring page created, so the next page's video is already set up when the
        // button moves to it.
        binding.viewPager.offscreenPageLimit = 1
        // Swiping is disabled, so page changes come from the continue button handler below.
        binding.viewPager.isUserInputEnabled = false
        binding.dotsIndicator.setViewPager2(binding.viewPager)

        binding.continueButton.setOnClickListener {
            // 3 is the last index of the adapter's four pages: on pages 0 to 2 a press advances
            // (for example 2 becomes 3), and on page 3 it leaves onboarding.
            if (binding.viewPager.currentItem < 3) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                // Receives the new index, so the review prompt appears on arrival at page 3, not
                // when leaving it.
                showRateApp(binding.viewPager.currentItem)
            } else {
                // Navigate to the next fragment
                findNavController().navigateWithAnimation(R.id.action_onboardFragment_to_bottomBarFragment, animationType = AnimationType.UP_DOWN)
                // Reached only from the last page, so leaving onboarding any other way never sets
                // the flag.
                onBoardingFinished()
            }
        }
    }

    private fun showRateApp(currentItem: Int) {
        // Any other index does nothing.
        if (currentItem ==3) {
            InAppReview.showReviewApp(requireActivity(), object : inAppReviewListenr {
                override fun onReviewSuccess() {
                    // Only onReviewSuccess is overridden, so the flag is set only when the review
                    // flow reports success.
                    AppMemory.inAppReviewed = true
                    Log.d("reviewed", "review success")
                }

            })
        }

    }

    private fun onBoardingFinished() {
        val sharedPreferences = requireActivity().getSharedPreferences("onBoarding", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("Finished", true)
        // apply writes to disk asynchronously, so the click handler does not wait for the write.
        editor.apply()
    }

}
