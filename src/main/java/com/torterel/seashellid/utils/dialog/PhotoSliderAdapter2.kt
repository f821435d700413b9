/*
 * RecyclerView adapter that shows each string of a fixed list as one image page. RecyclerView
 * creates a holder for each inflated item view. When it binds, it passes only the position to that
 * holder, which reads the string from the adapter's list and hands it to Glide.
 */
package com.torterel.seashellid.utils.dialog

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.databinding.ItemPhotoSliderBinding
import com.bumptech.glide.Glide
import java.io.File

class PhotoSliderAdapter2(private val images: List<String>) :
    RecyclerView.Adapter<PhotoSliderAdapter2.ImageViewHolder>() {

    inner class ImageViewHolder(private val binding: ItemPhotoSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
             when (val imagePath = images[position]) {
                is String -> {
                    val imageSource = if (imagePath.contains("://")) {
                        imagePath // Treat as a URI
                    } else {
                        File(imagePath) // Treat as a file path
                    }
                    Glide.with(binding.imageView.rootView.context)
                        .load(imageSource)
                        .into(binding.imageView)

                    Log.d("ImageLoader", "Loading image: $imageSource") // Log image source
                }
                else -> null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // False for attachToParent, because RecyclerView attaches the item view itself.
        val binding = ItemPhotoSliderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
