/*
 * Orders sleep segments by start time, earliest first, for the sort that comes before merging in
 * SleepChart2's bar layer.
 */
package com.ralmedor.android.health.common.chart;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import unnamed.SleepSegment;

public final class StageStartComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SleepSegment) a).getStartTime(), ((SleepSegment) b).getStartTime());
    }
}
