/*
 * Shows heart-rate data on one page, in two modes: today's readings as a line chart of two-hour
 * averages with a record list and high/low/average cards, or a line chart of daily averages over
 * several days. onCreateView sets up the binding and a DateRangeHelper whose callback picks
 * loadToday or loadMultiDay by day count, and onViewCreated starts in today mode. Each loader
 * cancels the previous loadJob, fetches through HealthDataApi in lifecycleScope, then calls the
 * render methods. The companion functions take lists and return chart points, labels and ticks
 * without touching views.
 */
package com.vallenix.android.health.device.data

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthSingleData
import com.vallenix.android.health.device.HealthSingleDateItem
import com.vallenix.android.health.module.device.databinding.DeviceDataHeartRatePageBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataRecordItemBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataStatisticsCardItemBinding
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.vallenix.android.retrofit.extension.awaitDataOnError
import com.ralmedor.android.health.common.chart.LineChartRender
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ChartPoint
import unnamed.DateFormatter
import unnamed.DateRangeHelper
import unnamed.DrawableIds6
import unnamed.TipBanner

class HeartRateFragment : FbFragment() {

    private lateinit var binding: DeviceDataHeartRatePageBinding

    private lateinit var dateRangeHelper: DateRangeHelper

    /**
     * Label of the chosen range; the DateRangeHelper callback writes it and updateDateLabel copies
     * it back to the trigger text and the helper's selection.
     */
    private var selectedRange = "今日" //当前选择的日期

    /**
     * Holds the running fetch so the next load can cancel it; otherwise a slow earlier response
     * could redraw over a newer range.
     */
    private var loadJob: Job? = null

    companion object {
        private class TimestampAscComparator : Comparator<HealthSingleDateItem> {
            override fun compare(o1: HealthSingleDateItem, o2: HealthSingleDateItem): Int {
                return o1.timestamp.compareTo(o2.timestamp)
            }
        }

        /**
         * 按 2 小时粒度取每组平均值.
         * 当天凌晨 00:00 (timestamp 当天 0 点) 作为起点.
         */
        fun groupByTwoHours(datas: List<HealthSingleDateItem>): List<ChartPoint> {
            // Sorting ascending makes sorted.first() the earliest reading, whose local midnight
            // becomes the base for every bucket.
            val sorted = datas.sortedWith(TimestampAscComparator())
            val result = mutableListOf<ChartPoint>()
            if (sorted.isNotEmpty()) {
                val baseCal = java.util.Calendar.getInstance().apply {
                    timeInMillis = sorted.first().timestamp
                    set(java.util.Calendar.HOUR_OF_DAY, 0)
                    set(java.util.Calendar.MINUTE, 0)
                    set(java.util.Calendar.SECOND, 0)
                    set(java.util.Calendar.MILLISECOND, 0)
                }
                val baseTimestamp = baseCal.timeInMillis
                // Thirteen buckets centred on even hours: hour 0 covers [0h,1h), hour 2 covers
                // [1h,3h), and so on up to hour 24, which covers [23h,24h). Only readings inside
                // the base day's 24 hours are counted.
                for (hour in 0..24 step 2) {
                    val start = if (hour == 0) baseTimestamp else baseTimestamp + (hour - 1) * 3_600_000L
                    val end = baseTimestamp + (if (hour == 24) 24 else hour + 1) * 3_600_000L
                    val group = sorted.filter { it.timestamp >= start && it.timestamp < end }
                    if (group.isNotEmpty()) {
                        // Values that don't parse as numbers are dropped; a bucket with none left
                        // yields no point.
                        val values = group.mapNotNull { it.value.toFloatOrNull() }
                        if (values.isNotEmpty()) {
                            val avgVal = values.average().toFloat()
                            // A bucket that averages exactly 0 is skipped. Example: readings 70 at
                            // 01:30 and 80 at 02:45 both fall in [1h,3h), giving ChartPoint(75,
                            // "2:00").
                            if (avgVal != 0f) {
                                result.add(ChartPoint(avgVal, "$hour:00"))
                            }
                        }
                    }
                }
            }
            return result
        }

        /**
         * 构建 X 轴标签: 固定 13 个, 2 小时一个（0:00~24:00）
         */
        fun buildXAxisLabels(): List<String> {
            // Labels have no zero padding ("0:00", "2:00" … "24:00"), which matches the labels
            // made by groupByTwoHours so parseTimeToHour places both alike.
            return (0..24 step 2).map { "$it:00" }
        }

        /**
         * 构建 Y 轴刻度: 以实际最大最小值向上下各扩展 5, 均分成 6 份
         */
        fun buildAxisTicks(minVal: Float, maxVal: Float): List<Float> {
            val tickCount = 6
            val min = minVal.toInt() - 5
            val max = maxVal.toInt() + 5
            // Integer division, at least 1. The result is seven ticks, highest first. Example:
            // 60..100 becomes 55..105, step 50/6 = 8, ticks 103, 95, … 55, so the top tick can
            // fall short of max+5.
            val step = ((max - min) / tickCount).coerceAtLeast(1)
            return (0..tickCount).map { (min + it * step).toFloat() }.asReversed()
        }

        /**
         * 多日模式的 Y 轴刻度: 以近 N 天平均值的最大最小值计算
         */
        fun multiDayAxisTicks(datas: List<HealthSingleData>): List<Float> {
            val values = datas.map { it.avgValue.toFloat() }
            // With an empty list both bounds are 0, giving ticks from 1 down to -5.
            val minVal = values.minOrNull() ?: 0f
            val maxVal = values.maxOrNull() ?: 0f
            return buildAxisTicks(minVal, maxVal)
        }

        /**
         * 今日模式的 Y 轴刻度: 以当日每条数据的最大最小值计算
         */
        fun todayAxisTicks(datas: List<HealthSingleDateItem>): List<Float> {
            // Uses the raw readings rather than the bucket averages, so the axis covers every
            // individual value of the day.
            val values = datas.mapNotNull { it.value.toFloatOrNull() }
            val minVal = values.minOrNull() ?: 0f
            val maxVal = values.maxOrNull() ?: 0f
            return buildAxisTicks(minVal, maxVal)
        }

        /**
         * "HH:mm" -> X 轴值 (每 2 小时一段, 0~24 映射到 0~12)
         */
        fun parseTimeToHour(time: String): Float {
            val parts = time.split(":")
            if (parts.size >= 2) {
                val hour = parts[0].toIntOrNull() ?: 0
                val minute = parts[1].toIntOrNull() ?: 0
                // Halves the hour so that 24 hours fit the 0..12 axis. Examples: "14:30" gives
                // 7.25 and the label "2:00" gives 1. A string with no colon gives 0.
                return ((hour.coerceIn(0, 24) + minute.coerceIn(0, 59) / 60f) / 2f).coerceIn(0f, 12f)
            }
            return 0f
        }
    }

    /**
     * Oldest first, so the multi-day chart runs left to right in time.
     */
    private class RecordTimeComparator : Comparator<HealthSingleData> {
        override fun compare(o1: HealthSingleData, o2: HealthSingleData): Int {
            return o1.recordTime.compareTo(o2.recordTime)
        }
    }

    /**
     * Newest first, so the latest reading heads the record list.
     */
    private class TimestampDescComparator : Comparator<HealthSingleDateItem> {
        override fun compare(o1: HealthSingleDateItem, o2: HealthSingleDateItem): Int {
            return o2.timestamp.compareTo(o1.timestamp)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be set here before any loader runs, because both loaders and every
        // render method read it.
        binding = DeviceDataHeartRatePageBinding.inflate(inflater, container, false)
        binding.chartCardTitle.titleView.text = "心率趋势"
        binding.chartUnit.text = "心率(次/分钟)"
        TipBanner(binding.recordTip, listOf("正常范围通常为：60～100 次/分钟")).start()

        dateRangeHelper = DateRangeHelper(
            fragment = this,
            triggerView = binding.chartDay,
            container = binding.chartDayContainer,
            arrowIcon = binding.chartDayArrow,
        ) { range, days ->
            selectedRange = range
            // One day selects the per-reading view; any other count selects the daily-average
            // chart.
            if (days == 1) {
                loadToday()
            } else {
                loadMultiDay(days)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadToday()
    }

    /**
     * 加载今日心率数据, 并刷新日期标签和统计卡片
     */
    private fun loadToday() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val nowTime = System.currentTimeMillis()
            // A null result from awaitDataOnError is handled by the empty branch below.
            val singleData = HealthDataApi.getDailyHealthData(1, nowTime).awaitDataOnError()
            if (singleData != null) {
                // 渲染 chart
                renderTodayChart(singleData.dailyData?.dataItems.orEmpty())
                // 渲染 record list
                renderRecordList(singleData.dailyData?.dataItems.orEmpty())
            } else {
                setContentVisible(false)
                binding.recordList.removeAllViews()
                binding.recordEmpty.root.isVisible = true
            }

            // Runs on both branches, so a failed fetch still resets the cards to "--" and
            // refreshes the date label.
            renderSummary(singleData)
            updateDateLabel()
        }
    }

    /**
     * 填充最高值/最低值/平均值统计卡片
     */
    private fun renderSummary(singleData: HealthSingleData?) {
        // Clearing first stops cards from piling up when the page reloads; each inflate with
        // attach=true adds one card.
        binding.avgContainer.removeAllViews()
        val stats = listOf(
            Triple("最高值", singleData?.maxValue ?: "--", "#15CA98"),
            Triple("最低值", singleData?.minValue ?: "--", "#FF4F00"),
            Triple("平均值", singleData?.avgValue ?: "--", "#408BFF"),
        )
        stats.forEach { (name, value, color) ->
            val item = DeviceDataStatisticsCardItemBinding.inflate(layoutInflater, binding.avgContainer, true)
            item.title.text = name
            item.value.text = value
            item.value.setTextColor(Color.parseColor(color))
            item.unit.text = "次/分钟"
        }
    }

    private fun updateDateLabel() {
        binding.chartDay.text = selectedRange
        dateRangeHelper.select(selectedRange)
    }

    /**
     * 根据选择的天数加载多日图表
     */
    private fun loadMultiDay(days: Int) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val nowTime = System.currentTimeMillis()
            // Unlike loadToday, this path reads datas directly, and neither the summary cards nor
            // the record list are refreshed here.
            val recentData = HealthDataApi.getRecentHealthData(1, nowTime, days).awaitBodyOnError()
            renderMultiDayChart(recentData.datas)
        }
    }

    /**
     * 渲染多日折线图: X=日期, Y=每日平均值
     */
    private fun renderMultiDayChart(datas: List<HealthSingleData>) {
        if (datas.isEmpty()) {
            setContentVisible(false)
            return
        }

        setContentVisible(true)
        val sorted = datas.sortedWith(RecordTimeComparator())
        val chart = binding.chart
        // Both the point labels and the axis labels use the same "MM.dd" format, so each point can
        // be found by label.
        val chartPoints = sorted.map {
            ChartPoint(it.avgValue.toFloat(), DateFormatter.format(it.recordTime, "MM.dd"))
        }
        val xLabels = sorted.map { DateFormatter.format(it.recordTime, "MM.dd") }
        // The x position is the label's index in xLabels, which spaces the days one unit apart in
        // date order.
        chart.updateRender(
            LineChartRender(
                xAxisValues = xLabels,
                yAxisValues = multiDayAxisTicks(sorted),
                datas = chartPoints,
                xLocation = { s -> xLabels.indexOf(s).toFloat() },
                formatValue = { it.toInt().toString() },
                lineColor = Color.parseColor("#FFA01C")
            )
        )
        // Posted so that the scroll runs after the new render has been laid out.
        chart.post { chart.scrollToEnd() }
    }

    /**
     * 渲染心率记录列表
     */
    private fun renderRecordList(dataItems: List<HealthSingleDateItem>) {
        // Cleared before the empty check, so old rows never stay up beside the empty placeholder.
        binding.recordList.removeAllViews()
        if (dataItems.isEmpty()) {
            binding.recordEmpty.root.isVisible = true
            return
        } else {
            binding.recordEmpty.root.isGone = true
        }
        dataItems.sortedWith(TimestampDescComparator()).forEach { item ->
            val recordItem = DeviceDataRecordItemBinding.inflate(layoutInflater, binding.recordList, false)
            binding.recordList.addView(recordItem.root)
            recordItem.value.text = item.value
            recordItem.newLineUnit.text = "次/分钟"
            val dateStr = DateFormatter.format(item.timestamp, "yyyy-MM-dd")
            val timeStr = DateFormatter.format(item.timestamp, "HH:mm")
            recordItem.date.text = dateStr
            recordItem.time.text = timeStr
            // Readings that aren't whole numbers (e.g. "72.5") give null and get the normal icon,
            // just like 60..100 inclusive.
            val bpm = item.value.toIntOrNull()
            val statusResId = when {
                bpm != null && bpm < 60 -> DrawableIds6.device_data_heart_rate_low
                bpm != null && bpm > 100 -> DrawableIds6.device_data_heart_rate_high
                else -> DrawableIds6.device_data_heart_rate_normal
            }
            recordItem.icon.setImageResource(statusResId)
        }
    }

    /**
     * 渲染今日折线图: X=时间, Y=每 2 小时的心率平均值, 刻度按当日实际最大最小值计算
     */
    private fun renderTodayChart(dataItems: List<HealthSingleDateItem>) {
        if (dataItems.isEmpty()) {
            setContentVisible(false)
            return
        }

        setContentVisible(true)
        val chart = binding.chart
        // The points are bucket averages, but the y ticks come from the raw items, so the axis can
        // reach beyond the plotted line.
        val chartPoints = groupByTwoHours(dataItems)
        chart.updateRender(
            LineChartRender(
                xAxisValues = buildXAxisLabels(),
                datas = chartPoints,
                yAxisValues = todayAxisTicks(dataItems),
                xLocation = { s -> parseTimeToHour(s) },
                formatValue = { it.toInt().toString() },
                lineColor = Color.parseColor("#FFA01C")
            )
        )
        chart.post {
            // 定位当前时间
            val currentTS = System.currentTimeMillis()
            // Uses the same "HH:mm" form that parseTimeToHour reads.
            val currentTime = DateFormatter.format(currentTS, "HH:mm")
            binding.chart.scrollToXAxis(currentTime)
        }
    }

    /**
     * 显示或隐藏图表内容（空状态）
     */
    private fun setContentVisible(visible: Boolean) {
        // Switches only the chart, its unit label and the chart placeholder; the record list and
        // its empty view are handled separately.
        if (visible) {
            binding.chart.isVisible = true
            binding.chartUnit.isVisible = true
            binding.chartEmpty.root.isGone = true
        } else {
            binding.chart.isGone = true
            binding.chartUnit.isGone = true
            binding.chartEmpty.root.isVisible = true
        }
    }
}
