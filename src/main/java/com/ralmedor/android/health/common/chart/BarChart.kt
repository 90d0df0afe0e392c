/*
 * A chart view built on ScrollableChart that adds only its constructor overloads.
 */
package com.ralmedor.android.health.common.chart

import android.content.Context
import android.util.AttributeSet

class BarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollableChart(context, attrs, defStyleAttr) {
}
