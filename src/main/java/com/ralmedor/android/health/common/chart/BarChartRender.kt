/*
 * Lays out and draws a stacked bar chart: right-aligned y labels, x labels centred under each
 * slot, dashed grid rows and one stacked bar per group. The init block first measures the
 * formatted y labels to size the left label column, then precomputes every label anchor, grid
 * segment and the bar layer in pixels from that width. draw paints the y labels under the offset
 * stored by setOffset, then clips and paints the x labels, grid and bars without that translation.
 * width() and height() report the content size from the same layout values, so they agree with
 * what draw paints.
 */
package com.ralmedor.android.health.common.chart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import kotlin.math.ceil
import unnamed.BarGroup
import unnamed.ChartElement
import unnamed.ChartLayer
import unnamed.DashedLinesRenderer
import unnamed.DensityUtils

/**
 * 柱状图表
 */
class BarChartRender(
    private val xAxisValues: List<String>,
    val yAxisValues: List<Number>,
    val datas: List<BarGroup>,
    private val xLocation: (String) -> Float,
    private val formatValue: (Float) -> String = BarChartDefaultFormatter,
) : ChartElement {

    /**
     * Stored by setOffset; any nonzero pair makes draw translate the y labels and clip the rest of
     * the chart.
     */
    private var offsetX = 0

    private var offsetY = 0

    /**
     * One y label and one grid row per y-axis value.
     */
    private var yAxisCount = yAxisValues.size

    /**
     * Placeholder only; init replaces it with the measured width of the widest y label.
     */
    private var yLabelWidth = DensityUtils.dpToPx(25f)

    private var yLabelGap = DensityUtils.dpToPx(10f)

    /**
     * X where the plot area begins; init recomputes it after yLabelWidth changes, because this
     * initializer still sees the placeholder width.
     */
    private var plotLeft = yLabelWidth + yLabelGap

    private val barSlotWidth = DensityUtils.dpToPx(40f)        // 每个柱子的宽度

    private val xLabelGap = DensityUtils.dpToPx(10f)              // X轴文字与图表的间隔距离

    private val paddingTop = DensityUtils.dp2px(20f)             // 图表顶部的空间

    private val paddingBottom = DensityUtils.dp2px(10f)          // 图表底部的空间

    private val rowSpacing = DensityUtils.dpToPx(30f)             // 每行的间隔

    /**
     * N values span n-1 gaps, so 5 values at a 30dp spacing give a 120dp plot from the first grid
     * row to the last.
     */
    private val plotHeight = (yAxisCount - 1) * rowSpacing              // 图表的高度

    //paint
    private val unusedPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //label paint
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(11f)
        color = Color.parseColor("#CED1DB")
        textAlign = Paint.Align.CENTER
    }

    /**
     * Its colour is reset to each segment's colour right before that segment is drawn.
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // element
    private var yAxisRender: ChartTextLabels

    private var xAxisRender: ChartTextLabels

    private var gridRender: DashedLinesRenderer

    private var barRender: ChartLayer

    /**
     * Order matters here: yLabelWidth must be measured before plotLeft is recomputed, and plotLeft
     * then feeds the x label positions, the grid line starts and width().
     */
    init {
        val labels = yAxisValues.map { formatValue.invoke(it.toFloat()) as String }
        // calculate max label width
        var maxWidth = 0F
        labels.forEach {
            val w = labelPaint.measureText(it)
            if (w > maxWidth) maxWidth = w
        }
        // Rounds up so the column covers fractional text widths, e.g. 23.4px becomes 24px.
        yLabelWidth = ceil(maxWidth).toInt()

        plotLeft = yLabelWidth + yLabelGap

        // Anchored at the column's right edge with right alignment, so the text ends there; row i
        // sits at paddingTop + i * rowSpacing, so the first value is the top row.
        val yAxisLabelLocations = (0 until yAxisCount).map {
            PointF(
                yLabelWidth.toFloat(), (paddingTop + it * rowSpacing).toFloat()
            )
        }
        yAxisRender = ChartTextLabels(
            yAxisLabelLocations, labels, Color.parseColor("#CED1DB"),
            DensityUtils.spToPx(11f), Paint.Align.RIGHT, labelPaint
        )

        val xAxisLabelHeight = ChartTextLabels.paintFontHeight(labelPaint)
        // Slot i is centred at plotLeft + i * barSlotWidth + barSlotWidth / 2, e.g. plotLeft 100
        // and slots of 120px put index 2 at 400; rows sit below the plot by xLabelGap plus half a
        // font height.
        val xAxisLabelTopLeftList = (0 until xAxisValues.size).map {
            PointF(
                (plotLeft + it * barSlotWidth + barSlotWidth / 2).toFloat(),
                (paddingTop + plotHeight + xLabelGap + xAxisLabelHeight / 2).toFloat()
            )
        }
        xAxisRender = ChartTextLabels(
            xAxisLabelTopLeftList, xAxisValues, Color.parseColor("#CED1DB"),
            DensityUtils.spToPx(11f), Paint.Align.CENTER, labelPaint
        )

        val gridLines = (0 until yAxisCount).map { i ->
            val y = (paddingTop + i * rowSpacing).toFloat()
            // width() minus yLabelGap equals plotLeft plus all slot widths, so each grid row ends
            // at the right edge of the last slot.
            PointF(plotLeft.toFloat(), y) to PointF((width() - yLabelGap).toFloat(), y)
        }
        gridRender = DashedLinesRenderer(gridLines)

        barRender = object : ChartLayer {
            // Takes no account of scaleX and scaleY; all positions are the pixel values computed
            // in init.
            override fun draw(canvas: Canvas, scaleX: Int, scaleY: Int) {
                if (datas.isNotEmpty() && yAxisValues.isNotEmpty()) {
                    // The bounds come from the y-axis values in any order, so bars scale between
                    // the smallest and largest axis value.
                    val maxY = yAxisValues.map { it.toFloat() }.maxOrNull() ?: 0F
                    val minY = yAxisValues.map { it.toFloat() }.minOrNull() ?: 0F
                    val yRange = maxY - minY
                    // Equal axis values give a zero range, so nothing is drawn rather than
                    // dividing by zero.
                    if (yRange <= 0) return

                    /* 柱子宽度 */
                    val textWidth = DensityUtils.dpToPx(13f)
                    /* 柱子底部 */
                    val bottom = paddingTop + plotHeight
                    /* 纵向数轴最小值 */
                    val minYValue = minY
                    /* 图表高度 */
                    val chartHeight = plotHeight
                    // Maps a cumulative value to pixels above the bottom, clamped at zero; for an
                    // axis of 0..100 and a 360px plot, a value of 25 gives 90px.
                    val barHeight = { it: Float ->
                        val Y_LENGTH = chartHeight * ((it - minYValue) / yRange)
                        Y_LENGTH.coerceAtLeast(0.0f)
                    }
                    datas.forEachIndexed { dateIndex, group ->
                        val left = plotLeft + barSlotWidth / 2 - textWidth / 2 + dateIndex * barSlotWidth
                        val right = left + textWidth
                        var consume = 0f
                        // 从后往前逐段堆叠
                        group.items.asReversed().forEachIndexed { itemIndex, item ->
                            if (item.value == 0f) return@forEachIndexed

                            val start = bottom - barHeight(consume)
                            // A larger value gives a smaller y, so end is the segment's top edge
                            // and start its bottom edge.
                            val end = bottom - barHeight(consume + item.value)
                            barPaint.color = item.color
                            canvas.drawRect(left.toFloat(), end, right.toFloat(), start, barPaint)

                            consume += item.value
                        }
                    }
                }
            }
        }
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
            // Clips to a band width() wide that starts at plotLeft shifted by offsetX, covering
            // the full content height.
            canvas.clipRect(plotLeft + offsetX, 0, plotLeft + offsetX + width(), height())
        }
        xAxisRender.draw(canvas, scaleX, scaleY)
        gridRender.draw(canvas, scaleX, scaleY)
        // The bar layer also checks for empty data and empty axis values itself.
        if (datas.isNotEmpty()) {
            barRender.draw(canvas, scaleX, scaleY)
        }
        if (translated) {
            canvas.restore()
        }
    }

    /**
     * Nothing to free; the paints and layers live as long as the render.
     */
    override fun release() {
    }

    override fun width(): Int {
        // For example, plotLeft 100, 7 slots of 120px and a 30px gap give 970px.
        return plotLeft + xAxisValues.size * barSlotWidth + yLabelGap
    }

    override fun height(): Int {
        // Stacks the top padding, plot, label gap, one label height and the bottom padding.
        return paddingTop + plotHeight + xLabelGap + ChartTextLabels.paintFontHeight(labelPaint) + paddingBottom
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
