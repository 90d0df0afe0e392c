package unnamed

/**
 * The content a ScrollableChart shows: its full size, drawn at the chart's scroll offset, and
 * taps given in view coordinates.
 */
interface ChartElement : ChartLayer {
    /** Full content width, which may exceed the view and then scrolls. */
    fun width(): Int

    /** Content height; the chart takes it as its own height. */
    fun height(): Int

    /** The chart's scroll position, handed over before each draw. */
    fun setOffset(offsetX: Int, offsetY: Int)

    /** A tap at view coordinates; true when it changed what is drawn. */
    fun handleTouch(x: Int, y: Int): Boolean

    fun release()

    /** Runs before the chart measures; renders that lay out in their constructor need nothing. */
    fun prepare() {}
}
