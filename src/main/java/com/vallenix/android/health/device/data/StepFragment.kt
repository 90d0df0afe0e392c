/*
 * Shows step data as a chart card with a range selector, a record list and summary cards.
 * onCreateView binds the layout and wires DateRangeHelper so that a one-day range calls loadToday
 * and any other range calls loadMultiDay; onViewCreated starts with loadToday. Each load cancels
 * the previous loadJob, fetches from HealthDataApi.getDailyStepsInfo in lifecycleScope, then
 * passes the result to render methods that switch between the chart and its empty view through
 * setContentVisible. Today's view sums detail records into cumulative two-hour points, and the
 * multi-day view plots one point per day; both build the y axis with buildAxisValues and label it
 * with formatSteps.
 */
package com.vallenix.android.health.device.data

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.StepData
import com.vallenix.android.health.device.StepDayInfo
import com.vallenix.android.health.device.StepDetail
import com.vallenix.android.health.module.device.databinding.DeviceDataHeartRatePageBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataRecordItemBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataStatisticsCardItemBinding
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.ralmedor.android.health.common.chart.LineChart
import com.ralmedor.android.health.common.chart.LineChartRender
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ChartPoint
import unnamed.DateFormatter
import unnamed.DateRangeHelper
import unnamed.DrawableIds6
import unnamed.NumberFormatter
import java.util.Comparator

/**
 * 步数页面
 */
class StepFragment : FbFragment() {

    /**
     * Assigned in onCreateView; every render and load method reads it, so none of them may run
     * before onCreateView.
     */
    private lateinit var binding: DeviceDataHeartRatePageBinding

    // 日期范围选择器
    private lateinit var dateRangeHelper: DateRangeHelper

    // 当前选中的时间范围
    private var selectedRange: String = "今日"
    /**
     * Holds the single request in flight; each load cancels it first, so a slow older request
     * cannot render over the range the user picked later.
     */
    private var loadJob: Job? = null
    
    // 步数统计卡片数据类
    private data class StatCard(val title: String, val value: String, val unit: String, val color: String)
    
    /**
     * 格式化纵坐标步数
     * 当步数 >= 10000 时，显示为 w 单位（如 1万 = 1w）
     * 当数值 >= 1000 时，显示为 k 单位
     */
    private fun formatSteps(step: Float): String {
        /**
         * Branches are checked from largest to smallest, so 12345 takes the w branch (12345 /
         * 10000 = 1.2345) and 1500 takes the k branch (1.5); only values under 1000 are formatted
         * with no decimals.
         */
        return when {
            step >= 10000 -> {
                val wValue = step / 10000f
                val result = NumberFormatter.format(wValue, 1)
                "${result}w"
            }
            step >= 1000 -> {
                val kValue = step / 1000f
                val result = NumberFormatter.format(kValue, 1)
                "${result}k"
            }
            else -> {
                // 不足 1000 时不保留小数
                NumberFormatter.format(step, 0)
            }
        }
    }


    /**
     * 根据最大步数计算纵坐标刻度（从大到小共 6 个）
     */
    private fun buildAxisValues(maxStep: Float): List<Float> {
        // The threshold is strict: a maximum of exactly 1000 still uses the 100 interval.
        val yInterval = if(maxStep > 1000f)  1000f else 100f
        // Rounds up to the next whole interval above maxStep, so the top tick is always strictly
        // higher than the data. For 12345: 12 + 1 = 13 intervals, giving 13000.
        val axisMax = ( (maxStep / yInterval).toInt() + 1) * yInterval
        val yStep = axisMax / 5
        // Yields six descending ticks. For 12345 they are 13000, 10400, 7800, 5200, 2600 and 0;
        // for 0 they are 100, 80, 60, 40, 20 and 0.
        return (5 downTo 0).map { idx -> (idx * yStep).toFloat() }
    }

    /**
     * 加载历史数据
     */
    private fun loadMultiDay(dayCount: Int) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val data = HealthDataApi.getDailyStepsInfo(
                System.currentTimeMillis(),
                dayCount
            ).awaitBodyOnError()
            // A null history becomes an empty list, which renderMultiDayChart shows as the empty
            // chart view.
            val historyRecords = data.historyRecords ?: emptyList()
            renderMultiDayChart(historyRecords)
        }
    }

    /**
     * 加载今日数据
     */
    private fun loadToday() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // A dayCount of 0 asks for the current day only; the response carries stepDetail and
            // the totals used by renderSummary.
            val data = HealthDataApi.getDailyStepsInfo(
                dayTime = System.currentTimeMillis(),
                dayCount = 0
            ).awaitBodyOnError()

            val steps = data.stepDetail?.details
            if (steps != null && steps.isNotEmpty()) {
                renderTodayChart(steps)
                renderRecordList(steps)
            } else {
                // With no details, the chart and the list both show their empty views, and stale
                // rows from an earlier load are removed.
                setContentVisible(false)
                binding.recordList.removeAllViews()
                binding.recordEmpty.root.visibility = View.VISIBLE
            }
            // Runs whether or not details exist, so the summary cards always reflect this
            // response.
            renderSummary(data)
            refreshDateRange()
        }
    }

    /**
     * 刷新日期显示
     */
    private fun refreshDateRange() {
        binding.chartDay.text = selectedRange
        // 同时更新日期选择器的选中状态
        dateRangeHelper.select(selectedRange)
    }

    /**
     * 渲染多日折线图
     */
    private fun renderMultiDayChart(dayInfoList: List<StepDayInfo>) {
        if (dayInfoList.isEmpty()) {
            setContentVisible(false)
            return
        }
        setContentVisible(true)

        // Oldest day first, so the line reads left to right in time and the last point is the
        // latest day.
        val sortedList = dayInfoList.sortedWith(RecordTimeComparator())

        val chartData = sortedList.map { ChartPoint(it.steps.toFloat(), DateFormatter.format(it.recordTime, "MM.dd")) }
        val xAxisValues = sortedList.map { DateFormatter.format(it.recordTime, "MM.dd") }

        // The list is not empty at this point, so maxOfOrNull finds a value; the 0f fallback is
        // never reached here.
        val maxStep = sortedList.maxOfOrNull { it.steps }?.toFloat() ?: 0f
        val yAxisValues = buildAxisValues(maxStep)

        val chart = binding.chart
        chart.updateRender(
            LineChartRender(
                xAxisValues = xAxisValues,
                yAxisValues = yAxisValues,
                datas = chartData,
                xLocation = { label -> chartData.indexOfFirst { it.xAxis == label }.toFloat()},
                formatValue = { yValue ->
                    formatSteps(yValue)
                },
            )
        )
        // Scrolling is posted so that it runs after the chart has laid out with the new render.
        chart.post({
            refreshChart(chart)
        })
        chart.visibility = View.VISIBLE
    }

    private fun refreshChart(chart: LineChart) {
        chart.scrollToEnd()
    }

    /**
     * 渲染明细列表
     */
    private fun renderRecordList(steps: List<StepDetail>) {
        binding.recordList.removeAllViews()

        if (steps.isEmpty()) {
            binding.recordEmpty.root.visibility = View.VISIBLE
            return
        }
        binding.recordEmpty.root.visibility = View.GONE

        // Newest record first; each detail becomes one inflated row, added before its fields are
        // filled.
        steps.sortedWith(TimestampDescComparator())
            .forEach { step ->
                val itemBinding = DeviceDataRecordItemBinding.inflate(
                    layoutInflater,
                    binding.recordList,
                    false
                )
                binding.recordList.addView(itemBinding.root)

                itemBinding.value.text = step.steps.toString()
                // The unit is shown on the same line as the value, so the separate unit line is
                // hidden.
                itemBinding.newLineUnit.visibility = View.GONE
                itemBinding.sameLineUnit.text = "步"

                val date = DateFormatter.format(step.timestamp, "yyyy-MM-dd")
                val time = DateFormatter.format(step.timestamp, "HH:mm")
                itemBinding.date.text = date
                itemBinding.time.text = time

                itemBinding.icon.setImageResource(DrawableIds6.device_data_heart_rate_normal)
            }
    }

    /**
     * 渲染今日折线图（0-24h，每2小时一个点）
     */
    private fun renderTodayChart(steps: List<StepDetail>) {
        if (steps.isEmpty()) {
            setContentVisible(false)
            return
        }
        setContentVisible(true)

        val chart = binding.chart
        // Ascending order is required by the bucket loop below, which stops at the first record
        // later than the bucket start.
        val sortedSteps = steps.sortedWith(TimestampComparator())
        
        // 获取当天开始时间（00:00:00）
        val firstTimestamp = sortedSteps.first().timestamp
        // The start of the day is taken from the earliest record, not from now, so all buckets are
        // offsets from that record's midnight.
        val calendar = java.util.Calendar.getInstance().apply {
            timeInMillis = firstTimestamp
            set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }
        val todayStartMillis = calendar.timeInMillis
        
        // 计算当前时间
        val nowMillis =  System.currentTimeMillis()
        calendar.timeInMillis = nowMillis
        val nowHour = calendar.get(java.util.Calendar.HOUR_OF_DAY)
        // Rounds the current hour down to an even number. At 15:xx, 15 / 2 = 7.5, floor gives 7,
        // and 7 * 2 = 14, so buckets run 0, 2, ..., 14 (eight points).
        val endHourIndex = ((nowHour.toDouble() / 2.0).let { kotlin.math.floor(it).toInt() }) * 2
        
        // 分桶聚合为2小时数据
        var precursorSteps = 0f
        val data = mutableListOf<ChartPoint>()
        var stepsIndex = 0
        
        (0..endHourIndex step 2).forEach { startHour ->
            val bucketStartMillis = todayStartMillis + startHour * 3600L * 1000L
            // Adds every record whose timestamp is at or before the bucket start. With records at
            // 1:30 (200) and 3:10 (300), the points read 0:00 = 0, 2:00 = 200, 4:00 = 500. Records
            // after the last bucket start are not added.
            while (stepsIndex < sortedSteps.size) {
                val steps = sortedSteps[stepsIndex]
                if (steps.timestamp > bucketStartMillis) {
                    break
                }
                precursorSteps += steps.steps
                stepsIndex++
            }
            data.add(ChartPoint(precursorSteps, "${startHour}:00"))
        }
        
        // 构建x轴标签：0:00, 2:00, 4:00, ..., 24:00（每2小时一个点）
        val xAxisValues = (0..24 step 2).map { "${it}:00" }
        
        // 根据累计步数计算纵坐标
        val yAxisValues = buildAxisValues(precursorSteps)

        chart.updateRender(
            LineChartRender(
                xAxisValues = xAxisValues,
                yAxisValues = yAxisValues,
                datas = data,
                xLocation = { label -> HeartRateFragment.parseTimeToHour(label) },
                formatValue = { value ->
                    formatSteps(value)
                },
            )
        )

        // Posted so that it scrolls after layout, like the multi-day chart.
        chart.post({showCurrentTimeMarker()})
    }

    private fun showCurrentTimeMarker() {
        // 滚动到当前时间
        val date = DateFormatter.format(System.currentTimeMillis(), "HH:mm")
        // Passes the current time as an HH:mm string, for example "14:35", to scrollToXAxis.
        binding.chart.scrollToXAxis(date)
    }


    /**
     * 设置选中的时间范围（由 DateRangeHelper 回调）
     */
    private fun setSelectedRange(range: String) {
        // Only stores the name; refreshDateRange later writes it to the label and the selector.
        selectedRange = range
    }

    /**
     * 控制图表内容显示
     */
    private fun setContentVisible(visible: Boolean) {
        // Exactly one of the chart and its empty view is visible after each call.
        if (visible) {
            binding.chart.visibility = View.VISIBLE
            binding.chartEmpty.root.visibility = View.GONE
        } else {
            binding.chart.visibility = View.GONE
            binding.chartEmpty.root.visibility = View.VISIBLE
        }
    }

    fun renderSummary(data: StepData?) {
        // Cleared first because cards are inflated straight into this container (attachToRoot
        // true), so repeated loads would otherwise stack them.
        binding.avgContainer.removeAllViews()
        val formatter = { value: Float -> NumberFormatter.format(value, 1) }
        // 构建统计卡片数据
        val cards = listOf(
            StatCard("今日步数总计", if (data?.stepDetail != null) formatter(data.steps.toFloat()) else "--", "步", "#15CA98"),
            StatCard("消耗卡路里", if (data?.stepDetail != null) formatter(data.calorie) else "--", "千卡", "#FF4F00")
        )
        cards.forEach { card ->
            val cardBinding = DeviceDataStatisticsCardItemBinding.inflate(
                layoutInflater,
                binding.avgContainer,
                true
            )
            cardBinding.title.text = card.title
            cardBinding.value.text = card.value
            cardBinding.value.setTextColor(Color.parseColor(card.color))
            cardBinding.unit.text = card.unit
        }
    }

    /**
     * Fragment 内部比较器：按记录时间正序（旧 -> 新）比较 StepDayInfo
     */
    private class RecordTimeComparator : Comparator<StepDayInfo> {
        /**
         * Ascending recordTime; compareValues also accepts null values.
         */
        override fun compare(a: StepDayInfo, b: StepDayInfo): Int = compareValues(a.recordTime, b.recordTime)
    }

    /**
     * Fragment 内部比较器：按 StepDetail 的 timestamp 倒序（mostRecent -> oldest）
     */
    private class TimestampDescComparator : Comparator<StepDetail> {
        /**
         * Arguments are swapped to give descending order.
         */
        override fun compare(a: StepDetail, b: StepDetail): Int = compareValues(b.timestamp, a.timestamp)
    }

    /**
     * Fragment 内部比较器：按 timestamp 正序（oldest -> mostRecent）
     */
    private class TimestampComparator : Comparator<StepDetail> {
        override fun compare(a: StepDetail, b: StepDetail): Int = compareValues(a.timestamp, b.timestamp)
    }

    /**
     * Titles the shared chart card and hides its unit before any data loads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceDataHeartRatePageBinding.inflate(inflater, container, false)
        
        // 设置卡片标题
        binding.chartCardTitle.titleView.text = "运动步数"
        // 隐藏单位文本
        binding.chartUnit.visibility = View.GONE

        // 初始化日期范围选择器
        dateRangeHelper = DateRangeHelper(
            this,
            binding.chartDay,
            binding.chartDayContainer,
            binding.chartDayArrow,
            onRangeChanged = { displayName, daysAgo ->
                setSelectedRange(displayName)
                if (daysAgo == 1) {
                    // A one-day range loads the hourly view; any other value is passed on as the
                    // day count for the history request.
                    loadToday()
                } else {
                    loadMultiDay(daysAgo)
                }
            }
        )

        // The helper is created before returning the view, so the refreshDateRange call in
        // loadToday (started from onViewCreated) always finds it set.
        return binding.root
    }

    /**
     * The first load matches the default selectedRange.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 加载今日数据
        loadToday()
    }
}
