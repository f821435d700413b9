/*
 * Shows one image full screen, taking its location from AppMemory.fullScreenImgPath once the view
 * exists, and returns to the previous screen when the back button is tapped. The view binding is
 * created in onCreateView, used by onViewCreated to load the image and released in onDestroyView,
 * so binding may only be read between those two calls.
 */
package com.torterel.seashellid.ui.collection.collectiondetail

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentFullScreenImageBinding
import com.bumptech.glide.Glide
import java.io.File

class FullScreenImageFragment : Fragment() {

    private var _binding : FragmentFullScreenImageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding : FragmentFullScreenImageBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentFullScreenImageBinding.inflate(inflater , container , false)

        // Ignore clicks that come within 200 ms of the previous one
        var clickTime =0L
        binding.backBtn.setOnClickListener {
            // clickTime lives in this closure, so the debounce window starts over each time the
            // view is recreated.
            if (SystemClock.uptimeMillis() <= clickTime + 200) return@setOnClickListener
            clickTime = SystemClock.uptimeMillis()
            it.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    it.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                    // Navigation waits for the 100 ms shrink to finish, so the press feedback is
                    // seen before the screen closes.
                    findNavController().popBackStack()
                }
                .start()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imagePath = AppMemory.fullScreenImgPath
        loadImage(imagePath, binding.imageView)
    }

    private fun loadImage(imagePath: String?, imageView: ImageView) {

        if (imagePath.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.collection_empty)
            return
        }

        // Content URIs and https URLs go to Glide as strings; anything else, such as
        // /sdcard/a.jpg, is wrapped as a local File.
        val model = when {
            imagePath.startsWith("content://") -> imagePath
            imagePath.startsWith("https://") -> imagePath
            else -> File(imagePath)
        }

        Glide.with(imageView.context)
            .load(model)
            .placeholder(R.drawable.collection_empty)
            .error(R.drawable.collection_empty)
            .into(imageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
