/*
 * Orders sleep history items by sleepEndTime, ascending; the multi-day bar chart sorts with it so
 * nights run oldest first.
 */
package com.vallenix.android.health.device.data

import com.vallenix.android.health.device.SleepHistoryItem

class SleepHistoryEndTimeComparator: Comparator<SleepHistoryItem> {
    override fun compare(o1: SleepHistoryItem, o2: SleepHistoryItem): Int {
        return compareValues(o1.sleepEndTime, o2.sleepEndTime)
    }
}
