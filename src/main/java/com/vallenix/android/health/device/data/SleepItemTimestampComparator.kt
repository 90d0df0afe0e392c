/*
 * Orders sleep items by timestamp, ascending; the timeline sorts with it before filling gaps and
 * merging.
 */
package com.vallenix.android.health.device.data

import com.vallenix.android.health.device.SleepItemData

class SleepItemTimestampComparator: Comparator<SleepItemData> {
    override fun compare(o1: SleepItemData, o2: SleepItemData): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
