/*
 * Shows the first onboarding page as a looping video from a raw resource, with a placeholder view
 * covering it until frames appear. The video is set up in onViewCreated: playback starts once the
 * media is prepared, each completion restarts it, and the first rendered frame triggers a fade-out
 * and hides the placeholder.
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
import com.torterel.seashellid.databinding.FragmentOnboardPage1Binding

class OnboardPage1Fragment : Fragment() {
    private lateinit var binding: FragmentOnboardPage1Binding
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOnboardPage1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVideo()
    }

    private fun setupVideo() {
        // Built from the package name and the resource id of onboard1.
        val videoUri = Uri.parse("android.resource://${context?.packageName}/raw/${R.raw.onboard1}")

        binding.videoView.setVideoURI(videoUri)
        // Restarting on completion makes the clip loop for as long as the page is shown.
        binding.videoView.setOnCompletionListener { mp ->
            mp.start()
        }
        // Playback begins without user action as soon as the media is ready.
        binding.videoView.setOnPreparedListener {
            it.start() // Start the video

        }
        // The placeholder stays until the first video frame is drawn, covering the empty surface
        // while the video loads; returning true marks only that event as handled.
        binding.videoView.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.placeholder.animation = AnimationUtils.loadAnimation(
                    this.requireContext(), // Get the context from the fragment
                    android.R.anim.fade_out // Use the predefined fade-out animation
                )
                // GONE also removes the placeholder from layout, so it no longer covers the video.
                binding.placeholder.visibility = View.GONE
                true // Consume the event
            } else {
                false // Allow other events to be handled
            }

        }
    }

}
