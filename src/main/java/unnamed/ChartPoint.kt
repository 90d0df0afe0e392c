package unnamed

/** One value of a line chart, placed on the x axis at the label xAxis. */
data class ChartPoint(val value: Float, val xAxis: String)
