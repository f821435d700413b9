/*
 * Shows a subscription paywall with a yearly and a weekly plan, a looping background video, policy
 * links and an optional rewarded-ad way out. Plan prices arrive as product details through
 * LiveData on MainActivity, and the yearly price is also divided into a per-week price. The chosen
 * plan id lives in PaywallViewModel.preniumTypeLiveData. It is set to the yearly id when the view
 * is created and changed by the two plan buttons, and purchase() reads it to start the matching
 * MainActivity subscription flow. The screen closes through the back button, the
 * onPurchaseCompleted callback it installs on MainActivity, or a watched reward ad that marks the
 * IAP as completed.
 */
package com.torterel.seashellid.ui.iap

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentIapBinding
import com.torterel.seashellid.utils.ads.AdSharedViewModel
import com.torterel.seashellid.utils.billing.getFormattedPrice
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Requires MainActivity as its host, because several methods cast activity to it without a check.
 */
@AndroidEntryPoint
class IapFragment : Hilt_IapFragment() {

    /**
     * Set in onCreateView, and every listener and observer below reads it, so none of them may run
     * before that.
     */
    lateinit var binding: FragmentIapBinding


    /**
     * Scoped to the activity, so the plan choice, the ads flag and the IAP state outlive this
     * fragment's view.
     */
    private val viewModel: PaywallViewModel by activityViewModels()
    private val adSharedViewModel: AdSharedViewModel by activityViewModels()
    /**
     * Cached on first use and used only by the reward-ad path; the other handlers call
     * findNavController() directly.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentIapBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The yearly plan id is the default choice and must match one of the ids purchase()
        // switches on, or Continue starts nothing.
        viewModel.preniumTypeLiveData.value = "yearly_sub_3999"
        setupObservers()
        setupUI()

        // An enabled callback with an empty body consumes system back presses while the view
        // exists. The paywall can then only be left by the back button, a completed purchase or
        // the reward ad.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }

    private fun setupUI() {

        viewModel.checkIfAdsShouldBeEnabled()

        (activity as MainActivity).weekLiveData.observe(viewLifecycleOwner) {
            it?.let {

                // When getFormattedPrice returns null, a fixed fallback price is shown instead.
                binding.tv2Btn2.text = (getFormattedPrice(it) ?: "$4.99") + "/week"

            }
        }


        (activity as MainActivity).yearLiveData.observe(viewLifecycleOwner) {
            it?.let { prod ->
                binding.tv2Btn1.text =
                    (getFormattedPrice(prod) ?: "$49.99") + "/year"

                // The per-week text uses the first offer's first pricing phase, and when no micros
                // value is found the text stays as laid out.
                var price =
                    prod.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.priceAmountMicros
                var code =
                    prod.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode
                if (price != null) {
                    perWeekPrice(price, code)
                    binding.tvPerWeek.text = "Just ${perWeekPrice(price, code)} per week!"
                }
            }
        }

        // Continue Button
        // Clicks within 200 ms of the last accepted one are ignored
        var continueClickTime = 0L
        // The purchase starts only after the 100 ms shrink animation ends, inside its end action.
        binding.continueButton.setOnClickListener {
            // For example, after a click accepted at uptime 1000 ms, a click at 1150 is ignored
            // and one at 1201 is accepted.
            if (SystemClock.uptimeMillis() <= continueClickTime + 200) return@setOnClickListener
            continueClickTime = SystemClock.uptimeMillis()
            // Apply the custom scale-down animation
            binding.continueButton.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    // Reset the scale
                    binding.continueButton.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    // Perform the actual purchase
                    purchase()
                }
                .start()
        }

        // Plan selection buttons
        binding.outlineBtn1.setOnClickListener {
            // selectButton only swaps the backgrounds, and the plan id set on the next line is
            // what purchase() actually reads.
            selectButton(true)
            viewModel.preniumTypeLiveData.value = "yearly_sub_3999"
        }

        binding.outlineBtn2.setOnClickListener {
            selectButton(false)
            viewModel.preniumTypeLiveData.value = "weekly_sub_399"
        }

        setupVideo()

        // The ads button starts hidden here, and only the isEnableAdsLiveData observer in
        // setupObservers can show it.
        if (!AppMemory.showContinueWithAds) {
            binding.continueWithAds.setVisibility(View.GONE)
        } else {
            binding.continueWithAds.setVisibility(View.GONE)
        }

        // Policy buttons
        var privacyClickTime = 0L
        binding.privacyPolicy.setOnClickListener {
            // Uses the same 200 ms debounce as Continue, with its own timestamp, so each button is
            // throttled separately.
            if (SystemClock.uptimeMillis() <= privacyClickTime + 200) return@setOnClickListener
            privacyClickTime = SystemClock.uptimeMillis()
            // Apply the custom scale-down animation
            binding.privacyPolicy.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    // Reset the scale
                    binding.privacyPolicy.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    // Open the URL
                    openUrl("https://legal.example/privacy-policy")
                }
                .start()
        }

        var termsClickTime = 0L
        binding.termsAndConditions.setOnClickListener {
            if (SystemClock.uptimeMillis() <= termsClickTime + 200) return@setOnClickListener
            termsClickTime = SystemClock.uptimeMillis()
            // Apply the custom scale-down animation
            binding.termsAndConditions.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    // Reset the scale
                    binding.termsAndConditions.animate().scaleX(1f).scaleY(1f).setDuration(100)
                        .start()

                    // Open the URL
                    openUrl("https://legal.example/terms-of-service")
                }
                .start()
        }

        // Back button
        var backClickTime = 0L
        binding.backBtn.setOnClickListener {
            if (SystemClock.uptimeMillis() <= backClickTime + 200) return@setOnClickListener
            backClickTime = SystemClock.uptimeMillis()
            // Apply the custom scale-down animation
            binding.backBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                // Reset the scale
                binding.backBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                // Handle the back navigation
                val previousFragmentId =
                    findNavController().previousBackStackEntry?.destination?.id
                // If the previous entry is not the camera screen, only this screen is popped.
                // Otherwise everything through cameraFragment is popped inclusively, so the camera
                // screen goes too and the entry below it shows.
                if (previousFragmentId != R.id.cameraFragment) {
                    findNavController().popBackStack()
                } else {
                    findNavController().popBackStack(R.id.cameraFragment, true)
                }
            }
                .start()
        }

    }

    /**
     * Divides the yearly micros by one million and then by 52 weeks, and formats the result in the
     * device locale with the product's currency. For example, 49,990,000 micros in USD gives 49.99
     * / 52 ≈ 0.9613, which HALF_UP shows as $0.96 under a US locale.
     */
    fun perWeekPrice(priceAmountMicros: Long, currencyCode: String?): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            currency = Currency.getInstance(currencyCode)
            roundingMode = RoundingMode.HALF_UP
            maximumFractionDigits = 2 // Default to 2 decimal places
        }

        // Adjust the fraction digits for specific currencies (e.g., VND)
        if (currencyCode == "VND") {
            // VND is printed with no fraction digits, so 1,040,000 VND a year gives exactly 20,000
            // per week.
            formatter.maximumFractionDigits = 0
        }

        val price = priceAmountMicros.toDouble() / 1000000 / 52
        return formatter.format(price)
    }

    private fun setupVideo() {
        // Builds an android.resource URI for the raw video so the VideoView loads it from the app
        // package.
        val path = "android.resource://" + requireContext().packageName + "/" + R.raw.iap_vid
        binding.backgroundVid.setVideoURI(Uri.parse(path))
        // Restarting on completion makes the video loop, and the prepared listener starts the
        // first play.
        binding.backgroundVid.setOnCompletionListener { it.start() }
        binding.backgroundVid.setOnPreparedListener { it.start() }
        // The placeholder stays until the first video frame is drawn, then fades out and is
        // removed. Returning true marks that info event as handled.
        binding.backgroundVid.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.tempBackground.animation = AnimationUtils.loadAnimation(
                    requireContext(), android.R.anim.fade_out
                )
                binding.tempBackground.visibility = View.GONE
                true
            } else {
                false
            }
        }
    }

    /**
     * Only one of the two plan outlines shows the selected background at a time.
     */
    private fun selectButton(isBtn1Selected: Boolean) {
        if (isBtn1Selected) {
            binding.outlineBtn1.setBackgroundResource(R.drawable.iap_selected)
            binding.outlineBtn2.setBackgroundResource(R.drawable.iap_unselected)
        } else {
            binding.outlineBtn1.setBackgroundResource(R.drawable.iap_unselected)
            binding.outlineBtn2.setBackgroundResource(R.drawable.iap_selected)
        }
    }

    /**
     * Assigns MainActivity.onPurchaseCompleted, ties the ads flag to the Continue-with-ads button
     * and sets that button's click handler.
     */
    private fun setupObservers() {


        (activity as MainActivity).onPurchaseCompleted = purchased@{
            // Uses the same back-stack rule as backBtn, so a finished purchase leaves the screen
            // the same way. A paywall already closed has no screen to leave.
            if (!isAdded) return@purchased
            val previousFragmentId = findNavController().previousBackStackEntry?.destination?.id
            if (previousFragmentId != R.id.cameraFragment) {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack(R.id.cameraFragment, true)
            }

        }

        // Shows the ads button only when the view model flag is true and
        // AppMemory.showContinueWithAds is set; a null value leaves the button unchanged.
        viewModel.isEnableAdsLiveData.observe(viewLifecycleOwner) { b ->
            b?.let {
                if (AppMemory.showContinueWithAds) {
                    binding.continueWithAds.setVisibility(if (it) View.VISIBLE else View.GONE)
                }
            }
        }

        // Continue with Ads Button
        var continueWithAdsClickTime = 0L
        binding.continueWithAds.setOnClickListener {
            // Uses the same 200 ms debounce as the other buttons, with its own timestamp.
            if (SystemClock.uptimeMillis() <= continueWithAdsClickTime + 200) return@setOnClickListener
            continueWithAdsClickTime = SystemClock.uptimeMillis()
            // Apply the custom scale-down animation
            binding.continueWithAds.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    // Reset the scale
                    binding.continueWithAds.animate().scaleX(1f).scaleY(1f).setDuration(100)
                        .start()

                    // Show the reward ad through the AdSharedViewModel
                    adSharedViewModel.forcedShowReward {
                        // Treat the watched reward as a completed purchase
                        onIapSuccess()
                        // The photo flag is cleared right after popPickImgLiveData is raised, so
                        // the signal fires once each time the flag is set.
                        if (AppMemory.clickedIdByPhoto) {
                            viewModel.popPickImgLiveData.value = true
                            AppMemory.clickedIdByPhoto = false
                        }
                        // Navigate back
                        navController.navigateUp()
                    }
                }
                .start()
        }
    }

    private fun onIapSuccess() {
        // Records the IAP as completed in the activity-scoped view model, and in this screen only
        // the reward-ad path calls it.
        viewModel.setIapCompleted(true)
    }

    private fun purchase() {
        // Handle purchase logic based on the selected plan
        lifecycleScope.launch {
            // A null plan id becomes an empty string, which matches neither branch, so no purchase
            // flow starts. The coroutine runs in the fragment's lifecycleScope and is cancelled
            // when the fragment is destroyed.
            val type = viewModel.preniumTypeLiveData.value ?: ""
            Log.d("type", type)
            when (type) {
                "weekly_sub_399" -> {
                    (activity as MainActivity).makeSubscriptionWeekly()
                }

                "yearly_sub_3999" -> {
                    (activity as MainActivity).makeSubscriptionYearly()
                }
            }
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // Opens the link in whichever activity handles ACTION_VIEW for it.
        ContextCompat.startActivity(requireContext(), intent, null)
    }
}
