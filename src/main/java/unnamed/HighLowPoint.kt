package unnamed

/** One column of HighLowChartRender: the highest and lowest value at the label xAxis. */
data class HighLowPoint(val high: Float, val low: Float, val xAxis: String)
