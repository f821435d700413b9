/*
 * Renders each section of one article as a row, with its title and content text and, when the
 * section has an image, a Glide load into the row's image view. A listener on that load resizes
 * the image view's layout params by tiers of the drawable's intrinsic size before Glide shows it.
 * Sections without an image hide the image view. Rows index into article.sections, which also sets
 * the item count.
 */
package com.torterel.seashellid.ui.article

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.databinding.ItemArticlesSectionBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * The article is a private val with no setter here, so showing a different article needs a new
 * adapter instance.
 */
class ArticleSectionsAdapter(private val article: Article) : RecyclerView.Adapter<ArticleSectionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemArticlesSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes article.sections directly, and getItemCount reads the same list, so it
        // stays in range.
        val section = article.sections[position]
        holder.binding.apply {
            sectionTitle.text = section.title
            sectionContent.text = section.content

            // Both this branch and the run branch set visibility explicitly, so a recycled row
            // never keeps the previous section's visible or gone state.
            section.image?.let { imageUrl ->
                sectionImage.visibility = View.VISIBLE

                Glide.with(sectionImage.context)
                    .load(imageUrl)
                    .apply(
                        RequestOptions()
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Log error if the image fails to load
                            Log.e("Glide", "Image load failed", e)
                            return false // Return false to let Glide handle setting the error drawable
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            val imageView = sectionImage
                            // Sizing uses the drawable's intrinsic pixels, not the view's measured
                            // size, so the same image gets the same layout params in every row.
                            val intrinsicWidth = resource.intrinsicWidth
                            val intrinsicHeight = resource.intrinsicHeight

                            // Check if both intrinsic dimensions reach the minimum size
                            if (intrinsicWidth >= 210 && intrinsicHeight >= 250) {
                                // Passing 210x250 but failing 340x300 falls to the 1.5x branch;
                                // for example, 340x250 passes the first test, fails here on
                                // height, and becomes 510x375.
                                if (intrinsicWidth >= 340 && intrinsicHeight >= 300) {
                                    // Either side over its limit halves both sides; for example,
                                    // 1200x800 becomes 600x400, and 800x700 becomes 400x350
                                    // because its height exceeds 600.
                                    if (intrinsicWidth > 1000 || intrinsicHeight > 600) {
                                        // Downscale the image by half if it's very large
                                        imageView.layoutParams.width = (intrinsicWidth * 0.5).toInt()
                                        // toInt truncates, so an odd size rounds down; for
                                        // example, 1001 wide becomes 500.
                                        imageView.layoutParams.height = (intrinsicHeight * 0.5).toInt()
                                    } else {
                                        // Size is within the desired range; stretch it to fill the view,
                                        // at the layout's own size rather than a recycled row's scaled one
                                        imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                        imageView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                                    }
                                } else {
                                    // Image is slightly smaller than desired; upscale it by 1.5 times
                                    imageView.layoutParams.width = (intrinsicWidth * 1.5).toInt()
                                    // For example, 300x260 becomes 450x390.
                                    imageView.layoutParams.height = (intrinsicHeight * 1.5).toInt()
                                    imageView.scaleType =
                                        ImageView.ScaleType.FIT_XY // Ensures the image is resized
                                }
                            } else {
                                // Image size is too small; upscale by 3.5 times
                                imageView.layoutParams.width = (intrinsicWidth * 3.5).toInt()
                                // Failing either minimum lands here even if the other side is
                                // large; for example, 201x251 becomes 703x878 after truncation,
                                // and 200x400 becomes 700x1400.
                                imageView.layoutParams.height = (intrinsicHeight * 3.5).toInt()
                                imageView.scaleType =
                                    ImageView.ScaleType.FIT_XY // Ensures the image is resized
                            }

                            return false // Let Glide handle displaying the image
                        }
                    })
                    .into(sectionImage)
            } ?: run {
                sectionImage.visibility = View.GONE
            }

        }
    }

    override fun getItemCount() = article.sections.size

    /**
     * The binding is public so onBindViewHolder can reach the row's views through the holder.
     */
    class ViewHolder(val binding: ItemArticlesSectionBinding) : RecyclerView.ViewHolder(binding.root)
}
