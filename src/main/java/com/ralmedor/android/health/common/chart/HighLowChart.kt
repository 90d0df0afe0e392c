/*
 * A scrollable chart view that can scroll horizontally so that a given x-axis value comes into
 * view.
 */
package com.ralmedor.android.health.common.chart

import android.content.Context
import android.util.AttributeSet

class HighLowChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollableChart(context, attrs, defStyleAttr) {

    fun scrollToXAxis(xAxis: String) {
        val render = render as HighLowChartRender
        // The result is the target slot's left edge plus two steps; plotLeft 60, index 10 and a
        // 120px step give 1500, and a 1080px width scrolls to 420.
        val left = render.plotLeft + (render.xLocation
            .invoke(xAxis) as Number).toFloat() * render.xStep + render.xStep * 2
        val width = width.toFloat()
        if (left > width) {
            scrollTo((left - width).toInt(), 0)
        } else {
            scrollTo(0, 0)
        }
    }
}
