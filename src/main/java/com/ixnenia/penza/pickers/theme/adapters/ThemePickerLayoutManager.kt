/*
 * Sets a grid's column count from a fixed column width, recounting before a layout pass only when
 * that width or the view's size has changed since the last count.
 */
package com.ixnenia.penza.pickers.theme.adapters

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The grid starts with one column until the first layout pass sets the real count.
 */
class ThemePickerLayoutManager(context: Context, requestedColumnWidth: Int) : GridLayoutManager(context, 1) {

    private var columnWidth: Int = 0
    private var needsSpanUpdate = true
    private var lastWidth = 0
    private var lastHeight = 0

    init {
        updateColumnWidth(requestedColumnWidth)
    }

    private fun updateColumnWidth(newWidth: Int) {
        // Zero, negative or unchanged widths are ignored, so the current column count is kept.
        if (newWidth > 0 && newWidth != columnWidth) {
            columnWidth = newWidth
            needsSpanUpdate = true
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // Fit as many columns of the requested width as the available space allows, again
        // whenever the list's size changes
        if ((needsSpanUpdate || width != lastWidth || height != lastHeight) && columnWidth > 0) {
            val totalSpace = if (orientation == RecyclerView.VERTICAL) {
                width - paddingRight - paddingLeft
            } else {
                height - paddingTop - paddingBottom
            }

            // For example, 1080 px of space with 300 px columns gives 3 columns; space narrower
            // than one column still gives 1.
            spanCount = Math.max(1, totalSpace / columnWidth)
            needsSpanUpdate = false
            lastWidth = width
            lastHeight = height
        }
        super.onLayoutChildren(recycler, state)
    }
}
