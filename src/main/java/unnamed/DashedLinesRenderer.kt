/*
 * Draws each point pair as a thin dashed line, setting up the paint's style once at construction.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF

import kotlin.Pair

/**
 * 虚线绘制
 */
class DashedLinesRenderer @JvmOverloads constructor(
    val lines: List<Pair<PointF, PointF>>,
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
) : ChartLayer {
    /**
     * Dashes and gaps are each 2dp long, and the 0.25 phase shifts where the pattern starts.
     */
    val dashEffect = DashPathEffect(
        floatArrayOf(DensityUtils.dpToPx(2f).toFloat(), DensityUtils.dpToPx(2f).toFloat()),
        0.25f
    )

    /**
     * Sets color, width and path effect even on a paint the caller passes in, replacing its
     * earlier values.
     */
    init {
        paint.color = Color.parseColor("#E2E9F0")
        paint.strokeWidth = DensityUtils.dpToPx(.5f).toFloat()
        paint.pathEffect = dashEffect
    }

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        // With width 300, an end x of -20 resolves to 280.
        lines.forEach { (from, to) ->
            canvas.drawLine(from.x, from.y, resolveEndX(width, to.x), to.y, paint)
        }
    }

    /** A line's end: an x of 0 or less counts back from the right edge of the given width. */
    private fun resolveEndX(width: Int, x: Float): Float = if (x <= 0f) width + x else x
}
