/*
 * Shows a weekly-subscription paywall that displays the user's captured image and the live weekly
 * price, and starts a purchase through the hosting MainActivity when Continue is tapped. Purchase
 * state comes back through the activity-scoped PaywallViewModel: once premiumStatusLiveData
 * reports true, the screen navigates on to best matches. The system back gesture does nothing
 * here, so the user leaves through the screen's own buttons or a completed purchase. The binding
 * exists only between onCreateView and onDestroyView, and destroying the view also resets the view
 * model's IAP-completed flag.
 */
package com.torterel.seashellid.ui.iap2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentIap2Binding
import com.torterel.seashellid.ui.iap.PaywallViewModel
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import com.torterel.seashellid.utils.billing.getFormattedPrice
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Iap2Fragment : Hilt_Iap2Fragment() {

    private var _binding: FragmentIap2Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the premium status and product choice are shared with the
     * activity and other fragments rather than reset with this screen.
     */
    private val paywallViewModel: PaywallViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIap2Binding.inflate(inflater, container, false)

        // Tied to viewLifecycleOwner so the callback is removed with the view; being enabled, it
        // consumes every back press while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are swallowed on this screen
                }
            }
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // for ProductDetails
        val main = activity as MainActivity

        binding.backBtn.setOnClickListener {
            findNavController().navigate(R.id.action_iap2Fragment_to_collectionFragment)
        }

        binding.skipBtn.setOnClickListener {
            findNavController().navigateWithAnimation(
                R.id.action_iap2Fragment_to_bestMatchesFragment, null,
                null, R.id.iap2Fragment, true)
        }



        // Local to this onViewCreated call, so the debounce restarts each time the view is
        // recreated. Example: a tap at 1000 ms sets 1000; a tap at 1150 is ignored because it is
        // not past 1200; a tap at 1250 is accepted.
        var privacyClickTime = 0L
        binding.privacyPolicy.setOnClickListener {
            val debounceInterval = 200L // Ignore clicks within 200ms
            if (SystemClock.uptimeMillis() > privacyClickTime + debounceInterval) {
                privacyClickTime = SystemClock.uptimeMillis()

                binding.privacyPolicy.animate()
                    .scaleX(0.95f)
                    .scaleY(0.95f)
                    .setDuration(100)
                    .withEndAction {
                        it.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(100)
                            .start()
                        // Runs in the end action, so the browser opens about 100 ms after the tap,
                        // once the shrink finishes.
                        openUrl("https://policies.example/privacy-policy")
                    }.start()
            }
        }

        // Kept separate from privacyClickTime so the two links are debounced independently.
        var termsClickTime = 0L
        binding.termsAndConditions.setOnClickListener {
            val debounceInterval = 200L // Ignore clicks within 200ms
            if (SystemClock.uptimeMillis() > termsClickTime + debounceInterval) {
                termsClickTime = SystemClock.uptimeMillis()

                binding.termsAndConditions.animate()
                    .scaleX(0.95f)
                    .scaleY(0.95f)
                    .setDuration(100)
                    .withEndAction {
                        it.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(100)
                            .start()
                        openUrl("https://policies.example/terms-of-service")
                    }.start()
            }
        }

        binding.continueButton.setOnClickListener {
            // Stored in the shared view model before the purchase starts, so it is already set
            // when the activity's purchase flow runs.
            paywallViewModel.preniumTypeLiveData.value = "weekly_sub_399"
            handlePurchase()
        }

        // for ProductDetails
        main.weekLiveData.observe(this) { details ->
            if(details != null) {
                val priceText = getFormattedPrice(details)
                // A null details value skips the update and leaves the layout's text. The literal
                // is used only when getFormattedPrice returns null.
                binding.priceweek.text =
                    "Just about ${priceText ?: "$4.99"}" + " per week. Cancel anytime."
            }
        }

        displayUserImage(binding.detectingStamp)

        val navController = findNavController()
        val currentDestination = navController.currentDestination
        Log.d("Navigation", "Current destination ID: ${currentDestination?.id}")

        // A null status counts as not premium. LiveData redelivers its latest value to a new view,
        // so a user who is already premium is moved on as soon as the screen appears.
        paywallViewModel.premiumStatusLiveData.observe(viewLifecycleOwner) { isPremium ->
                if (isPremium ?: false) {
                    findNavController().navigateWithAnimation(
                        R.id.action_iap2Fragment_to_bestMatchesFragment, null,
                        null, R.id.iap2Fragment, true
                    )
                }
        }
    }

    private fun handlePurchase() {
        // Uses the fragment's lifecycle scope, not the view's, so the purchase call outlives a
        // view recreation but is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            (activity as MainActivity).makeSubscriptionWeekly()
        }
    }

    fun displayUserImage(imageView: ImageView) {
        // Falls back to the bundled drawable both when no file is recorded and when the recorded
        // file no longer exists on disk.
        if (AppMemory.userImageFile != null && AppMemory.userImageFile!!.exists()) {
            Glide.with(imageView.context)
                .load(AppMemory.userImageFile)
                .into(imageView)
        } else {
            imageView.setImageResource(R.drawable.homesearch_previewimagestamp) // Default image
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        ContextCompat.startActivity(requireContext(), intent, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whenever the view is torn down, including on navigation away, so a later visit
        // starts with the flag cleared.
        paywallViewModel.setIapCompleted(false) // for IAP reset purchasing
        _binding = null
    }
}
