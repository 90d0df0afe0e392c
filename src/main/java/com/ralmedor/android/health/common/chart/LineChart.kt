/*
 * A scrollable chart view over LineChartRender that can scroll to a given x-axis value.
 */
package com.ralmedor.android.health.common.chart

import android.content.Context
import android.util.AttributeSet

class LineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollableChart(context, attrs, defStyleAttr) {

    fun scrollToXAxis(xAxis: String) {
        val render = render as LineChartRender
        // The result is the slot's left edge plus two steps; beyond the view's width, the view
        // scrolls so this point meets the right edge, otherwise it scrolls back to the origin.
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
