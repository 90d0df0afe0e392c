/*
 * Formats a value with Float.toString; the default label formatter for LineChartRender.
 */
package com.ralmedor.android.health.common.chart

/**
 * 5 becomes "5.0".
 */
internal object LineChartDefaultFormatter : (Float) -> String {
    override fun invoke(p1: Float): String {
        return p1.toString()
    }
}
