/*
 * Draws a list of strings onto a chart canvas as one layer, placing each string at the point with
 * the same index and vertically centering it on that point's y. The companion helpers measure
 * text, so callers can center a label on a point or reserve space for a line of text.
 */
package com.ralmedor.android.health.common.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

import unnamed.ChartLayer

/**
 * 在图表上画一些文本标记
 */
class ChartTextLabels(val coordinates: List<PointF>,
                      val texts: List<String>,
                      val textColor: Int,
                      val textSize: Float,
                      val textAlign: Paint.Align,
                      val paint: Paint
) : ChartLayer {
   companion object{
       /**
        * Shifts left by half the measured width to center horizontally, and raises the baseline by
        * the descent so the descenders end at y.
        */
       fun drawCenteredText(text: String, x: Float, y: Float, paint: Paint, canvas: Canvas) {
           canvas.drawText(text, x - paint.measureText(text) / 2, y - paint.fontMetrics.descent, paint)
       }

       /**
        * The line height is bottom minus top, rounded up. For example, top -30.2 and bottom 8 give
        * 39.
        */
       fun fontHeight(fm: Paint.FontMetrics): Int {
           return Math.ceil((fm.bottom - fm.top).toDouble()).toInt()
       }

       fun paintFontHeight(paint: Paint): Int {
           val fontMetrics = paint.fontMetrics
           return fontHeight(fontMetrics)
       }
   }
    /**
     * Labels without a matching coordinate are skipped, and extra coordinates are ignored.
     */
    override fun draw(canvas: Canvas, width: Int, height: Int) {
        texts.forEachIndexed { index, string ->
            if(index >= coordinates.size) return@forEachIndexed

            val pointF = coordinates[index]
            val fm = paint.getFontMetrics()
            // The baseline is y minus top, less half the height, using integer halving. For
            // example, with top -30 and bottom 8 the height is 38, so the baseline is y+30-19,
            // which is y+11.
            val fontHeight: Float =
                (pointF.y - fm.top) - fontHeight(fm) / 2 //文字baseline在绘制时候，会有 descent - top 高度偏移，导致不居中
            paint.setColor(textColor)
            paint.setTextSize(textSize)
            paint.setTextAlign(textAlign)
            canvas.drawText(string, pointF.x, fontHeight, paint)
        }

    }
}
