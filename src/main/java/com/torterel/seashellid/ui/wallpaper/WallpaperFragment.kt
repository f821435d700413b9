/*
 * Shows the activity's wallpaper list as a two-column grid, and a tap stores the choice in the
 * shared WallpaperViewModel before moving to the next screen. The fragment also hides the Pro
 * button for premium users and sends the history and Pro buttons to their screens. Everything is
 * wired in onViewCreated against the view's lifecycle.
 */
package com.torterel.seashellid.ui.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.torterel.seashellid.databinding.FragmentWallpaperBinding
import com.torterel.seashellid.ui.iap.PaywallViewModel
import com.torterel.seashellid.utils.action.onSafeClick
import kotlinx.coroutines.launch

class WallpaperFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    private lateinit var binding: FragmentWallpaperBinding
    // Activity-scoped, so WallpaperFragment2 and PreviewFragment read the wallpaper picked here.
    private val viewModel: WallpaperViewModel by activityViewModels()
    private val paywallViewModel: PaywallViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wallpaper is stored before navigating, so the next screen finds it already set.
        val adapter = WallpaperAdapter { wallpaper ->
            viewModel.setCurrentWallpaper(wallpaper)
            findNavController().navigate(WallpaperFragmentDirections.actionWallpaperFragmentToWallpaperFragment2())
        }
        binding.recyclerViewWallpapers.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerViewWallpapers.adapter = adapter
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, and a
        // recreated view receives the latest list again.
        viewModel.wallpapers.observe(viewLifecycleOwner) { adapter.submitList(it) }

        binding.btnHistory.onSafeClick {
            findNavController().navigate(WallpaperFragmentDirections.actionWallpaperFragmentToRecentFragment())
        }
        // Premium users see no Pro button, as on home.
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs in the view's lifecycle scope and is cancelled along with the
            // view; each emitted value sets the button's visibility.
            paywallViewModel.premiumUserFlow.collect { isPremium ->
                binding.btnPro.visibility = if (isPremium) View.GONE else View.VISIBLE
            }
        }
        binding.btnPro.onSafeClick {
            findNavController().navigate(WallpaperFragmentDirections.actionWallpaperFragmentToIapFragment())
        }
    }
}
