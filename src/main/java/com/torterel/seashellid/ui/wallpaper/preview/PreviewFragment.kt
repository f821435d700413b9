/*
 * Shows a full-screen preview of the wallpaper chosen in the activity-shared view model, with the
 * current time and date over it, and applies it to the home screen, lock screen or both. When the
 * view is created, the system bars are hidden, the layout goes edge to edge, and an observer loads
 * the asset bitmap, shows it and binds the buttons to that bitmap. Applying scales the bitmap on
 * an IO coroutine and reports the result by toast on the main thread. The view teardown restores
 * the bars and window fitting, and destroying the fragment sets a flag in AppMemory.
 */
package com.torterel.seashellid.ui.wallpaper.preview

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentPreviewBinding
import com.torterel.seashellid.ui.wallpaper.WallpaperViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewFragment : Fragment() {

    private var _binding: FragmentPreviewBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so a currentWall value set by another screen is visible here.
     */
    private val viewModel: WallpaperViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreviewBinding.inflate(inflater, container, false)

        // Fullscreen UI - status + nav bar hide
        val window = requireActivity().window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, binding.root)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        setupWallpaperPreview()

        updateCurrentTime()

        return binding.root
    }

    private fun setupWallpaperPreview() {
        // Tied to the view lifecycle, so the observer stops at onDestroyView. Null or empty paths
        // are skipped and leave the previous image in place. Each new bitmap re-binds the buttons,
        // replacing their earlier listeners.
        viewModel.currentWall.observe(viewLifecycleOwner) { wallpaperPath ->
            if (!wallpaperPath.isNullOrEmpty()) {
                val bitmap = loadBitmapFromAssets(wallpaperPath)
                if (bitmap != null) {
                    binding.previewImageView.setImageBitmap(bitmap)
                    setupApplyButtons(bitmap)
                } else {
                    Toast.makeText(requireContext(), "Failed to load wallpaper", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun loadBitmapFromAssets(path: String): Bitmap? {
        return try {
            val cleanPath = path.removePrefix("file:///android_asset/")
            requireContext().assets.open(cleanPath).use { inputStream -> BitmapFactory.decodeStream(inputStream) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Ignores clicks within throttleTime ms of the last one and plays a short press animation before the action
    private inline fun View.onSafeClick(throttleTime: Int = 200, crossinline action: (View) -> Unit) {
        // Each call keeps its own timestamp, so the throttle restarts whenever the listener is set
        // again.
        var clickTime = 0L
        setOnClickListener { clicked ->
            if (SystemClock.uptimeMillis() <= clickTime + throttleTime) {
                return@setOnClickListener
            }
            clickTime = SystemClock.uptimeMillis()
            // The action runs only after the 100 ms shrink ends, at the same moment the scale-back
            // starts.
            animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction {
                animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start()
                action(clicked)
            }.start()
        }
    }

    private fun setupApplyButtons(bitmap: Bitmap) {
        binding.applyButtonHome.onSafeClick {
            applyWallpaper(bitmap, WallpaperManager.FLAG_SYSTEM)
        }

        binding.applyButtonLock.onSafeClick {
            applyWallpaper(bitmap, WallpaperManager.FLAG_LOCK)
        }

        binding.applyButtonBoth.onSafeClick {
            // The two flags are OR-ed so one setBitmap call sets both wallpapers.
            applyWallpaper(bitmap, WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM)
        }

        binding.backBtn.onSafeClick {
            findNavController().navigateUp()
        }
    }

    fun applyWallpaper(bitmap: Bitmap, flags: Int) {
        // Cancelled with this screen, so no toast is shown from a screen already left.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val wallpaperManager = WallpaperManager.getInstance(requireContext())
                val displayMetrics = requireContext().resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                val screenHeight = displayMetrics.heightPixels

                // Resize bitmap to match screen size
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true)

                // The bitmap is stretched to the exact screen size, so an image with different
                // proportions is distorted. It is set with no crop hint and with backup allowed.
                wallpaperManager.setBitmap(scaledBitmap, null, true, flags)
                // Toasts must run on the main thread. As a child of the IO coroutine, this launch
                // is cancelled along with it.
                launch(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Wallpaper applied successfully!", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Failed to apply wallpaper", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        val decorView = requireActivity().window.decorView
        // Resets the legacy system UI flags so the bars are shown again.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        // Undoes the edge-to-edge layout set in onCreateView, so later screens fit the bars again.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        _binding = null
    }

    /**
     * The text is set once, when the view is created, and is not refreshed while the screen stays
     * open.
     */
    private fun updateCurrentTime() {
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val dateFormat = SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.getDefault())

        val currentTime = timeFormat.format(Date())
        val currentDate = dateFormat.format(Date())

        binding.currentTimeTextView.text = currentTime
        binding.currentDateTextView.text = currentDate
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not just its view, so the flag is set once
        // the preview leaves the back stack.
        AppMemory.backFromPreview = true
    }


}
