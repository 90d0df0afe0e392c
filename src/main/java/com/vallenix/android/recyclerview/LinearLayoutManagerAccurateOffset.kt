package com.vallenix.android.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 针对 LinearLayoutManager 的改进。
 * 记录每个已布局 item 的实际尺寸，并据此累加计算滚动偏移和滚动范围。
 */
class LinearLayoutManagerAccurateOffset(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int, defStyleRes: Int
) :
    LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    // 已知的 item 数量：已布局的最大位置 + 1 与 itemCount 中的较大值
    var knownItemCount = 0
    /**
     * Keyed by adapter position. Holds the decorated measured height (size plus decoration insets)
     * of every position laid out so far. Entries are overwritten on relayout; positions at or
     * beyond the current item count are dropped when the scroll range is computed.
     */
    val heights: MutableMap<Int, Int> = HashMap()
    val widths: MutableMap<Int, Int> = HashMap()

    override fun layoutDecoratedWithMargins(
        child: View, left: Int, top: Int, right: Int,
        bottom: Int
    ) {
        super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        val index = getPosition(child)
        // Covers items laid out beyond the current itemCount as well as ones not yet laid out.
        knownItemCount = (index + 1).coerceAtLeast(knownItemCount).coerceAtLeast(itemCount)
        heights[index] = getDecoratedMeasuredHeight(child)
        widths[index] = getDecoratedMeasuredWidth(child)
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val pos = findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition can return -1, in which case no view is found and super's
        // estimate is used.
        val view = findViewByPosition(pos) ?: return super.computeVerticalScrollOffset(state)
        var offset = -getDecoratedTop(view)
        // Positions never laid out count as 0. For example, heights {0:100, 1:120}, pos=3 and
        // top=-30 give 30+220+paddingTop.
        offset += (0 until pos).sumOf { heights[it] ?: 0 }
        offset += paddingTop
        return offset
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val pos = findFirstVisibleItemPosition()
        val view = findViewByPosition(pos) ?: return super.computeHorizontalScrollOffset(state)
        var offset = -getDecoratedLeft(view)
        offset += (0 until pos).sumOf { widths[it] ?: 0 }
        offset += paddingLeft
        return offset
    }

    private fun dropRemovedPositions(count: Int) {
        heights.keys.retainAll { it < count }
        widths.keys.retainAll { it < count }
        knownItemCount = knownItemCount.coerceAtMost(count)
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        dropRemovedPositions(state.itemCount)
        // 所有 item 的尺寸都已记录时，直接累加得到总范围
        if (heights.size == knownItemCount) return heights.values.sum()
        return super.computeVerticalScrollRange(state)
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        dropRemovedPositions(state.itemCount)
        if (widths.size == knownItemCount) return widths.values.sum()
        return super.computeHorizontalScrollRange(state)
    }
}
