package unnamed

import android.graphics.Canvas

/**
 * One drawing layer of a chart (labels, grid lines, a series, bars). width and height are the
 * sizes the chart hands down; each layer reads them its own way.
 */
interface ChartLayer {
    fun draw(canvas: Canvas, width: Int, height: Int)
}
