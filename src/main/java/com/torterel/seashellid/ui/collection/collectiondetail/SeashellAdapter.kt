/*
 * Binds a list of Seashell items to rows that show the product name and an image, and forwards row
 * actions to the owner through callbacks. A tap on the image calls onItemClick with the item and
 * its bound position. The edit button opens a popup menu whose choices reach onEditClick as the
 * strings Rename, Move or Delete. The list is replaced as a whole through updateData, which
 * redraws every row.
 */
package com.torterel.seashellid.ui.collection.collectiondetail

import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.R
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.databinding.ItemCollectiondetailBinding
import com.bumptech.glide.Glide
import java.io.File

/**
 * onItemClick is a var and may be null, so it can be set after construction; image taps are
 * ignored while it is null.
 */
class SeashellAdapter(
    private var seashells: List<Seashell>,var onItemClick: ((Seashell, Int) -> Unit)? = null, private val onEditClick: (Seashell, String) -> Unit
) : RecyclerView.Adapter<SeashellAdapter.SeashellViewHolder>() {

    inner class SeashellViewHolder(private val binding: ItemCollectiondetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(seashell: Seashell, position: Int) {
            binding.title.text = seashell.productName
            // Picks the Glide model: content and https paths stay strings, an empty path falls
            // back to the first inline image thumbnail, and any other path becomes a File.
            val imagePath = seashell.imagePath.let { path ->
                when {
                    path.startsWith("content://") -> {
                        Log.d("ImageFilePath", path)
                        path
                    }

                    path.startsWith("https://") -> {
                        Log.d("ImageFilePath", path)
                        path
                    }

                    path == "" -> {
                        // Yields null when inlineImages is empty.
                        seashell.inlineImages.map { it.thumbnail }.firstOrNull()
                    }

                    else -> File(path)
                }
            }
            Glide.with(binding.img.context)
                .load(imagePath)
                .error(R.drawable.back)
                .into(binding.img)

            Log.d("ImageLoader", "Loading image: $imagePath")
            // Listeners are set again on every bind because holders are recycled and must not keep
            // acting on the previous item.
            binding.editBtnId.setOnClickListener {
                showPopupMenu(it, seashell)
            }
            binding.img.setOnClickListener {
                onItemClick?.invoke(seashell, position)
            }
        }
    }

    private fun showPopupMenu(view: View, seashell: Seashell) {
        val popupMenu = PopupMenu(view.context, view)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_edit_options, popupMenu.menu)

        // Force the popup to show the menu item icons
        try {
            // Reaches the popup's private mPopup helper by reflection to call
            // setForceShowIcon(true); if the field or method is not found, the exception is
            // printed and the menu opens without forced icons.
            val field = popupMenu.javaClass.getDeclaredField("mPopup")
            field.isAccessible = true
            val menuPopupHelper = field.get(popupMenu)
            val classPopupHelper = menuPopupHelper.javaClass
            val setForceIcons = classPopupHelper.getDeclaredMethod(
                "setForceShowIcon", Boolean::class.javaPrimitiveType
            )
            setForceIcons.invoke(menuPopupHelper, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning true marks the click as handled; ids other than the three options return false
        // and are left unhandled.
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.option_rename -> {
                    onEditClick(seashell, "Rename")
                    true
                }

                R.id.option_move -> {
                    onEditClick(seashell, "Move")
                    true
                }

                R.id.option_delete -> {
                    onEditClick(seashell, "Delete")
                        true
                }

                else -> false
            }
        }

        popupMenu.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeashellViewHolder {
        val binding = ItemCollectiondetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeashellViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeashellViewHolder, position: Int) {
        holder.bind(seashells[position] ,position)
    }

    override fun getItemCount(): Int = seashells.size

    fun updateData(newSeashells: List<Seashell>) {
        this.seashells = newSeashells
        // Refreshes every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }
}
