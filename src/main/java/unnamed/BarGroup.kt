package unnamed

/** One stacked bar of BarChartRender at the label xAxis; items stack from the last one up. */
data class BarGroup(val items: List<BarItem>, val xAxis: String)
