/*
 * Lists market product offers with a thumbnail, title and price, and hands a tapped product to
 * onItemClick after a short press animation. Each bind loads the thumbnail through Glide with
 * placeholder and error drawables, and attaches a listener that drops taps within 200 ms of the
 * last accepted one. updateData replaces the list and redraws every row.
 */
package com.torterel.seashellid.ui.bestmatch

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.R
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.databinding.ItemMarketOffersBinding
import com.bumptech.glide.Glide

class MarketAdapter(
    private var products: List<Seashell.ImmersiveProduct>,
    var onItemClick: ((result: Seashell.ImmersiveProduct) -> Unit)? = null
) :
    RecyclerView.Adapter<MarketAdapter.ResultViewHolder>() {

    inner class ResultViewHolder(private val binding: ItemMarketOffersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: Seashell.ImmersiveProduct) {
            // Load the product's thumbnail using Glide
            Glide.with(binding.productThumbnail.context)
                .load(product.thumbnail)
                .placeholder(R.drawable.loading_placeholder) // Placeholder image
                .error(R.drawable.error_image)               // Error image if loading fails
                .into(binding.productThumbnail)

            // Set product title and price
            binding.productTitle.text = product.title.ifEmpty { "Unknown" }
            // A null price shows 0.
            binding.productPrice.text = (product.price ?: 0).toString()

            // The timestamp lives in this bind's closure, so each new bind starts a fresh 200 ms
            // window. For example, after a tap accepted at 1000 ms, a tap at 1200 is ignored
            // because the test is strict, and a tap at 1201 is accepted.
            var lastClickTime = 0L
            // Set a throttled click listener on the itemView
            itemView.setOnClickListener {
                val currentTime = SystemClock.uptimeMillis()
                if (currentTime > lastClickTime + 200) {
                    lastClickTime = SystemClock.uptimeMillis()
                    itemView.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                        .withEndAction {
                            itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100)
                                .start()
                            // The callback runs in the end action of the 100 ms shrink, so it
                            // fires after the press animation, just as the scale-back starts.
                            onItemClick?.invoke(product)
                        }.start()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding =
            ItemMarketOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val product = products[position]
        if (product != null) {
            holder.bind(product)
        }
    }

    fun updateData(newData: List<Seashell.ImmersiveProduct>) {
        products = newData
        notifyDataSetChanged()
    }
}
