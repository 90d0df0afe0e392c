/*
 * A ScrollableChart with no additions, offering only the standard view constructors.
 */
package com.ralmedor.android.health.common.chart

import android.content.Context
import android.util.AttributeSet

class SleepChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollableChart(context, attrs, defStyleAttr)
