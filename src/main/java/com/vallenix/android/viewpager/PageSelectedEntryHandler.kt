package com.vallenix.android.viewpager

import androidx.recyclerview.widget.RecyclerView
import unnamed.NullChecks

internal class PageSelectedEntryHandler(
    val position: Int,
    val oldPosition: Int
) : (Map.Entry<RecyclerView.C, Any>) -> Unit {

    /**
     * Runs once per map entry, checking the entry's value for null before the unconditional throw.
     */
    override fun invoke(entry: Map.Entry<RecyclerView.C, Any>) {
        // Always ends by throwing a NullPointerException.
        NullChecks.requireNonNull(entry.value)
        throw NullPointerException()
    }

}
