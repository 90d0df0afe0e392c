package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

/**
 * A smooth curve through points: each step is a cubic whose control points sit halfway between
 * the two points, level with each of them.
 */
class CurveRender @JvmOverloads constructor(
    val points: List<PointF>,
    val color: Int,
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
) : ChartLayer {

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        if (points.size < 2) return
        val path = Path()
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) {
            val prev = points[i - 1]
            val cur = points[i]
            val midX = (prev.x + cur.x) / 2
            path.cubicTo(midX, prev.y, midX, cur.y, cur.x, cur.y)
        }
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = DensityUtils.dpToPx(1.5f).toFloat()
        canvas.drawPath(path, paint)
    }
}
