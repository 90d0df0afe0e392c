package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader

/**
 * One line of a line chart through points (already in content coordinates), with a dot on each
 * point and a fill under the line that fades out at the height handed to draw (the plot bottom).
 */
class SeriesPath @JvmOverloads constructor(
    val points: List<PointF>,
    val color: Int,
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
) : ChartLayer {

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        if (points.isEmpty()) return
        val line = Path()
        line.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            line.lineTo(points[i].x, points[i].y)
        }
        val fill = Path(line)
        fill.lineTo(points.last().x, height.toFloat())
        fill.lineTo(points.first().x, height.toFloat())
        fill.close()
        val top = points.minOf { it.y }
        paint.style = Paint.Style.FILL
        paint.shader = LinearGradient(
            0f, top, 0f, height.toFloat(),
            Color.argb(0x33, Color.red(color), Color.green(color), Color.blue(color)),
            Color.TRANSPARENT, Shader.TileMode.CLAMP
        )
        canvas.drawPath(fill, paint)
        paint.shader = null
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dpToPx(1.5f).toFloat()
        canvas.drawPath(line, paint)
        paint.style = Paint.Style.FILL
        val radius = DensityUtils.dpToPx(2.5f).toFloat()
        points.forEach { canvas.drawCircle(it.x, it.y, radius, paint) }
    }
}
