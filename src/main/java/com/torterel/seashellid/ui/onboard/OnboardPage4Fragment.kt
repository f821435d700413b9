/*
 * Shows the last onboarding page, at pager index 3, as a looping video from the onboard_rate raw
 * resource. This is the page whose arrival makes OnboardFragment ask for an app review. Its
 * binding lives in a nullable field behind a non-null getter. The video is set up in
 * onViewCreated, starts once prepared, restarts on each completion, and hides the placeholder when
 * the first frame renders.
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
import com.torterel.seashellid.databinding.FragmentOnboardPage4Binding

class OnboardPage4Fragment : Fragment() {

    /**
     * Null until onCreateView assigns it.
     */
    var _binding: FragmentOnboardPage4Binding? = null
    /**
     * Asserts non-null, so any read before onCreateView throws a NullPointerException.
     */
    val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentOnboardPage4Binding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set _binding, so the getter is safe to read here.
        setupVideo()

    }
    private fun setupVideo() {

        // Points at the onboard_rate raw resource by its numeric id under this app's package.
        val videoUri =
            Uri.parse("android.resource://${context?.packageName}/raw/${R.raw.onboard_rate}")

        binding.videoView.setVideoURI(videoUri)
        // Restarting on completion loops the clip while the page is shown.
        binding.videoView.setOnCompletionListener { mp ->
            mp.start()
        }
        binding.videoView.setOnPreparedListener {
            it.start() // Start the video


        }
        // Only the first-frame event hides the placeholder; other info codes return false so they
        // stay unhandled.
        binding.videoView.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.placeholder.animation = AnimationUtils.loadAnimation(
                    this.requireContext(), // Get the context from the fragment
                    android.R.anim.fade_out // Use the predefined fade-out animation
                )
                // GONE removes the placeholder from layout once real video frames are on screen.
                binding.placeholder.visibility = View.GONE
                true // Consume the event
            } else {
                false // Allow other events to be handled
            }

        }
    }

}
