/*
 * Lists articles in a RecyclerView and reports taps on them. Each row shows the headline,
 * subheadline and date, and Glide loads the thumb into it. A tap is throttled, then the row
 * shrinks and restores, and onItemClicked gets the article. updateArticles swaps in a new list and
 * redraws every row.
 */
package com.torterel.seashellid.ui.article

import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.databinding.ArticleHomeItemBinding
import com.bumptech.glide.Glide

class ArticleAdapter(
    private var articles: List<Article>,
    val onItemClicked: (Article) -> Unit
)  : RecyclerView.Adapter<ArticleAdapter.ViewHolder>() {


    class ViewHolder(val binding: ArticleHomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ArticleHomeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView and stays within 0 until getItemCount, so indexing
        // the list does not go out of range.
        val article = articles[position]

        // Binding the fetched data to views
        if (article.headline.isNullOrBlank()) {
            holder.binding.itemTitle.visibility = View.GONE
        } else {
            // Set back to VISIBLE because a recycled holder may still be GONE from an earlier
            // article.
            holder.binding.itemTitle.visibility = View.VISIBLE
            holder.binding.itemTitle.text = article.headline
        }

        if (article.subHeadline.isNullOrBlank()) {
            holder.binding.itemDescription.visibility = View.GONE
        } else {
            holder.binding.itemDescription.visibility = View.VISIBLE
            holder.binding.itemDescription.text = article.subHeadline
        }
        holder.binding.date.text = article.date

        // Load the thumb image using Glide
        Glide.with(holder.binding.itemImage.context)
            .load(article.thumb)
            .into(holder.binding.itemImage)


//add a delay to prevent rapid clicks
        var lastClickTime: Long = 0
        // lastClickTime is created on each bind and captured by this listener, so each bound row
        // keeps its own throttle that restarts at zero whenever the row is rebound.
        val clickInterval = 200 // 200 milliseconds interval

        holder.itemView.setOnClickListener {
            val currentTime = SystemClock.uptimeMillis()
            // Example: a click accepted at 1000 ms sets lastClickTime to 1000, so a click at 1150
            // is ignored (1150 <= 1200) and one at 1201 is accepted.
            if (currentTime <= lastClickTime + clickInterval) {

                // If the click is not allowed yet, just return without doing anything
                return@setOnClickListener
            }

            // Update last click time
            lastClickTime = currentTime

            // Handle your click event here
            holder.itemView.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction {
                    // This runs after the 100 ms shrink ends and scales the row back to full size.
                    holder.itemView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .start()
                    // The callback fires once the shrink finishes, at the same moment the restore
                    // animation starts.
                    onItemClicked(article)
                }
                .start()
        }



    }

    override fun getItemCount(): Int {
        return articles.size
    }

    // Function to update the articles list and refresh the UI
    fun updateArticles(newArticles: List<Article>) {
        articles = newArticles
        // getOrNull keeps this safe on an empty list or an article with fewer than three sections,
        // and logs null in that case.
        Log.d("ART", "updateArticles: ${newArticles.getOrNull(0)?.sections?.getOrNull(2)?.content}")
        // This rebinds every row, which also rebuilds each row's click throttle.
        notifyDataSetChanged()
    }
}
