/*
 * Shows a fixed list of layouts as pages, each inflated from its own layout resource. Tapping a
 * page plays a short shrink-and-restore animation, then reports the page position through onClick.
 * Repeat taps that come too fast are dropped.
 */
package com.torterel.seashellid.ui.home

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ViewPagerAdapter(
    private val layouts: List<Int>, // List of layout resources
    val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The root view of every listed layout must be a ConstraintLayout, or this cast throws.
        val pageLayout = layoutInflater.inflate(viewType, parent, false) as ConstraintLayout
        return ViewHolder(pageLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(layouts[position], position)
    }

    override fun getItemCount(): Int = layouts.size

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate it
     * directly. Pages that use the same layout share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = layouts[position]

    inner class ViewHolder(private val pageLayout: ConstraintLayout) :
        RecyclerView.ViewHolder(pageLayout) {

        fun bind(layoutRes: Int, position: Int) {
            // A new listener is set on each bind, so its clickTime starts at zero again after
            // rebinding.
            pageLayout.setOnClickListener(object : View.OnClickListener {
                var clickTime: Long = 0
                override fun onClick(view: View?) {
                    // Taps within 200 ms of the last accepted tap are ignored. For example, if one
                    // tap is accepted at 1000, a tap at 1150 is dropped and a tap at 1201 is
                    // accepted.
                    if (SystemClock.uptimeMillis() > clickTime + 200) {
                        clickTime = SystemClock.uptimeMillis()
                        pageLayout.animate()
                            .scaleX(0.95f)
                            .scaleY(0.95f)
                            .setDuration(100)
                            .withEndAction {
                                pageLayout.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(100)
                                    .start()
                                // The callback runs when the 100 ms shrink ends, as the restore
                                // starts. It reports the position captured at bind time.
                                this@ViewPagerAdapter.onClick(position)
                            }
                            .start()
                    }
                }
            })

        }
    }
}
