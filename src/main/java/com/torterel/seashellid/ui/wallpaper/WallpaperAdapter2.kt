/*
 * Binds each URL string to an ItemWallpaperOtherBinding row: Glide loads the URL into the row's
 * image, and a tap passes the same URL back. The adapter shares WallpaperDiff with
 * WallpaperAdapter, so submitList compares URLs by equality.
 */
package com.torterel.seashellid.ui.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torterel.seashellid.databinding.ItemWallpaperOtherBinding

/** The other wallpapers on the detail screen; a tap hands the wallpaper's URL to onClick. */
class WallpaperAdapter2(private val onClick: (String) -> Unit) :
    ListAdapter<String, WallpaperAdapter2.ViewHolder>(WallpaperDiff) {

    class ViewHolder(val binding: ItemWallpaperOtherBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWallpaperOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wallpaper = getItem(position)
        Glide.with(holder.itemView).load(wallpaper).into(holder.binding.imageViewWallpaper)
        /**
         * The listener is replaced on every bind, so a recycled row reports its current URL.
         */
        holder.itemView.setOnClickListener { onClick(wallpaper) }
    }
}
