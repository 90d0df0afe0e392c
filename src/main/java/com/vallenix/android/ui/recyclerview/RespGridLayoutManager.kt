/*
 * Lays out a grid whose column count follows from a fixed column width. Before each layout it
 * derives spanCount and an even gap from the available width. After each layout or vertical scroll
 * it shifts every child horizontally to the left edge that spanLeft computes for its span.
 */
package com.vallenix.android.ui.recyclerview

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RespGridLayoutManager : GridLayoutManager {

    val displayContext: Context

    /**
     * updateSpacing treats Int.MIN_VALUE as 0.
     */
    var minSpacing: Int = 0

    var leftOffset: Int = 0

    var rightOffset: Int = 0

    /**
     * Setting this only stores the value; the new width takes effect at the next onLayoutChildren.
     */
    var columnWidth: Int = 0
        set(value) {
            if (value != field) {
                field = value
            }
        }

    private var spacing: Int = 0

    fun spanLeft(spanIndex: Int, spanSize: Int): Int {
        // A full-width item starting at span 0 ignores leftOffset. For example, with padding 0,
        // leftOffset 10, columnWidth 300 and spacing 90, span 1 starts at 10 + 390 = 400.
        val offset = if (spanIndex == 0 && spanSize == spanCount) 0 else leftOffset
        return paddingLeft + offset + spanIndex * (columnWidth + spacing)
    }

    private fun applyOffsets() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val layoutParams = child.layoutParams
            if (layoutParams !is GridLayoutManager.LayoutParams) {
                continue
            }
            val spanIndex = layoutParams.spanIndex
            if (spanIndex >= 0) {
                val expectLeft = spanLeft(spanIndex, layoutParams.spanSize)
                val delta = expectLeft - getDecoratedLeft(child)
                child.offsetLeftAndRight(delta)
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val result = super.scrollVerticallyBy(dy, recycler, state)
        applyOffsets()
        return result
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Must come before super because it sets spanCount, which the layout then uses.
        updateSpacing()
        super.onLayoutChildren(recycler, state)
        applyOffsets()
    }

    private fun updateSpacing() {
        if (columnWidth <= 0) {
            spanCount = 1
            spacing = 0
        } else {
            // fall back to the screen width while the view has not been measured yet
            val width = if (width > 0) width else displayContext.resources.displayMetrics.widthPixels
            val totalSpace = width - paddingLeft - paddingRight - leftOffset - rightOffset
            val minSpacing = if (minSpacing == Int.MIN_VALUE) 0 else minSpacing
            // For example, with width 1080, no padding or offsets, columnWidth 300 and minSpacing
            // 20: (1080 + 20) / 320 gives 3 columns, and the leftover 180 is split into 2 gaps of
            // 90.
            spanCount = maxOf(1, (totalSpace + minSpacing) / (columnWidth + minSpacing))
            if (spanCount == 1) {
                spacing = 0
            } else {
                val expect = totalSpace - columnWidth * spanCount
                spacing = (expect.toFloat() / (spanCount - 1)).toInt()
            }
        }
    }

    constructor(displayContext: Context) : super(displayContext, 1) {
        this.displayContext = displayContext
    }
}
