/*
 * Builds chart renders from labels, axis values and data points, then checks them in two ways.
 * Some are attached to a scrollable chart view that is measured, laid out and driven with
 * synthetic touch events. Others are drawn straight onto a bitmap canvas whose Robolectric shadow
 * records each line, circle, rect and round rect. Every render gets a lambda mapping a point's key
 * or time to a float position. Shared helpers lay a chart out at a fixed width, send events that
 * share one gesture's down time, and compare coordinates within a small tolerance.
 */
package com.ralmedor.android.health.common.chart

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import unnamed.BarGroup
import unnamed.BarItem
import unnamed.ChartElement
import unnamed.ChartPoint
import unnamed.DensityUtils
import unnamed.HighLowPoint
import unnamed.SleepSegment

/** The chart views and renders as the data pages feed them: scrolling, taps, and how data maps onto them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartsTest {

    /**
     * Thirteen labels, 0:00 to 24:00 in two-hour steps; the last, at index 12, is the one the
     * scroll test aims at.
     */
    private val hours = (0..24 step 2).map { "$it:00" }

    /**
     * The width is exact but the height unspecified, so the chart picks its own height, which the
     * fling test checks against the render's.
     */
    private fun <T : ScrollableChart> laidOut(chart: T, render: ChartElement, width: Int = 300): T {
        chart.updateRender(render)
        chart.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        chart.layout(0, 0, chart.measuredWidth, chart.measuredHeight)
        return chart
    }

    /**
     * Events of one gesture share the down time passed in, while the event time is the current
     * clock; y is fixed at 20.
     */
    private fun touch(view: View, action: Int, x: Float, down: Long) =
        view.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 20f, 0))

    private fun tap(view: View, x: Float) {
        val down = SystemClock.uptimeMillis()
        touch(view, MotionEvent.ACTION_DOWN, x, down)
        // The clock moves on 30 ms so the up follows the down as a short press.
        ShadowSystemClock.advanceBy(Duration.ofMillis(30))
        touch(view, MotionEvent.ACTION_UP, x, down)
    }

    /**
     * zip pairs entries only up to the shorter list's length, each compared within 0.01.
     */
    private fun assertNear(expected: List<Float>, actual: List<Float>) =
        expected.zip(actual).forEach { (e, a) -> assertEquals(e, a, 0.01f) }

    /**
     * The bitmap and the draw call both take the render's own size, so everything the render
     * places lands on the canvas the shadow records.
     */
    private fun drawn(render: ChartElement): ShadowLegacyCanvas {
        val canvas = Canvas(Bitmap.createBitmap(render.width(), render.height(), Bitmap.Config.ARGB_8888))
        render.draw(canvas, render.width(), render.height())
        return shadowOf(canvas) as ShadowLegacyCanvas
    }

    @Test
    fun flingScrollsAndScrollToEndOrLastLabelShowsTheLastPoint() {
        val render = LineChartRender(hours, listOf(100, 50, 0), hours.map { ChartPoint(60f, it) }, { hours.indexOf(it).toFloat() })
        val chart = laidOut(LineChart(RuntimeEnvironment.getApplication()), render)
        assertEquals(render.height(), chart.height)
        val maxScroll = render.width() - chart.width

        val down = SystemClock.uptimeMillis()
        // Dragging left from 280 to 180 in three 10 ms moves scrolls the content right. Running
        // the fling 3 s forward must then move it past where the drag left it, but not beyond
        // render width minus view width.
        touch(chart, MotionEvent.ACTION_DOWN, 280f, down)
        for (x in listOf(260f, 220f, 180f)) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            touch(chart, MotionEvent.ACTION_MOVE, x, down)
        }
        touch(chart, MotionEvent.ACTION_UP, 180f, down)
        val afterDrag = chart.scrollX
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        chart.computeScroll()
        assertTrue(chart.scrollX in afterDrag + 1..maxScroll)

        // Centre of slot 12 in content coordinates: plot left edge, plus twelve steps, plus half a
        // step.
        val lastX = render.plotLeft + 12 * render.xStep + render.xStep / 2
        chart.scrollTo(0, 0)
        chart.scrollToEnd()
        assertEquals(maxScroll, chart.scrollX)
        chart.scrollTo(0, 0)
        chart.scrollToXAxis("24:00")
        // Subtracting scrollX turns that content x into a view x, which must fall within the
        // visible 0..width.
        assertTrue(lastX - chart.scrollX in 0..chart.width)
    }

    @Test
    fun tapSelectsThePointUnderItAlsoWhenScrolled() {
        val days = (1..12).map { "8.$it" }
        val points = days.map { HighLowPoint(7f, 5f, it) }
        val render = HighLowChartRender(days, listOf(9, 6, 3, 0), points, { days.indexOf(it).toFloat() })
        val chart = laidOut(HighLowChart(RuntimeEnvironment.getApplication()), render)
        // Where a finger must land on screen: slot i's content centre minus the scroll offset.
        fun viewX(i: Int) = (render.plotLeft + i * render.xStep + render.xStep / 2 - chart.scrollX).toFloat()

        tap(chart, viewX(2))
        assertSame(points[2], render.selected)
        // Half the plot's left offset lies left of every slot, so the earlier selection stays.
        tap(chart, render.plotLeft / 2f)
        assertSame(points[2], render.selected)

        // After scrolling to the end, slot 11 is hit only if the tap accounts for scrollX; the
        // chart is drawn once at that offset before tapping.
        chart.scrollToEnd()
        chart.draw(Canvas(Bitmap.createBitmap(300, chart.height, Bitmap.Config.ARGB_8888)))
        tap(chart, viewX(11))
        assertSame(points[11], render.selected)
    }

    @Test
    fun valuesMapOntoTheAxisRange() {
        val line = drawn(LineChartRender(listOf("a", "b", "c"), listOf(100, 75, 50, 25, 0),
            listOf(ChartPoint(100f, "a"), ChartPoint(50f, "b"), ChartPoint(0f, "c")), { listOf("a", "b", "c").indexOf(it).toFloat() }))
        val rows = (0 until 5).map { line.getDrawnLine(it).startY }
        assertNear(listOf(rows[0], rows[2], rows[4]), (0 until 3).map { line.getDrawnCircle(it).centerY })

        val highLow = drawn(HighLowChartRender(listOf("a"), listOf(9, 6, 3, 0), listOf(HighLowPoint(6f, 3f, "a")), { 0f }))
        val bar = highLow.getDrawnRoundRect(0)
        assertNear(listOf(highLow.getDrawnLine(1).startY, highLow.getDrawnLine(2).startY), listOf(bar.top, bar.bottom))

        // Items stack from the last one up, a zero item adds nothing.
        val bars = drawn(BarChartRender(listOf("a"), listOf(180, 120, 60, 0),
            listOf(BarGroup(listOf(BarItem(0f, 1), BarItem(60f, 2), BarItem(120f, 3)), "a")), { 0f }))
        assertEquals(2, bars.rectPaintHistoryCount)
        val first = bars.getDrawnRect(0)
        val second = bars.getDrawnRect(1)
        assertNear(listOf(bars.getDrawnLine(3).startY, bars.getDrawnLine(1).startY), listOf(first.bottom, first.top))
        assertNear(listOf(first.top, bars.getDrawnLine(0).startY), listOf(second.bottom, second.top))
        // A flat axis has no range to map onto: nothing is drawn rather than bars of NaN height.
        assertEquals(0, drawn(BarChartRender(listOf("a"), listOf(0, 0),
            listOf(BarGroup(listOf(BarItem(5f, 1)), "a")), { 0f })).rectPaintHistoryCount)
    }

    @Test
    fun emptySeriesDrawTheAxesOnly() {
        // One render of each kind with no data, the sleep one built on the hours labels.
        val empties = listOf(
            LineChartRender(hours, listOf(100, 0), emptyList(), { 0f }),
            BarChartRender(hours, listOf(100, 0), emptyList(), { 0f }),
            HighLowChartRender(hours, listOf(100, 0), emptyList(), { 0f }),
            SleepChart2(hours, emptyList()) { 0f },
        )
        for (render in empties) {
            val canvas = drawn(render)
            // No data marks of any kind and no path, yet axis lines are drawn.
            assertEquals(0, canvas.circlePaintHistoryCount + canvas.roundRectPaintHistoryCount + canvas.rectPaintHistoryCount)
            assertFalse(canvas.hasDrawnPath())
            assertTrue(canvas.linePaintHistoryCount > 0)
        }
        // In a 2000 px view, scrollToEnd leaves an empty sleep chart at scroll 0.
        val chart = laidOut(SleepChart(RuntimeEnvironment.getApplication()), empties[3], 2000)
        chart.scrollToEnd()
        assertEquals(0, chart.scrollX)
        // An empty high-low render has nothing selected.
        assertNull((empties[2] as HighLowChartRender).selected)
    }

    @Test
    fun sleepStagesDrawInTimeOrderOnTheirRowsWithRunsMerged() {
        // Times start at 0, so each record's time is its minute offset times 60 000 ms.
        val start = 0L
        val minute = 60_000L
        // Out of order, with two adjacent light-sleep records that make one run.
        val segments = listOf(
            SleepSegment(3, start + 120 * minute, 60),
            SleepSegment(2, start + 30 * minute, 30),
            SleepSegment(0, start + 180 * minute, 60),
            SleepSegment(2, start, 30),
        )
        // Four labels over 240 minutes: position is the time as a fraction of four hours, e.g. 120
        // minutes maps to 0.5.
        val chart = SleepChart2(listOf("0:00", "1:00", "2:00", "3:00"), segments) { it / (240f * minute) }
        val canvas = drawn(chart)
        // Three runs: a background each, then an inner bar each.
        assertEquals(6, canvas.roundRectPaintHistoryCount)
        // The last three round rects are the inner bars; the first three are their backgrounds.
        val inner = (3 until 6).map { canvas.getDrawnRoundRect(it) }
        // A stage's row top is the chart top, plus a 5 dp margin, plus a 35 dp pitch per stage (5
        // dp gap and 30 dp row), plus a 4 dp inset; stage 2 sits 79 dp down.
        val rowTop = { stage: Int -> chart.chartTop + DensityUtils.dpToPx(5f) + stage * (DensityUtils.dpToPx(5f) + DensityUtils.dpToPx(30f)) + DensityUtils.dpToPx(4f) }
        // In time order the merged runs are stage 2 (0–60 min), stage 3 (120–180) and stage 0
        // (180–240), so the tops follow rows 2, 3, 0 and the lefts increase.
        assertEquals(listOf(2, 3, 0).map { rowTop(it).toFloat() }, inner.map { it.top })
        assertTrue(inner[0].left < inner[1].left && inner[1].left < inner[2].left)
        // The merged light run covers both records: an hour, twice the 30-minute width.
        val perMinute = 4 * chart.columnWidth / 240f
        // The inner width, with 3 dp added back on each side and half of 3 dp taken off, must
        // match 60 minutes of width within 1 px.
        assertEquals(60 * perMinute, inner[0].right - inner[0].left + 2 * DensityUtils.dpToPx(3f) - DensityUtils.dpToPx(3f) / 2, 1f)
    }
}
