/*
 * Shows the third onboarding page as a looping video from a raw resource, with a placeholder
 * covering it until frames appear. The video is set up in onCreateView right after inflation. It
 * starts once prepared, restarts on each completion, and the first rendered frame fades out and
 * hides the placeholder.
 */
package com.torterel.seashellid.ui.onboard

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.torterel.seashellid.R
import com.torterel.seashellid.databinding.FragmentOnboardPage3Binding

class OnboardPage3Fragment : Fragment() {
    private lateinit var binding: FragmentOnboardPage3Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardPage3Binding.inflate(inflater, container, false)
        // Runs before the view is returned; the listeners only act later, once the video is
        // prepared or rendering.
        setupVideo()
        return binding.root
    }
    private fun setupVideo() {

        // Points at the onboard3 raw resource by its numeric id under this app's package.
        val videoUri =
            Uri.parse("android.resource://${context?.packageName}/raw/${R.raw.onboard3}")

        binding.videoView.setVideoURI(videoUri)
        // Restarting on completion loops the clip while the page stays alive.
        binding.videoView.setOnCompletionListener { mp ->
            mp.start()
        }
        binding.videoView.setOnPreparedListener {
            it.start() // Start the video


        }
        // Only the first-frame event is handled; every other info code returns false.
        binding.videoView.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.placeholder.animation = AnimationUtils.loadAnimation(
                    this.requireContext(), // Get the context from the fragment
                    android.R.anim.fade_out // Use the predefined fade-out animation
                )
                // Hiding with GONE frees the placeholder's layout space, leaving the video fully
                // visible.
                binding.placeholder.visibility = View.GONE
                true // Consume the event
            } else {
                false // Allow other events to be handled
            }
        }
    }

}
