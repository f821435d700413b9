/*
 * Shows one chosen wallpaper full size, with a horizontal strip of the other wallpapers below it,
 * and buttons to download, share, preview or go back. All state lives in the activity-scoped
 * WallpaperViewModel: currentWall drives both the large image and the strip's contents, and
 * wallpapers supplies the full list. Tapping a strip item sets currentWall, which reloads the
 * image, refilters the strip and resets the download button. Each button ignores repeat taps
 * within 200 ms and plays a short press animation, and its action runs only when that animation
 * ends. A review prompt is offered after a successful save, or on resume when AppMemory says the
 * user came back from preview, until AppMemory records a review.
 */
package com.torterel.seashellid.ui.wallpaper

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentWallpaper2Binding
import com.torterel.seashellid.utils.ImageUtils
import com.torterel.seashellid.utils.inappreview.InAppReview
import com.torterel.seashellid.utils.inappreview.inAppReviewListenr
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

class WallpaperFragment2 : Fragment() {
    private lateinit var binding: FragmentWallpaper2Binding
    /**
     * Scoped to the activity, so other screens in the same activity share this instance and its
     * currentWall selection.
     */
    private val viewModel: WallpaperViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // root itself.
        binding = FragmentWallpaper2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // Observe Current Wallpaper
        viewModel.currentWall.observe(viewLifecycleOwner) { wallpaperUrl ->
            wallpaperUrl?.let {
                // A null URL is skipped, so the large image keeps whatever it last showed.
                Glide.with(requireContext())
                    .load(it)
                    .into(binding.imageCurrentWall)
            }
        }

        // Setup UI Actions
        setupUI()
    }

    private fun setupRecyclerView() {

        // Setting the selection fires both currentWall observers, reloading the large image and
        // refiltering the strip. The button is reset to Download so the newly chosen image can be
        // saved even if the previous one was completed.
        val adapter = WallpaperAdapter2 { selectedWallpaper ->
            viewModel.setCurrentWallpaper(selectedWallpaper)
            setDownloadCompletedBtn(false)
        }
        // This is a second observer on the same LiveData. It filters wallpapers.value as it is
        // when currentWall changes. For example, with wallpapers [A, B, C] and current B, the
        // strip shows [A, C]. Every entry equal to the current URL is removed, and a null
        // wallpapers list submits null, which empties the strip.
        viewModel.currentWall.observe(viewLifecycleOwner) { currentWallpaper ->
            currentWallpaper?.let { currentImageUrl ->
                // Create a list excluding the current wallpaper
                val filteredWallpapers = viewModel.wallpapers.value?.filter { it != currentImageUrl }
                adapter.submitList(filteredWallpapers)

                // The layout manager and adapter are set only inside this observer, so the strip
                // stays unattached until currentWall first holds a non-null value.
                binding.othersRecyclerViewId.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    this.adapter = adapter
                }
            }
        }
    }


    /**
     * Switches between the two button states. Completed disables the button so the same image
     * cannot be saved again until a new selection calls this with false.
     */
    fun setDownloadCompletedBtn(isCompleted: Boolean) {
        if (isCompleted) {
            binding.downloadBtn.isEnabled = false

            binding.tvdownloadBtn.text = "Download Completed"
            binding.icondownloadBtn.setImageDrawable(resources.getDrawable(R.drawable.wallpaper_completedicon))
            binding.downloadBtn.setCardBackgroundColor(resources.getColor(R.color.btn_greencolor))

        } else {
            binding.downloadBtn.isEnabled = true

            binding.tvdownloadBtn.text = "Download"
            binding.icondownloadBtn.setImageDrawable(resources.getDrawable(R.drawable.wallpaper_downloadicon))
            binding.downloadBtn.setCardBackgroundColor(resources.getColor(R.color.btn_color))
        }

    }

    private fun setupUI() {
        // The timestamp is captured by the listener closure and survives between taps. A tap
        // counts only if it comes more than 200 ms after the last accepted one. For example, after
        // a tap accepted at 1000, taps at 1150 or 1200 are ignored and 1201 is accepted.
        var lastClickTime = 0L
        binding.downloadBtn.setOnClickListener {
            if (SystemClock.uptimeMillis() <= lastClickTime + 200) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.uptimeMillis()
            // The button shrinks to 95% over 100 ms, and its end action restores the size and does
            // the work, so the download starts about 100 ms after the tap.
            binding.downloadBtn.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    binding.downloadBtn.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                    // The selection is read when the animation ends, not at the moment of the tap.
                    val currentWallpaper = viewModel.currentWall.value
                    if (!currentWallpaper.isNullOrEmpty()) {
                        // The coroutine runs on the main dispatcher, so the button and toast can
                        // be updated directly after the download and save return. It is cancelled
                        // when this screen is destroyed, so a screen already left is not touched.
                        lifecycleScope.launch {
                            // A null bitmap falls through to the failure toast below.
                            val bitmap = ImageUtils.downloadBitmap(requireContext(), currentWallpaper)

                            bitmap?.let {
                                // The button turns to its completed state only once saveToGallery
                                // has returned.
                                ImageUtils.saveToGallery(requireContext(), it) // Wait for save to complete

                                // Mark the download button as completed
                                setDownloadCompletedBtn(true)

                                Log.d("reviewed", "inAppReviewed: ${AppMemory.inAppReviewed}")

                                // Show the review screen only after saving is complete
                                if (!AppMemory.inAppReviewed) {
                                    // Only onReviewSuccess sets the flag, so any other outcome
                                    // leaves it false and the prompt is offered again on the next
                                    // save.
                                    InAppReview.showReviewApp(requireActivity(), object : inAppReviewListenr {
                                        override fun onReviewSuccess() {
                                            AppMemory.inAppReviewed = true
                                            Log.d("reviewed", "inAppReviewed: ${AppMemory.inAppReviewed}")
                                        }
                                    })
                                }
                            } ?: Toast.makeText(requireContext(), "Failed to download image", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                .start()
        }

        var lastClickTimeShare = 0L



        // Sharing downloads the image afresh instead of reusing a bitmap from an earlier download.
        binding.shareBtn.setOnClickListener {
            if (SystemClock.uptimeMillis() <= lastClickTimeShare + 200) {
                return@setOnClickListener
            }
            lastClickTimeShare = SystemClock.uptimeMillis()
            binding.shareBtn.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    binding.shareBtn.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()

                    val currentWallpaperUrl = viewModel.currentWall.value

                    if (!currentWallpaperUrl.isNullOrEmpty()) {
                        // Runs in the fragment's lifecycle scope, like the download coroutine, and
                        // is cancelled with this screen.
                        lifecycleScope.launch {
                            val bitmap =
                                ImageUtils.downloadBitmap(requireContext(), currentWallpaperUrl)
                            bitmap?.let {
                                ImageUtils.shareImage(requireContext(), it)
                            } ?: Toast.makeText(
                                requireContext(),
                                "Failed to download image",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                .start()
        }
        var lastClickTimeBackBtn = 0L
        // This button uses the same 200 ms tap filter and press animation as the download button,
        // each with its own timestamp.
        binding.backBtn.setOnClickListener {
            if (SystemClock.uptimeMillis() <= lastClickTimeBackBtn + 200) {
                return@setOnClickListener
            }
            lastClickTimeBackBtn = SystemClock.uptimeMillis()
            binding.backBtn.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    binding.backBtn.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                    // Navigation waits for the shrink animation to finish, so the tap feedback is
                    // visible before the screen leaves.
                    findNavController().navigateUp()
                }
                .start()
        }

        var lastClickTimePreviewBtn = 0L
        binding.previewBtn.setOnClickListener {
            if (SystemClock.uptimeMillis() <= lastClickTimePreviewBtn + 200) {
                return@setOnClickListener
            }
            lastClickTimePreviewBtn = SystemClock.uptimeMillis()
            binding.previewBtn.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    binding.previewBtn.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                    // Preview is reached only through this action, and returning from it triggers
                    // onResume below.
                    findNavController().navigate(R.id.action_wallpaperFragment2_to_previewFragment)
                }
                .start()
        }
    }

    override fun onResume() {
        super.onResume()

        Log.d("reviewed", "AppMemory.backFromPreview: ${AppMemory.backFromPreview}")
        // onResume also runs on the first display. backFromPreview is not cleared here, so while
        // it stays true and no review is recorded, every resume shows the prompt again.
        if(!AppMemory.inAppReviewed && AppMemory.backFromPreview){
            InAppReview.showReviewApp(requireActivity(), object : inAppReviewListenr {
                override fun onReviewSuccess() {
                    AppMemory.inAppReviewed = true
                    Log.d("reviewed", "inAppReviewed: ${AppMemory.inAppReviewed}")
                }
            })
        }
    }

}
