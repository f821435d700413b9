/*
 * Shows a list of image URLs as rows, one Glide load per row, and reports taps by position through
 * the optional onItemClick callback. updateData swaps the whole list and redraws every row,
 * because no diff is computed.
 */
package com.torterel.seashellid.ui.bestmatch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.databinding.ItemImageBinding
import com.bumptech.glide.Glide

class ImagesPagerAdapter(
    private var imageUrls: List<String>,
    var onItemClick: ((position: Int) -> Unit)? = null, // Click listener
) :
    RecyclerView.Adapter<ImagesPagerAdapter.ImageViewHolder>() {

    fun updateData(newImageUrls: List<String>) {
        imageUrls = newImageUrls
        notifyDataSetChanged()
    }

    inner class ImageViewHolder(private val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click lambda captures the position given at bind time, so a tap reports that value.
         */
        fun bind(imageUrl: String, position: Int) {
            Glide.with(binding.root).load(imageUrl).into(binding.imageView)
            itemView.setOnClickListener {
                onItemClick?.invoke(position) // Trigger click listener
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(imageUrls[position], position)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }
}
