/*
 * Shows a fixed list of theme colours as swatches, tinting each item's background with the colour
 * resolved from its resource, and passes the tapped colour to the callback. The list is never
 * changed here, so positions map straight to colours.
 */
package com.ixnenia.penza.pickers.color.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColor
import app.ui.theme.getCompatColor
import com.ixnenia.penza.R

/** One round swatch per colour; a tap passes its colour on. */
class ColorPickerAdapter(
    private val colors: List<ThemeColor>,
    private val onClick: (ThemeColor) -> Unit
) : RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val holder = ColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_color_picker, parent, false))
        /**
         * The listener is set once per holder and reads bindingAdapterPosition at tap time, so a
         * recycled holder reports the colour it currently shows.
         */
        holder.itemView.setOnClickListener { onClick(colors[holder.bindingAdapterPosition]) }
        return holder
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val view = holder.itemView
        // Tinting recolours the item's background drawable and keeps its shape from the item
        // layout; colorRes is resolved against the item's own context.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(view.context.getCompatColor(colors[position].colorRes)))
    }

    override fun getItemCount(): Int = colors.size
}
