package com.torterel.seashellid.ui.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torterel.seashellid.databinding.ItemWallpaperBinding

/** Wallpapers are their asset URLs, so a URL is both the item's identity and its content. */
internal object WallpaperDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}

/** The grid of the wallpaper tab; a tap hands the wallpaper's URL to onClick. */
class WallpaperAdapter(private val onClick: (String) -> Unit) :
    ListAdapter<String, WallpaperAdapter.ViewHolder>(WallpaperDiff) {

    class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wallpaper = getItem(position)
        Glide.with(holder.itemView).load(wallpaper).into(holder.binding.imageViewWallpaper)
        holder.itemView.setOnClickListener { onClick(wallpaper) }
    }
}
