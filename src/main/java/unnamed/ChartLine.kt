package unnamed

/** One line of a multi-line chart (ChartRenderer): its points and its colour. */
data class ChartLine(val points: List<ChartPoint>, val color: Int)
