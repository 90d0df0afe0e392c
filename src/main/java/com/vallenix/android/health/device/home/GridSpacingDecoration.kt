/*
 * Offsets each RecyclerView grid item so the grid gets the full spacing at its outer left and
 * right edges and above every row but the first, while inner gaps are built from two halves.
 */
package com.vallenix.android.health.device.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.GridPositions

class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (GridPositions.isFirstRow(parent, position)) 0 else spacing
        // With spacing 30, first column gets 30/15, middle 15/15, last 15/30, so each inner gap is
        // 15+15=30; odd values lose a pixel to integer division, as 15 gives 7+7.
        if (GridPositions.isFirstColumn(parent, position)) {
            outRect.left = spacing
            outRect.right = spacing / 2
        } else if (GridPositions.isLastColumn(parent, position)) {
            outRect.left = spacing / 2
            outRect.right = spacing
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }
    }
}
