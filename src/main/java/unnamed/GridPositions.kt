package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Where an adapter position sits in a grid of one-span items: the row and column it falls in, by
 * the span count of the list's GridLayoutManager (any other layout manager counts as one column).
 */
object GridPositions {

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    @JvmStatic
    fun isFirstRow(parent: RecyclerView, position: Int): Boolean = position < spanCount(parent)

    @JvmStatic
    fun isFirstColumn(parent: RecyclerView, position: Int): Boolean = position % spanCount(parent) == 0

    @JvmStatic
    fun isLastColumn(parent: RecyclerView, position: Int): Boolean =
        position % spanCount(parent) == spanCount(parent) - 1
}
