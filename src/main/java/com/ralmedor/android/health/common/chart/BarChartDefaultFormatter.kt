package com.ralmedor.android.health.common.chart

import unnamed.Transformer

/**
 * Non-Number input throws ClassCastException. 5 becomes "5.0".
 */
internal object BarChartDefaultFormatter : Transformer {
    override fun invoke(p1: Any): Any {
        return (p1 as Number).toFloat().toString()
    }
}
