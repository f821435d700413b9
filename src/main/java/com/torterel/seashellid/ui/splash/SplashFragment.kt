/*
 * Shows a splash screen for two seconds, then navigates either to the bottom-bar screen or to
 * onboarding, depending on a flag stored in shared preferences. The binding is inflated in
 * onCreateView, and the timed navigation starts in onViewCreated, so the wait is tied to the
 * view's lifecycle.
 */
package com.torterel.seashellid.ui.splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.databinding.FragmentSplashBinding
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FragmentSplashBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine runs in the view lifecycle scope, so leaving the screen within the two
        // seconds cancels it and no navigation happens.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            // Both branches pass the same popUpTo target and inclusive flag; only the destination
            // action differs.
            if (onBoardingFinished()) {
                findNavController().navigateWithAnimation(
                    R.id.action_splashFragment_to_bottomBarFragment,
                    popUpTo = R.id.splashFragment,
                    inclusive = true
                )
            } else {
                findNavController().navigateWithAnimation(
                    R.id.action_splashFragment_to_onboardFragment,
                    popUpTo = R.id.splashFragment,
                    inclusive = true
                )
            }
            // cancel() here acts on the launched coroutine's own scope, so it ends only this job
            // and not the view's lifecycle scope.
            cancel()
        }

    }

    private fun onBoardingFinished(): Boolean {
        // Reads the "Finished" key of the private "onBoarding" preferences; if the key was never
        // written, the false default sends the user to onboarding.
        val sharedPref = requireActivity().getSharedPreferences("onBoarding", Context.MODE_PRIVATE)
        return sharedPref.getBoolean("Finished", false)
    }
}
