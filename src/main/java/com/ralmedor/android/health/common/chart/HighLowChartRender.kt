package com.ralmedor.android.health.common.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.ceil
import unnamed.ChartElement
import unnamed.DashedLinesRenderer
import unnamed.DensityUtils
import unnamed.HighLowPoint
import unnamed.NumberFormatter

/**
 * 高低值图表: one rounded bar per point from its low to its high value, on the same axes as
 * LineChartRender. yAxis_ runs top to bottom (the first entry is the maximum, the last the
 * minimum). A tap on a bar selects it: it turns orange and shows its values.
 */
class HighLowChartRender(
    private val xAxis_: List<String>,
    private val yAxis_: List<Number>,
    private val highLowPoints_: List<HighLowPoint>,
    xTranslateFunc_: (String) -> Float,
    yTranslateFunc_: (Float) -> String = HighLowChartDefaultFormatter,
) : ChartElement {

    /** Read by HighLowChart.scrollToXAxis: a label's column, in steps from plotLeft. */
    val xLocation = xTranslateFunc_

    private var offsetX = 0

    private var offsetY = 0

    private var yLabelWidth = DensityUtils.dpToPx(25f)

    private val paddingX = DensityUtils.dpToPx(10f)

    /** Read by HighLowChart.scrollToXAxis. */
    var plotLeft = yLabelWidth + paddingX
        private set

    val xStep = DensityUtils.dpToPx(40f)

    private val labelGap = DensityUtils.dpToPx(10f)

    private val paddingTop = DensityUtils.dpToPx(20f)

    private val rowSpacing = DensityUtils.dpToPx(24f)

    private val plotHeight = (yAxis_.size - 1) * rowSpacing

    private val barWidth = DensityUtils.dpToPx(6f)

    /** The bar a tap selected, or null. */
    var selected: HighLowPoint? = null
        private set

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(11f)
        color = Color.parseColor("#CED1DB")
        textAlign = Paint.Align.CENTER
    }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val yAxisRender: ChartTextLabels

    private val xAxisRender: ChartTextLabels

    private val gridRender: DashedLinesRenderer

    init {
        val yAxisLabels = yAxis_.map { yTranslateFunc_.invoke(it.toFloat()) }
        yLabelWidth = ceil(yAxisLabels.maxOfOrNull { labelPaint.measureText(it) } ?: 0f).toInt()
        plotLeft = yLabelWidth + paddingX
        yAxisRender = ChartTextLabels(
            yAxis_.indices.map { PointF(yLabelWidth.toFloat(), rowY(it)) }, yAxisLabels,
            Color.parseColor("#CED1DB"), DensityUtils.spToPx(11f), Paint.Align.RIGHT, labelPaint
        )
        val xLabelY = paddingTop + plotHeight + labelGap + ChartTextLabels.paintFontHeight(labelPaint) / 2
        xAxisRender = ChartTextLabels(
            xAxis_.indices.map { PointF((plotLeft + it * xStep + xStep / 2).toFloat(), xLabelY.toFloat()) },
            xAxis_, Color.parseColor("#CED1DB"), DensityUtils.spToPx(11f), Paint.Align.CENTER, labelPaint
        )
        gridRender = DashedLinesRenderer(yAxis_.indices.map {
            PointF(plotLeft.toFloat(), rowY(it)) to PointF((width() - paddingX).toFloat(), rowY(it))
        })
    }

    private fun rowY(index: Int) = (paddingTop + index * rowSpacing).toFloat()

    private fun centerX(point: HighLowPoint) = plotLeft + xLocation.invoke(point.xAxis) * xStep + xStep / 2

    /** The bar of a point, from its high (top) to its low, at least as tall as it is wide. */
    private fun barRect(point: HighLowPoint, max: Float, min: Float): RectF {
        val top = paddingTop + (max - point.high) / (max - min) * plotHeight
        val bottom = (paddingTop + (max - point.low) / (max - min) * plotHeight).coerceAtLeast(top + barWidth)
        val x = centerX(point)
        return RectF(x - barWidth / 2f, top, x + barWidth / 2f, bottom)
    }

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        val translated = offsetX != 0 || offsetY != 0
        if (translated) {
            canvas.save()
            canvas.translate(offsetX.toFloat(), offsetY.toFloat())
        }
        // The y labels stay put while the plot scrolls.
        yAxisRender.draw(canvas, width, height)
        if (translated) {
            canvas.restore()
            canvas.save()
            canvas.clipRect(plotLeft + offsetX, 0, plotLeft + offsetX + width(), height())
        }
        xAxisRender.draw(canvas, width, height)
        gridRender.draw(canvas, width, height)
        if (highLowPoints_.isNotEmpty() && yAxis_.isNotEmpty()) {
            val max = yAxis_.first().toFloat()
            val min = yAxis_.last().toFloat()
            // Equal ends would divide by zero, so no bar is drawn.
            if (max > min) {
                val radius = barWidth / 2f
                highLowPoints_.forEach {
                    val rect = barRect(it, max, min)
                    barPaint.color = Color.parseColor(if (it == selected) "#FF8600" else "#0E7EFF")
                    canvas.drawRoundRect(rect, radius, radius, barPaint)
                    if (it == selected) {
                        val text = if (it.high == it.low) NumberFormatter.format(it.high, 1)
                        else NumberFormatter.format(it.low, 1) + "-" + NumberFormatter.format(it.high, 1)
                        labelPaint.color = Color.parseColor("#7D808B")
                        labelPaint.textAlign = Paint.Align.LEFT
                        ChartTextLabels.drawCenteredText(text, rect.centerX(), rect.top - radius, labelPaint, canvas)
                    }
                }
            }
        }
        if (translated) {
            canvas.restore()
        }
    }

    override fun release() {
    }

    override fun width(): Int {
        return plotLeft + xAxis_.size * xStep + paddingX
    }

    override fun height(): Int {
        return paddingTop + plotHeight + labelGap + ChartTextLabels.paintFontHeight(labelPaint) + paddingTop / 2
    }

    override fun setOffset(offsetX: Int, offsetY: Int) {
        this.offsetX = offsetX
        this.offsetY = offsetY
    }

    /**
     * x is in view coordinates, so the scroll offset is added. The nearest bar within half a step
     * is selected; a tap elsewhere leaves the selection as it was.
     */
    override fun handleTouch(x: Int, y: Int): Boolean {
        val contentX = x + offsetX
        val hit = highLowPoints_.minByOrNull { abs(centerX(it) - contentX) }
            ?.takeIf { abs(centerX(it) - contentX) <= xStep / 2f } ?: return false
        selected = hit
        return true
    }
}
