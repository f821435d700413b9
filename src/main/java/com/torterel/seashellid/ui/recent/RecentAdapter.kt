/*
 * The adapter turns one flat list of date strings and Seashell records into two kinds of row.
 * getItemViewType picks the kind from the item's class, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the item back by the same rule. The list is fixed at
 * construction, and the adapter has no method to change it.
 */
package com.torterel.seashellid.ui.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torterel.seashellid.R
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.databinding.ItemDateHeaderBinding
import com.torterel.seashellid.databinding.ItemRecentBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

// Rows of the recent screen: a String is a date header, a Seashell a shell that opens on tap.
class RecentAdapter(
    private val items: List<Any>,
    private val onItemClick: (Seashell) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeaderHolder(val binding: ItemDateHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class ShellHolder(val binding: ItemRecentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any item that is not a String is treated as a shell and cast to Seashell when bound.
     */
    override fun getItemViewType(position: Int) = if (items[position] is String) HEADER else SHELL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) HeaderHolder(ItemDateHeaderBinding.inflate(inflater, parent, false))
        else ShellHolder(ItemRecentBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is HeaderHolder) {
            holder.binding.dateHeaderText.text = item as String
            return
        }
        val shell = item as Seashell
        val binding = (holder as ShellHolder).binding
        binding.itemTitle.text = shell.productName
        binding.type.text = shell.metaData.family
        // The row shows only the time of day, in 12-hour form with English AM/PM: a view at 14:05
        // shows 02:05 PM.
        binding.date.text = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(shell.lastViewed)
        // A picked photo's path, else the first inline image, as the collection screens do.
        val path = shell.imagePath.ifEmpty { shell.inlineImages.firstOrNull()?.thumbnail.orEmpty() }
        val model: Any = if (path.startsWith("content://") || path.startsWith("https://")) path else File(path)
        Glide.with(binding.itemImage.context).load(model)
            .placeholder(R.drawable.collection_empty)
            .error(R.drawable.collection_empty)
            .into(binding.itemImage)
        // The listener is set on every bind, so a recycled row opens the shell it now shows and
        // not an earlier one.
        binding.root.setOnClickListener { onItemClick(shell) }
    }

    override fun getItemCount() = items.size

    private companion object {
        const val HEADER = 0
        const val SHELL = 1
    }
}
