/*
 * Shows body-temperature readings with a line chart, two summary cards and a list of records. On
 * view creation, and whenever the date-range helper reports a one-day choice, loadToday fetches
 * the day's readings. It plots them as two-hour averages, lists each reading newest first and
 * fills the average and latest-value cards. A multi-day choice instead fetches per-day records and
 * plots one point per day. Both loaders share loadJob and run in lifecycleScope, and the companion
 * object's helpers supply the labels, ticks, points and x positions passed to LineChartRender.
 */
package com.vallenix.android.health.device.data

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthSingleData
import com.vallenix.android.health.device.HealthSingleDateItem
import com.vallenix.android.health.module.device.R
import com.vallenix.android.health.module.device.databinding.DeviceDataHeartRatePageBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataRecordItemBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataStatisticsCardItemBinding
import com.vallenix.android.retrofit.extension.awaitBody
import com.vallenix.android.retrofit.extension.awaitData
import com.ralmedor.android.health.common.chart.LineChartRender
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ChartPoint
import unnamed.DateRangeHelper
import unnamed.DateFormatter
import unnamed.NumberFormatter
import unnamed.TipBanner
import java.util.Calendar

class TemperatureFragment : FbFragment() {

    /**
     * Assigned in onCreateView, and every render method reads it, so none may run before the view
     * is created.
     */
    private lateinit var binding: DeviceDataHeartRatePageBinding
    /**
     * Holds the one in-flight load, and both loaders cancel it first so an older, slower request
     * cannot draw over a newer range.
     */
    private var loadJob: Job? = null
    private lateinit var dateRangeHelper: DateRangeHelper
    /**
     * The helper callback writes this label, and updateDateLabel shows it on chartDay and
     * re-selects it in the helper.
     */
    private var currentRange: String = "今日"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceDataHeartRatePageBinding.inflate(inflater, container, false)
        binding.chartCardTitle.titleView.text = "体温趋势"
        binding.chartUnit.isVisible = false

        TipBanner(binding.recordTip, listOf("正常值范围通常为：36.1～37.2℃")).start()

        // The callback gets the chosen label and a day count; a count of exactly 1 takes the
        // single-day path, and any other count takes the multi-day path.
        dateRangeHelper = DateRangeHelper(
            this, binding.chartDay, binding.chartDayContainer, binding.chartDayArrow
        ) { range, days ->
            currentRange = range
            if (days == 1) loadToday() else loadMultiDay(days)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first load always takes the single-day path, whatever currentRange holds.
        loadToday()
    }

    private fun loadToday() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val now = System.currentTimeMillis()
            // A null result clears the chart and records in the else branch, while empty item
            // lists are handled inside the render methods.
            val data = HealthDataApi.getDailyHealthData(3, now).awaitData()
            if (data != null) {
                renderTodayChart(data.dailyData?.dataItems.orEmpty())
                renderMultiDayRecords(data.dailyData?.dataItems.orEmpty())
            } else {
                setChartVisible(false)
                binding.recordList.removeAllViews()
                binding.recordEmpty.root.isVisible = true
            }
            // Runs on both branches, so the cards show "--" when data is null.
            renderAverage(data)
            updateDateLabel()
        }
    }

    private fun renderAverage(data: HealthSingleData?) {
        binding.avgContainer.removeAllViews()

        // "--" shows when data or its items are missing, or when no item value parses.
        val todayAverage = data?.dailyData?.dataItems?.mapNotNull { it.value.toFloatOrNull() }?.takeIf { it.isNotEmpty() }?.average()?.toFloat()
        // Current temperature is the value of the item with the latest timestamp, so the card
        // shows "--" if that value does not parse, even when earlier items do.
        val currentValue = data?.dailyData?.dataItems?.maxByOrNull { it.timestamp }?.value?.toFloatOrNull()

        val items = listOf(
            Triple("今日平均体温", todayAverage?.let { NumberFormatter.format(it, 1) } ?: "--", "#15CA98"),
            Triple("当前体温", currentValue?.let { NumberFormatter.format(it, 1) } ?: "--", "#FF4F00")
        )
        // Each entry inflates one card attached straight to avgContainer, which was emptied above
        // so reloads do not stack cards.
        items.forEach { (title, value, color) ->
            DeviceDataStatisticsCardItemBinding.inflate(layoutInflater, binding.avgContainer, true).apply {
                this.title.text = title
                this.value.text = value
                this.value.setTextColor(Color.parseColor(color))
                unit.text = "℃"
            }
        }
    }

    private fun updateDateLabel() {
        binding.chartDay.text = currentRange
        dateRangeHelper.select(currentRange)
    }

    private fun renderMultiDayRecords(datas: List<HealthSingleDateItem>) {
        binding.recordList.removeAllViews()
        if (datas.isEmpty()) {
            binding.recordEmpty.root.isVisible = true
            return
        }
        binding.recordEmpty.root.isVisible = false
        // Rows run newest first, and each row is added to the list before its fields are filled.
        datas.sortedByDescending { it.timestamp }.forEach { item ->
            val recordBinding = DeviceDataRecordItemBinding.inflate(
                layoutInflater, binding.recordList, false
            )
            binding.recordList.addView(recordBinding.root)
            recordBinding.value.text = item.value
            recordBinding.sameLineUnit.text = "℃"
            recordBinding.verticalDivider.isVisible = false
            recordBinding.date.text = DateFormatter.format(item.timestamp, "yyyy-MM-dd")
            recordBinding.time.text = DateFormatter.format(item.timestamp, "HH:mm")

            // A value that does not parse keeps its text row but gets no status icon.
            val value = item.value.toFloatOrNull() ?: return@forEach
            // The thresholds work out as follows: 35.9 is low, 37.5 is normal because the test is
            // strictly greater, and 37.6 is high.
            val iconStatus = when {
                value < 36 -> R.drawable.device_data_heart_rate_low
                value > 37.5 -> R.drawable.device_data_heart_rate_high
                else -> R.drawable.device_data_heart_rate_normal
            }
            recordBinding.icon.setImageResource(iconStatus)
        }
    }

    private fun renderTodayChart(datas: List<HealthSingleDateItem>) {
        if (datas.isEmpty()) {
            setChartVisible(false)
            return
        }
        setChartVisible(true)

        // The labels run from 0:00 to 24:00 in two-hour steps, and these are the same strings
        // buildHourlyAverages gives its points.
        val xLabels = hourLabels()
        val yTicks = todayTicks(datas)
        val dataPoints = buildHourlyAverages(datas)

        binding.chart.updateRender(
            LineChartRender(
                xLabels,
                yTicks,
                dataPoints,
                xLocation = { parseHourToValue(it) },
                formatValue = { it.toInt().toString() },
                lineColor = Color.parseColor("#FFA01C")
            )
        )

        // Posted to the view's message queue so the scroll runs after the current pass, once the
        // new render is set.
        binding.chart.post {
            val currentTime = DateFormatter.format(System.currentTimeMillis(), "HH:mm")
            binding.chart.scrollToXAxis(currentTime)
        }
    }

    private fun renderMultiDayChart(datas: List<HealthSingleData>) {
        if (datas.isEmpty()) {
            setChartVisible(false)
            return
        }
        setChartVisible(true)
        // Sorting by recordTime makes labels and points run oldest to newest, and xLocation puts
        // each point at the index of its label, so the third day sits at 2. Two records with the
        // same MM.dd both map to the first matching index.
        val sortedData = datas.sortedBy { it.recordTime }
        val xLabels = sortedData.map { DateFormatter.format(it.recordTime, "MM.dd") }
        val yTicks = multiDayTicks(sortedData)

        val chartData = sortedData.map { data ->
            ChartPoint(
                data.avgValue.toFloat(),
                DateFormatter.format(data.recordTime, "MM.dd")
            )
        }

        binding.chart.updateRender(
            LineChartRender(
                xLabels,
                yTicks,
                chartData,
                xLocation = { label -> xLabels.indexOf(label).toFloat() },
                formatValue = { value -> value.toInt().toString() }
            )
        )

        binding.chart.post {
            binding.chart.scrollToEnd()
        }
        binding.chart.isVisible = true
    }

    /**
     * The chart and its empty placeholder are always shown opposite to each other.
     */
    private fun setChartVisible(visible: Boolean) {
        if (visible) {
            binding.chart.isVisible = true
            binding.chartEmpty.root.isVisible = false
        } else {
            binding.chart.isVisible = false
            binding.chartEmpty.root.isVisible = true
        }
    }

    private fun loadMultiDay(days: Int) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val result = HealthDataApi.getRecentHealthData(3, System.currentTimeMillis(), days).awaitBody()
            renderMultiDayChart(result.datas)
        }
    }

    companion object {

        /**
         * Averages the day's readings in two-hour buckets around each even hour, skipping empty or zero buckets.
         */
        fun buildHourlyAverages(datas: List<HealthSingleDateItem>): List<ChartPoint> {
            val sorted = datas.sortedBy { it.timestamp }
            val points = mutableListOf<ChartPoint>()
            if (sorted.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                // Day start is midnight of the earliest reading's day in the default time zone, so
                // readings from later days fall outside every bucket.
                calendar.timeInMillis = sorted.first().timestamp
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val dayStart = calendar.timeInMillis
                // There are thirteen buckets, at 0, 2, …, 24. Each even hour h covers [h-1, h+1)
                // hours, clipped to the day: 0 covers 0:00–1:00 and 24 covers 23:00–24:00. The
                // buckets tile the day without overlap, and a reading at exactly 1:00 lands in the
                // 2:00 bucket because ends are exclusive.
                for (hour in 0..24 step 2) {
                    val start: Long
                    val end: Long
                    when (hour) {
                        0 -> {
                            start = dayStart
                            end = dayStart + 3600000L
                        }
                        24 -> {
                            start = 23 * 3600000L + dayStart
                            end = 24 * 3600000L + dayStart
                        }
                        else -> {
                            start = (hour - 1) * 3600000L + dayStart
                            end = (hour + 1) * 3600000L + dayStart
                        }
                    }
                    val inRange = sorted.filter { it.timestamp in start until end }
                    if (inRange.isNotEmpty()) {
                        // Readings that do not parse are skipped, and a bucket where none parse
                        // adds no point.
                        val values = inRange.mapNotNull { it.value.toFloatOrNull() }
                        if (values.isNotEmpty()) {
                            val average = values.average().toFloat()
                            // A bucket averaging exactly 0 is dropped rather than drawn as a
                            // point.
                            if (average != 0f) {
                                // The label has no leading zero, e.g. "6:00", which matches
                                // hourLabels.
                                points.add(ChartPoint(average, "$hour:00"))
                            }
                        }
                    }
                }
            }
            return points
        }

        fun hourLabels(): List<String> {
            return (0..24 step 2).map { "$it:00" }
        }

        // Y axis ticks, listed from highest to lowest
        fun temperatureTicks(): List<Float> {
            // Reversed so the list runs from 42 down to 32 in steps of 2.
            return listOf(32.0f, 34.0f, 36.0f, 38.0f, 40.0f, 42.0f).asReversed()
        }

        /**
         * Ignores datas and returns the fixed scale, and todayTicks below does the same.
         */
        fun multiDayTicks(datas: List<HealthSingleData>): List<Float> {
            return temperatureTicks()
        }

        fun todayTicks(datas: List<HealthSingleDateItem>): List<Float> {
            return temperatureTicks()
        }

        /**
         * Maps an "HH:mm" label onto the x axis, where each unit spans two hours.
         */
        fun parseHourToValue(time: String): Float {
            // Hour and minute fall back to 0 when they do not parse and are clamped before
            // scaling. So "13:30" gives (13 + 0.5) / 2 = 6.75, "24:00" gives 12 and "26:00" also
            // gives 12. Input without a colon maps to 0.
            val parts = time.split(":")
            if (parts.size >= 2) {
                val hour = parts[0].toIntOrNull() ?: 0
                val minute = parts[1].toIntOrNull() ?: 0
                return ((hour.coerceIn(0, 24) + minute.coerceIn(0, 59) / 60.0f) / 2.0f).coerceIn(0.0f, 12.0f)
            }
            return 0.0f
        }
    }
}
