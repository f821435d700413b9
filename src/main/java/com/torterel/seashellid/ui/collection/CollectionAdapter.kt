/*
 * Binds a list of CollectionWithSeashells into RecyclerView rows that show each collection's
 * title, item-count label, creation date and up to three thumbnails, loaded with Glide from the
 * first three seashells. Taps on the row and on its edit button go through the throttled
 * setOnClickSingle and are passed to the nullable callbacks set by the owner. The edit button
 * opens a PopupMenu whose rename and delete entries call onRenameAlbum and onDeleteAlbum. The list
 * is a public var read by position in getItemCount and bind, and replacing it does not notify the
 * adapter.
 */
package com.torterel.seashellid.ui.collection

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.torterel.seashellid.R
import com.torterel.seashellid.databinding.ItemCollectionDialogBinding
import com.bumptech.glide.Glide

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

// Ignores clicks within throttleTime ms of the last one and plays a short press animation before running action
private inline fun View.setOnClickSingle(throttleTime: Int = 200, crossinline action: (View) -> Unit) {
    // Each call creates its own clickTime in the listener closure, so the throttle applies per
    // view and is reset whenever the listener is set again.
    var clickTime = 0L
    setOnClickListener { view ->
        if (SystemClock.uptimeMillis() <= clickTime + throttleTime) return@setOnClickListener
        clickTime = SystemClock.uptimeMillis()
        // The action runs only after the 100 ms shrink animation ends, at the same moment the
        // scale-back starts.
        animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction {
            animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start()
            action(view)
        }.start()
    }
}

class CollectionAdapter(
    var collectionWithSeashellsList: List<CollectionWithSeashells> = emptyList()
) : RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder>() {

    // Callbacks
    var onTapItem: ((CollectionWithSeashells) -> Unit)? = null
    var onRenameAlbum: ((CollectionWithSeashells) -> Unit)? = null
    var onDeleteAlbum: ((CollectionWithSeashells) -> Unit)? = null

    /**
     * Fills the three thumbnail views from the first three seashells, and uses the placeholder for
     * any slot without an image.
     */
    private fun displayItem(collectionItem: CollectionWithSeashells, binding: ItemCollectionDialogBinding) {
        // Helper to load image with fallback to placeholder
        fun loadImage(imagePath: String?, imageView: ImageView) {
            // A null or empty path goes to the else branch and shows the placeholder.
            if (!imagePath.isNullOrEmpty()) {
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
            } else {
                // This explicit reset is needed because a recycled view would otherwise keep the
                // previous item's image, or get it from a load still pending for it.
                Glide.with(imageView.context).clear(imageView)
                imageView.setImageResource(R.drawable.collection_empty)
            }
        }

        // Prepare the first three images (seashells) if available
        val items = collectionItem.items

        // 1) First image (newest)
        val firstSeashell = items.firstOrNull()
        // Only an empty string switches to the first inline image's thumbnail, which is null if
        // there are none. With no seashell the result is null, because null != "" is true, so the
        // placeholder is shown.
        val firstImagePath = if (firstSeashell?.imagePath!="") firstSeashell?.imagePath else firstSeashell?.inlineImages?.map { it.thumbnail }?.firstOrNull()

        // 2) Second image
        val secondSeashell = items.getOrNull(1)
        // The same rule applies to the second seashell, so a collection with one item shows
        // placeholders in the second and third slots.
        val secondImagePath = if (secondSeashell?.imagePath!="") secondSeashell?.imagePath else secondSeashell?.inlineImages?.map { it.thumbnail }?.firstOrNull()

        // 3) Third image
        val thirdSeashell = items.getOrNull(2)
        // The same rule applies to the third seashell.
        val thirdImagePath = if (thirdSeashell?.imagePath!="") thirdSeashell?.imagePath else thirdSeashell?.inlineImages?.map { it.thumbnail }?.firstOrNull()

        // Apply to views
        loadImage(firstImagePath, binding.newestImage)
        loadImage(secondImagePath, binding.secondImage)
        loadImage(thirdImagePath, binding.thirdImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemCollectionDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = collectionWithSeashellsList.size

    inner class CollectionViewHolder(val binding: ItemCollectionDialogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The position must be a valid index into the current list, or this throws.
            val collectionWithSeashells = collectionWithSeashellsList[position]
            binding.CollectionTitleId.text = collectionWithSeashells.collection.name

            binding.TvNumberOfItems.text = collectionWithSeashells.getNumberItems()

            // Month names are always in English whatever the device locale, and dd pads
            // single-digit days, so day 5 appears as 05.
            val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)

            binding.createDate.text = sdf.format(collectionWithSeashells.collection.createAt)

            displayItem(collectionWithSeashells, binding)

            // Debounced whole-item tap
            binding.root.setOnClickSingle {
                // Each bind replaces the previous listener, so a recycled row invokes the callback
                // with the item it is bound to now.
                onTapItem?.invoke(collectionWithSeashells)
            }

            // Debounced edit button (PopupMenu)
            binding.editBtnId.setOnClickSingle {
                showPopupMenu(it, collectionWithSeashells)
            }
        }

        fun showPopupMenu(view: View, collectionItem: CollectionWithSeashells) {
            // The wrapper applies the CustomPopupMenu style to the popup.
            val wrapper = ContextThemeWrapper(view.context, com.torterel.seashellid.R.style.CustomPopupMenu)
            val popup = PopupMenu(wrapper, view)
            popup.inflate(R.menu.album_menu)

            // Force show icons via reflection
            try {
                // Reflection looks for a declared field named mPopup and calls
                // setForceShowIcon(true) on it. Any failure is caught and printed, and the menu is
                // then shown without forced icons.
                val fields = popup.javaClass.declaredFields
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper = field.get(popup)
                        // Looking up the class by its own name gives the runtime class of the
                        // helper object.
                        val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                        val setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon",
                            Boolean::class.javaPrimitiveType
                        )
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returning true marks rename and delete as handled, and any other item returns false.
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_rename -> {
                        onRenameAlbum?.invoke(collectionItem)
                        true
                    }
                    R.id.action_delete -> {
                        onDeleteAlbum?.invoke(collectionItem)
                        true
                    }
                    else -> false
                }
            }

            popup.show()
        }


    }
}
