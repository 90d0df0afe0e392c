/*
 * Shows a user's blood pressure readings. On start, and whenever the range picker reports a single
 * day, it fetches today's readings, draws them on a 24-hour line chart, lists them newest first
 * and shows systolic and diastolic averages. Longer ranges instead fetch per-day averages and
 * chart them by date. Each load runs in the lifecycle scope and replaces the job held in loadJob.
 * The companion builders turn records into a high line and a low line of chart points, and
 * buildAxisTicks derives the seven y ticks both chart modes share.
 */
package com.vallenix.android.health.device.data

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.BloodPressureItem
import com.vallenix.android.health.device.DayBloodPressure
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.UserBloodPressureInfo
import com.vallenix.android.health.module.device.databinding.DeviceDataBloodPressureItemBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataBloodPressurePageBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataStatisticsCardItemBinding
import com.vallenix.android.retrofit.extension.awaitBody
import com.ralmedor.android.health.common.chart.LineChart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ChartLine
import unnamed.ChartRenderer
import unnamed.ChartPoint
import unnamed.DateFormatter
import unnamed.DateRangeHelper
import unnamed.DrawableIds6
import unnamed.NumberFormatter
import unnamed.TipBanner
import java.util.Calendar
import java.util.Comparator

class BloodPressureFragment : FbFragment() {

    /**
     * Set in onCreateView, so every method that touches views assumes onCreateView has already
     * run.
     */
    private lateinit var binding: DeviceDataBloodPressurePageBinding
    private lateinit var dateRangeHelper: DateRangeHelper
    /**
     * Label of the current range; onCreateView's callback updates it, and refreshDateRange writes
     * it back to the picker after a today load.
     */
    private var selectedRange: String = "今日"
    /**
     * The load currently running, kept so the next load can cancel it before starting.
     */
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceDataBloodPressurePageBinding.inflate(inflater, container, false)
        binding.chartCardTitle.titleView.text = "血压趋势"
        binding.chartUnit.text = "血压(mmHg)"

        // Starts a rotating banner with the usual systolic and diastolic reference ranges.
        TipBanner(
            binding.recordTip,
            listOf(
                "收缩压范围通常为：90～130 mmHg",
                "舒张压范围通常为：60～85 mmHg"
            )
        ).start()

        dateRangeHelper = DateRangeHelper(
            this,
            binding.chartDay,
            binding.chartDayContainer,
            binding.chartDayArrow,
            { range, days ->
                selectedRange = range
                // A one-day range takes the today path, with records and averages; any other count
                // only redraws the chart with per-day averages.
                if (days == 1) loadToday() else loadMultiDay(days)
            }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first load is always today's, matching the default selectedRange.
        loadToday()
    }

    private fun refreshDateRange() {
        binding.chartDay.text = selectedRange
        // Re-selects the stored label in the helper so the picker state matches the text shown.
        dateRangeHelper.select(selectedRange)
    }

    /**
     * Shows the chart and its unit, or hides both and shows the empty placeholder; the record list
     * and averages are handled separately.
     */
    private fun updateContentVisibility(showSomething: Boolean) {
        if (showSomething) {
            binding.chart.visibility = View.VISIBLE
            binding.chartUnit.visibility = View.VISIBLE
            binding.chartEmpty.root.visibility = View.GONE
        } else {
            binding.chart.visibility = View.GONE
            binding.chartUnit.visibility = View.GONE
            binding.chartEmpty.root.visibility = View.VISIBLE
        }
    }


    private fun loadMultiDay(days: Int) {
        // Cancelling the earlier job first stops two loads from running side by side when the
        // range changes quickly.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val request = HealthDataApi.getBloodPressureInfo(
                System.currentTimeMillis(),
                days
            )
            val response = request.awaitBody()
            // The multi-day path neither rebuilds the record list nor the averages, so those keep
            // what the last today load showed.
            renderMultiDayChart(response.recentRecords)
        }
    }

    private fun loadToday() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val request = HealthDataApi.getBloodPressureInfo(
                System.currentTimeMillis()
            )
            val response = request.awaitBody()
            // With no readings today the chart and list are cleared and both placeholders are
            // shown, yet averages and the range label are still refreshed below.
            val hasToday = response.todayRecords.isNotEmpty()
            if (hasToday) {
                renderTodayChart(response.todayRecords)
                renderRecords(response.todayRecords)
            } else {
                updateContentVisibility(false)
                binding.recordList.removeAllViews()
                binding.recordEmpty.root.visibility = View.VISIBLE
            }
            renderAvg(response)
            refreshDateRange()
        }
    }

    private fun renderMultiDayChart(data: List<DayBloodPressure>?) {
        val source = data.orEmpty()
        if (source.isEmpty()) {
            updateContentVisibility(false)
            return
        }
        updateContentVisibility(true)
        // X labels come from every day, including days whose averages are zero, so such days keep
        // their slot on the axis but get no point.
        val sorted = source.sortedWith(DayRecordTimeComparator())
        val xLabels = sorted.map { DateFormatter.format(it.recordTime, "MM.dd") }
        // Only days with both averages above zero bound the lower end of the axis; when none
        // qualify the minimum falls back to 0.
        val plotted = source.filter { it.avgLowPressure > 0 && it.avgHighPressure > 0 }
        val minValue = if (plotted.isEmpty()) 0f else plotted.minOf {
            it.avgHighPressure.toFloat().coerceAtMost(it.avgLowPressure.toFloat())
        }
        val maxValue = if (source.isEmpty()) 0f else source.maxOf {
            it.avgHighPressure.toFloat().coerceAtLeast(it.avgLowPressure.toFloat())
        }
        val yTicks = buildAxisTicks(minValue, maxValue)
        binding.chart.updateRender(
            ChartRenderer(
                xLabels,
                yTicks,
                buildMultiDayLines(source),
                { label -> xLabels.indexOf(label).takeIf { it >= 0 }?.toFloat() ?: -1f },
                { value -> value.toInt().toString() }
            )
        )
        // Posting the scroll runs it after the chart has processed the new render, so the latest
        // days end up in view.
        binding.chart.post { binding.chart.scrollToEnd() }
        binding.chart.visibility = View.VISIBLE
    }


    private fun renderTodayChart(data: List<BloodPressureItem>) {
        if (data.isEmpty()) {
            updateContentVisibility(false)
            return
        }
        updateContentVisibility(true)
        // Thirteen labels from 0:00 to 24:00 in two-hour steps, matching the buckets built in
        // buildTodayLines.
        val dayTimes = (0..24 step 2).map { it }
        val xLabels = dayTimes.map { "$it:00" }
        // The axis spans the smaller of each reading's two values up to the larger, e.g. readings
        // 120/80 and 135/88 give 80 to 135.
        val minValue = data.minOf { it.highPressure.toFloat().coerceAtMost(it.lowPressure.toFloat()) }
        val maxValue = data.maxOf { it.highPressure.toFloat().coerceAtLeast(it.lowPressure.toFloat()) }
        val yTicks = buildAxisTicks(minValue, maxValue)
        val renderData = ChartRenderer(
            xLabels,
            yTicks,
            buildTodayLines(data),
            { label -> HeartRateFragment.parseTimeToHour(label) },
            { value -> formatStep(value) }
        )
        binding.chart.updateRender(renderData)
        binding.chart.post { scrollToNow(binding.chart, renderData) }
    }

    private fun scrollToNow(chart: LineChart, renderData: ChartRenderer) {
        val viewWidth = chart.width
        val nowLabel = DateFormatter.format(System.currentTimeMillis(), "HH:mm")
        val labelIndex = renderData.xValueMapper.invoke(nowLabel)
        // Converts the current time to a pixel x using the renderer's mapper, plus two extra steps
        // of margin so the current slot is not flush with the edge.
        val nowX = renderData.plotStartX + labelIndex * renderData.xStep + renderData.xStep * 2
        // Scrolls just far enough that the current time sits at the right edge; when it already
        // fits, the chart returns to the start.
        if (nowX > viewWidth) {
            chart.scrollTo((nowX - viewWidth).toInt(), 0)
        } else {
            chart.scrollTo(0, 0)
        }
    }

    private fun renderRecords(records: List<BloodPressureItem>) {
        binding.recordList.removeAllViews()
        if (records.isEmpty()) {
            binding.recordEmpty.root.visibility = View.VISIBLE
            return
        }
        binding.recordEmpty.root.visibility = View.GONE
        // Lists newest readings first, the reverse of the order used for the chart lines.
        val sorted = records.sortedWith(ItemRecordTimeDescComparator())
        sorted.forEach { item ->
            val itemBinding = DeviceDataBloodPressureItemBinding.inflate(layoutInflater, binding.recordList, false)
            binding.recordList.addView(itemBinding.root)
            itemBinding.leftValue.text = item.highPressure.toString()
            itemBinding.rightValue.text = item.lowPressure.toString()
            itemBinding.newLineUnit.text = "mmHg"
            val dateText = DateFormatter.format(item.recordTime, "yyyy-MM-dd")
            val timeText = DateFormatter.format(item.recordTime, "HH:mm")
            itemBinding.dateView.text = dateText
            itemBinding.timeView.text = timeText
            // The sign of pressureStatus picks the high, low or normal icon; zero counts as
            // normal.
            val iconRes = when {
                item.pressureStatus > 0 -> DrawableIds6.device_data_heart_rate_high
                item.pressureStatus < 0 -> DrawableIds6.device_data_heart_rate_low
                else -> DrawableIds6.device_data_heart_rate_normal
            }
            itemBinding.iconView.setImageResource(iconRes)
        }
    }

    fun renderAvg(data: UserBloodPressureInfo?) {
        binding.avgContainer.removeAllViews()
        // Null data gives 0, and an empty list gives NaN from average(); both fail the > 0 check
        // below and display as "--".
        val avgHigh = data?.todayRecords?.map { it.highPressure }?.average()?.toFloat() ?: 0f
        val avgLow = data?.todayRecords?.map { it.lowPressure }?.average()?.toFloat() ?: 0f
        val formatValue: (Float) -> String = { value -> NumberFormatter.format(value, 0) }
        val cards = listOf(
            StatCard(
                "收缩压平均值",
                if (avgHigh > 0) formatValue(avgHigh) else "--",
                "mmHg",
                "#15CA98"
            ),
            StatCard(
                "舒张压平均值",
                if (avgLow > 0) formatValue(avgLow) else "--",
                "mmHg",
                "#FF4F00"
            )
        )
        cards.forEach { card ->
            val cardBinding = DeviceDataStatisticsCardItemBinding.inflate(layoutInflater, binding.avgContainer, true)
            cardBinding.title.text = card.title
            cardBinding.value.text = card.value
            cardBinding.value.setTextColor(Color.parseColor(card.color))
            cardBinding.unit.text = card.unit
        }
    }

    /**
     * One average tile: title, display text, unit and a hex colour string for Color.parseColor.
     */
    data class StatCard(val title: String, val value: String, val unit: String, val color: String)

    /**
     * Shortens large values: 12500 is passed on as 1.25 with a "w" suffix, 1500 as 1.5 with "k",
     * and 850 unchanged.
     */
    fun formatStep(steps: Float): String {
        return if (steps >= 10000) {
            "${NumberFormatter.format(steps / 10000f, 1)}w"
        } else if (steps >= 1000) {
            "${NumberFormatter.format(steps / 1000f, 1)}k"
        } else {
            NumberFormatter.format(steps, 0)
        }
    }

    /**
     * Pads the range by 5 on each side and splits it into six equal integer steps. For min 70 and
     * max 130: ticks run 65 to 135, span 70, and 70/6 rounds up to 12, giving 65, 77, 89, 101,
     * 113, 125, 137. They are returned largest first.
     */
    fun buildAxisTicks(minValue: Float, maxValue: Float): List<Float> {
        val minTick = minValue.toInt() - 5
        val maxTick = maxValue.toInt() + 5
        val span = maxTick - minTick
        // Rounding the step up makes the top tick reach at least maxTick, so it can overshoot by
        // up to five.
        val step = kotlin.math.ceil(span / 6f).toFloat()
        return listOf(
            minTick.toFloat(),
            (minTick + step).toFloat(),
            (minTick + step * 2f).toFloat(),
            (minTick + step * 3f).toFloat(),
            (minTick + step * 4f).toFloat(),
            (minTick + step * 5f).toFloat(),
            (minTick + step * 6f).toFloat()
        ).asReversed()
    }

    companion object {

        /**
         * Returns the high line first and the low line second, with one point per day only when
         * both daily averages are above zero.
         */
        fun buildMultiDayLines(datas: List<DayBloodPressure>): List<ChartLine> {
            val lowLineValues = mutableListOf<ChartPoint>()
            val highLineValues = mutableListOf<ChartPoint>()
            val lineColors = listOf(
                ChartLine(
                    highLineValues,
                    Color.parseColor("#0E7EFF")
                ),
                ChartLine(
                    lowLineValues,
                    Color.parseColor("#FFA01C")
                )
            )
            // Points are added in ascending date order, into the same list objects already passed
            // to the ChartLine instances above.
            val sorted = datas.sortedWith(DayRecordTimeAscComparator())
            sorted.forEach {
                val xLabel = DateFormatter.format(it.recordTime, "MM.dd")
                if (it.avgLowPressure > 0 && it.avgHighPressure > 0) {
                    lowLineValues.add(ChartPoint(it.avgLowPressure.toFloat(), xLabel))
                    highLineValues.add(ChartPoint(it.avgHighPressure.toFloat(), xLabel))
                }
            }
            return lineColors
        }

        /**
         * Averages today's readings into two-hour buckets labelled like the x axis, returning the
         * high line then the low line.
         */
        fun buildTodayLines(datas: List<BloodPressureItem>): List<ChartLine> {
            val lowLineValues = mutableListOf<ChartPoint>()
            val highLineValues = mutableListOf<ChartPoint>()
            val lineColors = listOf(
                ChartLine(
                    highLineValues,
                    Color.parseColor("#0E7EFF")
                ),
                ChartLine(
                    lowLineValues,
                    Color.parseColor("#FFA01C")
                )
            )
            val sorted = datas.sortedWith(ItemRecordTimeAscComparator())
            if (sorted.isEmpty()) {
                return lineColors
            }
            // The local calendar day of the earliest reading anchors all buckets; readings from
            // any other day fall outside every window and are dropped.
            val firstTime = sorted.first().recordTime
            val dayStart = Calendar.getInstance().apply {
                timeInMillis = firstTime
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val oneHourMs = 60 * 60 * 1000L
            // Each 2-hour tick averages the records within one hour on either side; the first and last ticks cover one hour only.
            for (hour in 0..24 step 2) {
                val start: Long
                val end: Long
                when (hour) {
                    0 -> {
                        start = dayStart
                        end = dayStart + oneHourMs
                    }
                    24 -> {
                        start = 23 * oneHourMs + dayStart
                        end = 24 * oneHourMs + dayStart
                    }
                    else -> {
                        // Windows are half-open. For hour 2 the window is 1:00 up to but excluding
                        // 3:00, so a reading at 1:30 is plotted at "2:00" and one at 0:59 at
                        // "0:00".
                        start = (hour - 1) * oneHourMs + dayStart
                        end = (hour + 1) * oneHourMs + dayStart
                    }
                }
                val segment = sorted.filter { it.recordTime in start until end }
                if (segment.isNotEmpty()) {
                    val timePoint = "$hour:00"
                    val highs = segment.map { it.highPressure }
                    val lows = segment.map { it.lowPressure }
                    if (highs.isNotEmpty()) {
                        val avgHigh = highs.average().toFloat()
                        // A bucket whose average is not positive adds no point, so that tick is
                        // left empty on the line.
                        if (avgHigh > 0) {
                            highLineValues.add(ChartPoint(avgHigh, timePoint))
                        }
                    }
                    if (lows.isNotEmpty()) {
                        val avgLow = lows.average().toFloat()
                        if (avgLow > 0) {
                            lowLineValues.add(ChartPoint(avgLow, timePoint))
                        }
                    }
                }
            }
            return lineColors
        }
    }

    private class DayRecordTimeAscComparator : Comparator<DayBloodPressure> {
        override fun compare(o1: DayBloodPressure, o2: DayBloodPressure): Int {
            return compareValues(o1.recordTime, o2.recordTime)
        }
    }

    private class ItemRecordTimeAscComparator : Comparator<BloodPressureItem> {
        override fun compare(o1: BloodPressureItem, o2: BloodPressureItem): Int {
            return compareValues(o1.recordTime, o2.recordTime)
        }
    }

    /**
     * Same ascending order by recordTime as DayRecordTimeAscComparator, used for the multi-day x
     * labels.
     */
    private class DayRecordTimeComparator : Comparator<DayBloodPressure> {
        override fun compare(o1: DayBloodPressure, o2: DayBloodPressure): Int {
            return compareValues(o1.recordTime, o2.recordTime)
        }
    }

    private class ItemRecordTimeDescComparator : Comparator<BloodPressureItem> {
        override fun compare(o1: BloodPressureItem, o2: BloodPressureItem): Int {
            // Arguments are swapped so later readings sort first.
            return compareValues(o2.recordTime, o1.recordTime)
        }
    }
}
