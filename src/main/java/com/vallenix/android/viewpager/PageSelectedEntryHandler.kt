/*
 * Callable applied to a map entry that pairs a RecyclerView view holder with an arbitrary value,
 * built with a page position and the previous position.
 */
package com.vallenix.android.viewpager

import androidx.recyclerview.widget.RecyclerView

internal class PageSelectedEntryHandler(
    val position: Int,
    val oldPosition: Int
) : (Map.Entry<RecyclerView.ViewHolder, Any>) -> Unit {

    override fun invoke(entry: Map.Entry<RecyclerView.ViewHolder, Any>) {
        // Always ends by throwing a NullPointerException.
        checkNotNull(entry.value)
        throw NullPointerException()
    }

}
