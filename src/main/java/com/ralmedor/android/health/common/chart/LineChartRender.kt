/*
 * Lays out and draws a line chart: right-aligned y labels, centred x labels, dashed grid rows, a
 * line through the data points and a value label above each point. Init measures the formatted y
 * labels, then converts each point to pixels: x from its xLocation slot index times xStep plus
 * half a step, and y by linear interpolation between the first y value at the top row and the last
 * at the bottom. draw follows the same pattern as BarChartRender: the y labels get the offset
 * translation, while everything else is clipped. plotLeft, xStep and xLocation are public so
 * LineChart can compute scroll positions.
 */
package com.ralmedor.android.health.common.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import kotlin.math.ceil
import unnamed.ChartElement
import unnamed.ChartPoint
import unnamed.DashedLinesRenderer
import unnamed.DensityUtils
import unnamed.SeriesPath

/**
 * 折线图表
 */
class LineChartRender(
    private val xAxisValues: List<String>,
    private val yAxisValues: List<Number>,
    private val datas: List<ChartPoint>,
    val xLocation: (String) -> Float,
    private val formatValue: (Float) -> String = LineChartDefaultFormatter,
    private val lineColor: Int = Color.parseColor("#0E7EFF")
) : ChartElement {

    private var offsetX = 0

    private var offsetY = 0

    private var yAxisCount = yAxisValues.size

    /**
     * Placeholder; init replaces it with the widest measured y label, rounded up.
     */
    private var yLabelWidth = DensityUtils.dpToPx(25f)

    private var paddingX = DensityUtils.dpToPx(10f)

    /**
     * Recomputed in init once the label width is known; LineChart reads it to scroll.
     */
    var plotLeft = yLabelWidth + paddingX
        private set

    /**
     * Pixel width of each x slot, used for the label centres, point positions and width().
     */
    val xStep = DensityUtils.dpToPx(40f)

    private var labelGap = DensityUtils.dpToPx(10f)              // X轴文字与图表的间隔距离

    private var paddingTop = DensityUtils.dp2px(10f)             // 图表顶部的空间

    /**
     * Extra space between paddingTop and the first grid row.
     */
    private var innerTopGap = DensityUtils.dpToPx(10f)

    private var rowSpacing = DensityUtils.dpToPx(24f)           // 每行的间隔

    private var plotHeight = (yAxisCount - 1) * rowSpacing              // 图表的高度

    /**
     * Y of the lowest grid row, passed to the line renderer in draw in place of scaleY.
     */
    private var plotBottom = paddingTop + innerTopGap + plotHeight

    //label paint
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(11f)
        color = Color.parseColor("#CED1DB")
        textAlign = Paint.Align.CENTER
    }

    // element
    private var yAxisRender: ChartTextLabels

    private var xAxisRender: ChartTextLabels

    private var gridRender: DashedLinesRenderer

    private var pointLabelRender: ChartTextLabels

    private var lineRender: SeriesPath

    init {
        val yAxisLabels = yAxisValues.map { formatValue.invoke(it.toFloat()) as String }
        // calculate max label width
        var maxWidth = 0F
        yAxisLabels.forEach {
            val w = labelPaint.measureText(it)
            if (w > maxWidth) maxWidth = w
        }
        yLabelWidth = ceil(maxWidth).toInt()

        plotLeft = yLabelWidth + paddingX

        val yAxisLabelLocations = (0 until yAxisCount).map {
            // Row i sits at paddingTop + innerTopGap + i * rowSpacing, so the first value labels
            // the top row.
            PointF(yLabelWidth.toFloat(), (paddingTop + innerTopGap + it * rowSpacing).toFloat())
        }
        yAxisRender = ChartTextLabels(
            yAxisLabelLocations, yAxisLabels, Color.parseColor("#CED1DB"),
            DensityUtils.spToPx(11f), Paint.Align.RIGHT, labelPaint
        )

        val xAxisLabelHeight = ChartTextLabels.paintFontHeight(labelPaint)
        val xAxisLabelTopLeftList = (0 until xAxisValues.size).map {
            // X labels sit one font height below the last grid row, centred in their slot.
            PointF(
                (plotLeft + it * xStep + xStep / 2).toFloat(),
                (paddingTop + innerTopGap + (yAxisCount - 1) * rowSpacing + xAxisLabelHeight).toFloat()
            )
        }
        xAxisRender = ChartTextLabels(
            xAxisLabelTopLeftList, xAxisValues, Color.parseColor("#CED1DB"),
            DensityUtils.spToPx(11f), Paint.Align.CENTER, labelPaint
        )

        val gridLines = (0 until yAxisCount).map { i ->
            val y = (paddingTop + innerTopGap + i * rowSpacing).toFloat()
            // Ends at the right edge of the last slot, since width() is plotLeft plus all slots
            // plus paddingX.
            PointF(plotLeft.toFloat(), y) to PointF((width() - paddingX).toFloat(), y)
        }
        gridRender = DashedLinesRenderer(gridLines)

        // 数据标签位置
        val points = datas.map {
            // The first axis value is treated as the top and the last as the bottom; for an axis
            // of [100, 75, 50, 25, 0] and a 288px plot, the value 75 lands 72px below the top row,
            // on the second grid row.
            val min = yAxisValues.last().toFloat()
            val max = yAxisValues.first().toFloat()
            // An xLocation of 2 gives plotLeft + 2.5 * xStep, the same centre as the third x
            // label.
            val left = plotLeft + (xLocation.invoke(it.xAxis) as Number).toFloat() * xStep + xStep / 2
            // Same y as the line point, raised 15dp so the label sits above it.
            val top = paddingTop + innerTopGap + (max - it.value) / (max - min) * plotHeight - DensityUtils.dp2px(15f)
            PointF(left, top)
        }
        // Point labels use the same formatter as the y axis.
        val labels = datas.map { formatValue.invoke(it.value) as String }
        pointLabelRender = ChartTextLabels(
            points, labels, Color.parseColor("#7D808B"), DensityUtils.spToPx(11f),
            Paint.Align.CENTER, labelPaint
        )

        // 折线渲染
        val linePoints = datas.map {
            val min = yAxisValues.last().toFloat()
            val max = yAxisValues.first().toFloat()
            val left = plotLeft + (xLocation.invoke(it.xAxis) as Number).toFloat() * xStep + xStep / 2
            val top = paddingTop + innerTopGap + (max - it.value) / (max - min) * plotHeight
            PointF(left, top)
        }
        lineRender = SeriesPath(linePoints, lineColor)
    }

    /**
     * Draws in two canvas states so the offset translation reaches only the y labels, while the
     * other layers are clipped instead.
     */
    override fun draw(canvas: Canvas, scaleX: Int, scaleY: Int) {
        val translated = offsetX != 0 || offsetY != 0
        if (translated) {
            canvas.save()
            canvas.translate(offsetX.toFloat(), offsetY.toFloat())
        }
        yAxisRender.draw(canvas, scaleX, scaleY)
        if (translated) {
            canvas.restore()
        }
        if (translated) {
            canvas.save()
            // Clips to a band width() wide that starts at plotLeft shifted by offsetX.
            canvas.clipRect(plotLeft + offsetX, 0, plotLeft + offsetX + width(), height())
        }
        xAxisRender.draw(canvas, scaleX, scaleY)
        gridRender.draw(canvas, scaleX, scaleY)
        // Both the line and its point labels are skipped when there are no data points.
        if (datas.isNotEmpty()) {
            lineRender.draw(canvas, scaleX, plotBottom)
            pointLabelRender.draw(canvas, scaleX, scaleY)
        }
        if (translated) {
            canvas.restore()
        }
    }

    override fun release() {
    }

    override fun width(): Int {
        // For example, a 24px label column, 30px padding and 7 slots of 120px give 24 + 30 + 840 +
        // 30 = 924px.
        return yLabelWidth + paddingX + xAxisValues.size * xStep + paddingX
    }

    override fun height(): Int {
        // paddingTop appears twice, the second time as space below the x labels.
        return paddingTop + innerTopGap + (yAxisValues.size - 1) * rowSpacing + labelGap +
                ChartTextLabels.paintFontHeight(labelPaint) + paddingTop
    }

    /**
     * Only stored; the new offset takes effect on the next draw.
     */
    override fun setOffset(offsetX: Int, offsetY: Int) {
        this.offsetX = offsetX
        this.offsetY = offsetY
    }

    /**
     * This chart consumes no touches.
     */
    override fun handleTouch(x: Int, y: Int): Boolean {
        return false
    }

}
