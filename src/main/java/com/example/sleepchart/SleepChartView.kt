/*
 * Draws a sleep-stage timeline as a custom View: each entry becomes a rounded bar whose width is
 * its share of the total minutes. Bars are laid left to right along a running x cursor, and each
 * entry's type picks both a row and a colour. Callers set the total and the list, and the list is
 * merged so consecutive entries of one type form a single bar. onSizeChanged derives row height
 * and gap from the view's height and rebuilds the row-sized gradient shaders, which onDraw shifts
 * to each bar's row. Where consecutive bars sit on different rows, onDraw adds a vertical
 * colour-blended connector and small corner wedges so the steps look joined.
 */
package com.example.sleepchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.vallenix.android.health.device.SleepItemData
import unnamed.DensityUtils

class SleepChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Used only when the height spec is not EXACTLY; onMeasure then asks for three times this plus
     * 40 px.
     */
    private var minHeight: Int = DensityUtils.dp2px(50f)
    private var totalTime: Float = 100f
    /**
     * These fixed dp insets live in private fields, so any padding set on the view itself does not
     * shift the chart.
     */
    private val paddingLeft: Int = DensityUtils.dp2px(5f)
    private val paddingRight: Int = DensityUtils.dp2px(10f)
    private val paddingTop: Int = DensityUtils.dp2px(30f)
    private val paddingBottom: Int = DensityUtils.dp2px(15f)
    private var contentWidth: Int = 0
    private var contentHeight = 0
    /**
     * Placeholder row height and gap until onSizeChanged replaces them from the measured height.
     */
    private var rowHeight = 20
    private var rowGap = 30
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    /**
     * Corner radius in pixels, also used as the size of the corner wedges and the inset of the
     * connector ends in onDraw.
     */
    var roundRectR = DensityUtils.dpToPx(3f)
    /**
     * Left edge of the next bar; it is reset to the left inset at the start of every draw and
     * advanced by each bar's width.
     */
    private var cursorX: Float = paddingLeft.toFloat()
    private val barPath = Path()
    private val prevJoinPath = Path()
    private val nextEdgePath = Path()
    private val nextJoinPath = Path()
    private var items: List<SleepItemData> = ArrayList()
    /**
     * Indexed by colorIndexOf, in the same order as statusColors. Each gradient spans one row's
     * height, and reverse flips which end gets the first colour.
     */
    private val statusGradients = arrayOf(
        // 清醒 - 橙红渐变（从顶向下 #FD886C → #C49879 → #A1A281）
        StatusGradient(
            colors = intArrayOf(
                Color.parseColor("#FD886C"),
                Color.parseColor("#C49879"),
                Color.parseColor("#A1A281")
            ),
            positions = floatArrayOf(0.0f, 0.7f, 1.0f),
            reverse = false
        ),
        // 眼动 - 蓝绿渐变（从顶向下 #4DBFE7 → #48BDC2 → #45BC9F）
        StatusGradient(
            colors = intArrayOf(
                Color.parseColor("#4DBFE7"),
                Color.parseColor("#48BDC2"),
                Color.parseColor("#45BC9F")
            ),
            positions = floatArrayOf(0.0f, 0.7f, 1.0f),
            reverse = false
        ),
        // 浅睡 - 绿色渐变（从顶向下 #3DB964 → #3FBA7A → #41BA89）
        StatusGradient(
            colors = intArrayOf(
                Color.parseColor("#3DB964"),
                Color.parseColor("#3FBA7A"),
                Color.parseColor("#41BA89")
            ),
            positions = floatArrayOf(0.0f, 0.5f, 1.0f),
            reverse = false
        ),
        // 深睡 - 紫色渐变（从底向上 #A274F6 → #7F8DC2 → #6E98AA）
        StatusGradient(
            colors = intArrayOf(
                Color.parseColor("#A274F6"),
                Color.parseColor("#7F8DC2"),
                Color.parseColor("#6E98AA")
            ),
            positions = floatArrayOf(0.0f, 0.7f, 1.0f),
            reverse = true
        )
    )
    /**
     * Filled by buildGradients; entries stay null until a size with a positive row height has been
     * seen.
     */
    private val gradients = arrayOfNulls<LinearGradient>(4)
    private val gradientMatrix = Matrix()
    /**
     * The shaders run from y = 0 to rowHeight, so translating by the bar's top lines the gradient
     * up with that bar's row. If no shader exists yet for the index, fillPaint keeps whatever
     * shader it already had.
     */
    private fun applyGradient(status: Int, topY: Float) {
        val shader = gradients.getOrNull(status) ?: return
        gradientMatrix.reset()
        gradientMatrix.setTranslate(0f, topY)
        shader.setLocalMatrix(gradientMatrix)
        fillPaint.shader = shader
    }

    /**
     * Two-colour vertical gradient at a fixed x, used for the connector line between rows.
     */
    private fun createGradient(x: Float, y0: Float, y1: Float, start: Int, end: Int): Shader =
        LinearGradient(x, y0, x, y1, intArrayOf(start, end), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)

    // 数据类型对应的行号
    private fun rowOf(type: Int): Int = when (type) {
        // Row indices grow downward: row 0 is drawn at the top inset and row 2 lowest. Types 1, 4
        // and any unknown type share row 0.
        3 -> 2
        2, 5 -> 1
        4 -> 0
        1 -> 0
        else -> 0
    }

    private val statusColors = intArrayOf(
        Color.parseColor("#FD886C"), // 清醒
        Color.parseColor("#4DBFE7"), // 眼动
        Color.parseColor("#41BA89"), // 浅睡
        Color.parseColor("#6E98AA")  // 深睡
    )

    // 数据类型对应的颜色/渐变下标
    private fun colorIndexOf(type: Int): Int = when (type) {
        // Type 3 gets the purple set, types 2 and 5 the green set, type 4 the blue set, and type 1
        // and unknown types the orange set; the same index serves statusGradients and
        // statusColors.
        3 -> 3
        2, 5 -> 2
        4 -> 1
        1 -> 0
        else -> 0
    }

    /**
     * Collapses runs of the same type into one entry with the summed minutes, using copy so the
     * input entries are not changed. For example, types 1, 1, 2 with 10, 5 and 20 minutes become
     * type 1 with 15 and type 2 with 20. Order and total minutes are preserved, so the bar widths
     * still sum the same.
     */
    private fun mergeAdjacent(src: List<SleepItemData>): List<SleepItemData> {
        if (src.isEmpty()) {
            return ArrayList()
        }
        val merged = ArrayList<SleepItemData>()
        for (item in src) {
            val last = merged.lastOrNull()
            if (last != null && last.type == item.type) {
                merged[merged.lastIndex] = last.copy(minutes = last.minutes + item.minutes)
                continue
            }
            merged.add(item)
        }
        return merged
    }

    /**
     * A null or empty list clears the chart. postInvalidate queues a redraw and may be called off
     * the main thread.
     */
    fun setData(list: List<SleepItemData>?) {
        items = if (!list.isNullOrEmpty()) {
            mergeAdjacent(list)
        } else {
            ArrayList()
        }
        postInvalidate()
    }

    fun setTotalTime(totalTime: Float) {
        // Non-positive totals become 1, so the division by totalTime in onDraw never divides by
        // zero.
        this.totalTime = if (totalTime <= 0) 1f else totalTime
        postInvalidate()
    }

    /**
     * Depends on rowHeight, so it runs from onSizeChanged after the row height is recomputed; with
     * a non-positive row height the previous shaders are kept.
     */
    private fun buildGradients() {
        if (rowHeight <= 0) return
        for (i in statusGradients.indices) {
            val grad = statusGradients[i]
            val y0 = if (grad.reverse) rowHeight.toFloat() else 0f
            val y1 = if (grad.reverse) 0f else rowHeight.toFloat()
            gradients[i] = LinearGradient(
                0f, y0, 0f, y1,
                grad.colors, grad.positions, Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (totalTime <= 0) {
            return
        }
        canvas.save()
        canvas.drawColor(Color.WHITE)
        // The cursor is a field that still holds the previous frame's end position, so it must be
        // reset before laying out bars again.
        cursorX = paddingLeft.toFloat()
        val n = items.size
        if (n == 0) {
            return
        }
        for (i in 0 until n) {
            val data = items[i]
            val colorIdx = colorIndexOf(data.type)
            val curRow = rowOf(data.type)
            // Negative minutes give zero width. Example: 90 minutes of a 360-minute total on a 600
            // px content width gives a 150 px bar.
            val progress = (data.minutes / totalTime).coerceAtLeast(0f)
            val barWidth = contentWidth * progress
            val left = cursorX
            // Each row step moves down by rowHeight plus rowGap. With a content height of 160 px,
            // rowHeight is 40 and rowGap 20, so rows 0, 1 and 2 start 0, 60 and 120 px below the
            // top inset, and row 2 ends at 160.
            val top = (paddingTop + rowHeight * curRow + rowGap * curRow).toFloat()
            val right = left + barWidth
            val bottom = top + rowHeight

            barPath.reset()
            val r = RectF(left, top, right, bottom)
            barPath.addRoundRect(r, roundRectR.toFloat(), roundRectR.toFloat(), Path.Direction.CCW)

            // fillPaint keeps this shader for the wedges drawn below, so they take this bar's
            // colours.
            applyGradient(colorIdx, top)
            canvas.drawPath(barPath, fillPaint)

            // 与上一段在不同行：补前缘阶梯
            if (i > 0) {
                val prevRow = rowOf(items[i - 1].type)
                if (prevRow != curRow) {
                    prevJoinPath.reset()
                    val r = roundRectR
                    // A larger row index means the current bar is lower, so the wedge sits at its
                    // top-left corner; otherwise it sits at the bottom-left corner, facing the
                    // higher previous bar. The triangle covers the rounded corner there.
                    if (curRow > prevRow) {
                        // 上一行 → 下一行：头部右肩圆角
                        prevJoinPath.moveTo(left + r, top)
                        prevJoinPath.lineTo(left, top - r)
                        prevJoinPath.lineTo(left, top + r)
                    } else {
                        // 下一行 → 上一行：尾部右肩圆角
                        // （这里是上一个的尾部肩，所以仍以“本段的 top/bottom”计算，但位置在 left 边）
                        prevJoinPath.moveTo(left + r, bottom)
                        prevJoinPath.lineTo(left, bottom - r)
                        prevJoinPath.lineTo(left, bottom + r)
                    }
                    prevJoinPath.close()

                    // 避免过短绘制产生毛刺
                    if (barWidth > r * 2) {
                        canvas.drawPath(prevJoinPath, fillPaint)
                    }
                }
            }

            // 与下一段在不同行：补后缘阶梯
            if (i < n - 1) {
                val nextItem = items[i + 1]
                val nextRow = rowOf(nextItem.type)
                if (nextRow != curRow) {
                    nextJoinPath.reset()
                    val nextTop = (paddingTop + rowHeight * nextRow + rowGap * nextRow)
                    val nextBottom = nextTop + rowHeight
                    // 1) 画阶梯外缘（sleep-join，竖直靠右）
                    val isUpStep = nextRow < curRow
                    val sleepTop: Float
                    val sleepBottom: Float
                    if (isUpStep) {
                        // 下一段在上方：以本段的 top 为基准
                        sleepTop = top + roundRectR
                        sleepBottom = (nextBottom - roundRectR).toFloat()
                        nextJoinPath.moveTo(right, sleepTop)
                        nextJoinPath.lineTo(right, sleepBottom)
                    } else {
                        // 下一段在下方：以本段的 bottom 为基准
                        sleepTop = bottom - roundRectR
                        sleepBottom = (nextTop + roundRectR).toFloat()
                        nextJoinPath.moveTo(right, sleepTop)
                        nextJoinPath.lineTo(right, sleepBottom)
                    }
                    // 竖直渐变：从本段颜色过渡到下一段颜色
                    strokePaint.shader = createGradient(
                        x = right,
                        y0 = sleepTop,
                        y1 = sleepBottom,
                        start = statusColors[colorIdx],
                        end = statusColors[colorIndexOf(nextItem.type)]
                    )
                    canvas.drawPath(nextJoinPath, strokePaint)
                    // Cleared so the stroke paint does not keep a shader sized for this one
                    // transition.
                    strokePaint.shader = null
                    // 2) 画两端圆角（用 fillPaint）
                    nextEdgePath.reset()
                    // The wedge goes at the right-hand corner on the side facing the next row and
                    // is filled with the current bar's gradient, which is still set on fillPaint.
                    if (isUpStep) {
                        nextEdgePath.moveTo(right - roundRectR, top)
                        nextEdgePath.lineTo(right, top - roundRectR)
                        nextEdgePath.lineTo(right, top + roundRectR)
                    } else {
                        nextEdgePath.moveTo(right - roundRectR, bottom)
                        nextEdgePath.lineTo(right, bottom - roundRectR)
                        nextEdgePath.lineTo(right, bottom + roundRectR)
                    }
                    nextEdgePath.close()
                    if (barWidth > roundRectR * 2) {
                        canvas.drawPath(nextEdgePath, fillPaint)
                    }
                }
            }
            // Bars abut with no gap, so when the total equals the summed minutes the last bar ends
            // at the right inset.
            cursorX += barWidth
        }
        canvas.restore()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is taken from the spec size whatever its mode.
        val newWidth = MeasureSpec.getSize(widthMeasureSpec)
        val newHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            newWidth,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                newHeight
            } else {
                minHeight * 3 + 40
            })
    }

    init {
        // FILL_AND_STROKE with a 5 px stroke makes bars and wedges spread about 2.5 px beyond
        // their path outlines.
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.strokeWidth = 5f
        fillPaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 5f
        strokePaint.isAntiAlias = true
        strokePaint.color = Color.parseColor("#A374F7")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Row height is a quarter of the content height and the gap half of that, so three rows
        // plus two gaps fill it.
        contentWidth = w - paddingLeft - paddingRight
        contentHeight = h - paddingTop - paddingBottom
        rowHeight = contentHeight / 4
        rowGap = contentHeight / 4 / 2
        buildGradients()
    }

    /**
     * Colours and stops for one stage, passed straight to LinearGradient, which needs positions to
     * match colors in length.
     */
    data class StatusGradient(
        val colors: IntArray,
        val positions: FloatArray,
        val reverse: Boolean // true: 底->上渐变，false: 顶->底渐变
    )
}
