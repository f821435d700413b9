/*
 * Builds a settings screen whose rows mostly hand off to other apps through intents: an email
 * chooser, the Play Store listing, a share sheet and a browser for the policy and terms pages. The
 * activity-scoped paywall view model decides once whether the upgrade row is shown. Tapping that
 * row plays a press animation, clears AppMemory.showContinueWithAds, then navigates to the
 * purchase screen. The rating button opens the store listing and stores a rated flag through
 * UserPreferences, which is only created in onViewCreated, so it can't be used before the view
 * exists.
 */
package com.torterel.seashellid.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.Constants
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.databinding.FragmentSettingBinding
import com.torterel.seashellid.ui.iap.PaywallViewModel
import com.torterel.seashellid.utils.action.animation.AnimationType
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class settingFragment : Hilt_settingFragment() {

    lateinit var binding: FragmentSettingBinding


    private lateinit var userPreferences: UserPreferences
    /**
     * activityViewModels returns the instance owned by the host activity, so any fragment in that
     * activity that reads it sees the same premium state.
     */
    private val iapViewModel: PaywallViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before setupUI so that the rating click handler finds it initialised.
        userPreferences = UserPreferences(requireContext())
        setupUI()

    }

    private fun setupUI() {
        // Stays hidden until the first premium value arrives, then shows only for users who are
        // not premium.
        binding.includeIapLink.root.visibility = View.GONE
        // Only the first premium state is needed, then collection stops
        lifecycleScope.launch(Dispatchers.Main) {
            iapViewModel.premiumUserFlow.collect { result ->
                if (!result)
                    binding.includeIapLink.root.visibility = View.VISIBLE
                else
                    binding.includeIapLink.root.visibility = View.GONE

                // Cancelling ends this coroutine after one value, so later changes to premium
                // state don't update the row until the view is set up again.
                cancel()
            }
        }

        val iapLink = binding.includeIapLink.root
        // Each view setup gets its own clickTime, and starting at 0 lets the first tap through; a
        // tap at 1000 ms sets it to 1000, a tap at 1150 is dropped since 1150 <= 1200, and a tap
        // at 1201 is accepted.
        var clickTime = 0L
        iapLink.setOnClickListener {
            // Ignore clicks within 200 ms of the previous one
            if (SystemClock.uptimeMillis() <= clickTime + 200) return@setOnClickListener
            clickTime = SystemClock.uptimeMillis()
            iapLink.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    iapLink.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    AppMemory.showContinueWithAds = false
                    findNavController().navigateWithAnimation(
                        R.id.action_settingFragment_to_iapFragment,
                        animationType = AnimationType.DEFAULT
                    )
                }
                .start()
        }
        binding.btnSuggest.setOnClickListener {
            contactUS()
        }
        binding.btnEnjoy.setOnClickListener {
            openAppInGooglePlay()
            // Called right after the store launch without checking whether it succeeded.
            onRatingFinished()
        }

        binding.btnShare.setOnClickListener {
            shareLink(
                "Share this app",
                "https://play.google.com/store/apps/details?id=" + requireContext().packageName
            )
        }

        binding.btnPrivacy.setOnClickListener {
            openUrl(Constants.URL_PRIVACY_POLICY)
        }

        binding.btnTerm.setOnClickListener {
            openUrl(Constants.URL_TERMS_OF_SERVICE)
        }

    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    private fun contactUS() {

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@shellapp.example","dev@shellapp.example"))
        // This MIME type narrows the chooser to apps that handle email messages.
        emailIntent.type = "message/rfc822"
        startActivity(Intent.createChooser(emailIntent, "Send by "))
    }

    fun shareLink(subject: String, url: String) {
        val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(shareIntent, "Share this app"))
    }

    private fun openAppInGooglePlay() {
        val appPackageName = requireContext().packageName
        try {
            // The market scheme targets the Play Store app; any exception from the launch is
            // caught and ignored.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (e: Exception) {
        }
    }


    private fun onRatingFinished() {
        // Runs on the IO dispatcher in a scope not tied to the fragment, so the write can finish
        // after the screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            userPreferences.setHasRated(true)
        }
    }
}
