/*
 * Shows blood oxygen readings as a chart, a record list and three stat cards, for today or for a
 * span of days picked through DateRangeHelper. Every load goes through loadToday or loadMultiDay.
 * Each one cancels the job held in loadJob and launches a new request in lifecycleScope, so only
 * the latest range choice reaches the views. The today path fills the chart, the records, the stat
 * cards and the range label. The multi-day path only redraws the chart, and both chart paths share
 * setChartVisible and buildYAxisLabels.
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
import com.vallenix.android.health.device.HealthSingleData
import com.vallenix.android.health.device.HealthSingleDateItem
import com.vallenix.android.health.module.device.R
import com.vallenix.android.health.module.device.databinding.DeviceDataHeartRatePageBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataRecordItemBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataStatisticsCardItemBinding
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.vallenix.android.retrofit.extension.awaitDataOnError
import com.ralmedor.android.health.common.chart.LineChart
import com.ralmedor.android.health.common.chart.LineChartRender
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ChartPoint
import unnamed.DateFormatter
import unnamed.DateRangeHelper
import unnamed.TipBanner

class  BloodOxygenFragment: FbFragment(){

    /**
     * Assigned in onCreateView. Loading starts only from onViewCreated or the range callback, so
     * it is set before any load touches a view.
     */
    private lateinit var binding: DeviceDataHeartRatePageBinding

    private lateinit var dateRangeHelper: DateRangeHelper

    // 当前选择的日期范围
    private var dateRange = "今日"

    // 当前进行中的数据加载
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceDataHeartRatePageBinding.inflate(inflater, container, false)
        binding.chartCardTitle.titleView.text = "血氧趋势"
        binding.chartUnit.text = "血氧(%)"
        // 正常范围提示
        val tips = listOf("正常范围通常为：95%～100%")
        TipBanner(binding.recordTip, tips).start()

        // The callback receives the chosen label and its day count. It stores the label before
        // loading, because updateDateLabel later reads dateRange to restore the selection.
        dateRangeHelper = DateRangeHelper(
            this, binding.chartDay, binding.chartDayContainer, binding.chartDayArrow
        ) { range, days ->
            dateRange = range
            // A count of 1 takes the today path; any other count, including 0, takes the multi-day
            // path.
            if (days == 1) loadToday() else loadMultiDay(days)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first load is always today, which matches the initial "今日" value of dateRange.
        loadToday()
    }

    // --- 今日数据 ---

    private fun loadToday() {
        // Cancelling first stops a slower, older request from drawing over the result of a newer
        // choice.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val data = HealthDataApi.getDailyHealthData(
                2, System.currentTimeMillis(),
            ).awaitDataOnError()

            // Null data hides the chart and shows the empty record state. Non-null data with no
            // items reaches the same empty states through the render methods.
            if (data != null) {
                // 有数据：显示图表 + 记录列表
                renderTodayChart(data.dailyData?.dataItems.orEmpty())
                renderRecordList(data.dailyData?.dataItems.orEmpty())
            } else {
                // 无数据：隐藏图表，显示记录列表空态
                setChartVisible(false)
                binding.recordList.removeAllViews()
                binding.recordEmpty.root.visibility = View.VISIBLE
            }
            // Runs on both branches, so a null result shows "--" on all three cards rather than
            // leaving old values.
            renderStatCards(data)
            updateDateLabel()
        }
    }

    private fun updateDateLabel() {
        binding.chartDay.text = dateRange
        dateRangeHelper.select(dateRange)
    }

    // --- 多天数据 ---

    private fun loadMultiDay(days: Int) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val result = HealthDataApi.getRecentHealthData(
                2, System.currentTimeMillis(), days,
            ).awaitBodyOnError()

            // Unlike the today path, this leaves the record list, stat cards and date label as the
            // last today load set them.
            renderMultiDayChart(result.datas)
        }
    }

    // --- 图表渲染 ---

    private fun renderTodayChart(datas: List<HealthSingleDateItem>) {
        if (datas.isEmpty()) {
            setChartVisible(false)
            return
        }
        setChartVisible(true)

        val chart = binding.chart
        // 图表点和 X 轴标签沿用 HeartRateFragment 的今日图表逻辑
        val chartPoints = HeartRateFragment.groupByTwoHours(datas)
        val xValues = HeartRateFragment.buildXAxisLabels()
        // item.value is a string; one that is not a whole number is skipped, here and in the
        // record icon check.
        val minValue = datas.mapNotNull { it.value.toIntOrNull() }.minOrNull()

        // With no whole-number value, the Y axis falls back to 95, which gives the 95 to 100
        // scale.
        val renderer = LineChartRender(
            xAxisValues = xValues,
            yAxisValues = buildYAxisLabels(minValue ?: 95),
            datas = chartPoints,
            xLocation = // X 轴：时间 -> 小时
            { HeartRateFragment.parseTimeToHour(it) },
            formatValue = { it.toInt().toString() },
        )
        chart.updateRender(renderer)

        // Posting defers the scroll to a later main-thread message, after the new renderer has
        // been set.
        chart.post {
            updateChartTimeMarker()
        }
    }

    private fun setChartVisible(visible: Boolean) {
        if (visible) {
            binding.chart.visibility = View.VISIBLE
            binding.chartUnit.visibility = View.VISIBLE
            binding.chartEmpty.root.visibility = View.GONE
        } else {
            binding.chart.visibility = View.GONE
            binding.chartUnit.visibility = View.GONE
            binding.chartEmpty.root.visibility = View.VISIBLE
        }
    }

    private fun renderMultiDayChart(datas: List<HealthSingleData>) {
        if (datas.isEmpty()) {
            setChartVisible(false)
            return
        }
        setChartVisible(true)

        val sorted = datas.sortedBy { it.recordTime }
        val chart = binding.chart

        // Points and X labels use the same "MM.dd" format, so the xLocation lookup below finds
        // each point's label.
        val chartPoints = sorted.map { ChartPoint(it.avgValue.toFloat(), DateFormatter.format(it.recordTime, "MM.dd")) }
        val xValues = sorted.map { DateFormatter.format(it.recordTime, "MM.dd") }
        val yValues = buildYAxisLabels(datas.minOfOrNull { it.avgValue.toInt() } ?: 95)

        // indexOf returns the first match, so two records on the same "MM.dd" day both land at
        // that first index.
        val renderer = LineChartRender(
            xAxisValues = xValues,
            yAxisValues = yValues,
            datas = chartPoints,
            xLocation = { xValues.indexOf(it).toFloat() },
            formatValue = { it.toInt().toString() },
        )
        chart.updateRender(renderer)

        chart.post {
            animateChart(chart)
        }
    }

    fun animateChart(chart: LineChart) {
        chart.scrollToEnd()
    }

    fun updateChartTimeMarker() {
        val currentTime = DateFormatter.format(System.currentTimeMillis(), "HH:mm")
        binding.chart.scrollToXAxis(currentTime)
    }

    // --- 图表 Y 轴标签 ---

    // 最小值不低于 95 时 Y 轴为 95 到 100；否则从不高于最小值减 1 的位置开始，共 6 个刻度，顶部为 100
    fun buildYAxisLabels(minValue: Int): List<Float> {
        // Worked example: minValue 92 gives min 91, then secStep (9+4)/5 = 2 and min 90, so the
        // labels are 90, 92, 94, 96, 98, 100.
        var min = 95
        if (minValue < 95) {
            min = minValue - 1
        }
        // Rounding the range up to a multiple of 5 keeps the top label at exactly 100. For
        // example, minValue 40 gives secStep 13 and labels 35, 48, 61, 74, 87, 100.
        val secStep = ((100 - min + 4) / 5).coerceAtLeast(1)
        min = 100 - secStep * 5
        return (0..5).map { i -> (i * secStep + min).coerceAtMost(100).toFloat() }
    }

    // --- 表格渲染 ---

    private fun renderRecordList(datas: List<HealthSingleDateItem>) {
        // Clearing first keeps rows from piling up when today is loaded again.
        binding.recordList.removeAllViews()
        if (datas.isEmpty()) {
            binding.recordEmpty.root.visibility = View.VISIBLE
            return
        }
        binding.recordEmpty.root.visibility = View.GONE
        // 按时间降序（最新的在前）
        datas.sortedByDescending { it.timestamp }.forEach { item ->
            val rowBinding = DeviceDataRecordItemBinding.inflate(
                layoutInflater, binding.recordList, false
            )
            // The row is inflated unattached, so it has to be added here explicitly.
            binding.recordList.addView(rowBinding.root)
            rowBinding.value.text = item.value
            rowBinding.newLineUnit.visibility = View.GONE
            rowBinding.sameLineUnit.text = "%"

            val date = DateFormatter.format(item.timestamp, "yyyy-MM-dd")
            val time = DateFormatter.format(item.timestamp, "HH:mm")
            rowBinding.date.text = date
            rowBinding.time.text = time

            // 血氧低于 95% 显示偏低图标
            val iconRes = if ((item.value.toIntOrNull() ?: 100) < 95) {
                R.drawable.device_data_heart_rate_low
            } else {
                R.drawable.device_data_heart_rate_normal
            }
            // A value that is not a whole number falls back to 100 and gets the normal icon.
            rowBinding.icon.setImageResource(iconRes)
        }
    }

    // --- 图表统计卡渲染（最高值/最低值/平均值取自API） ---

    fun renderStatCards(data: HealthSingleData?) {
        // Old cards are removed so repeated loads do not append a second set.
        binding.avgContainer.removeAllViews()
        val stats = listOf(
            Triple("最高值", data?.maxValue ?: "--", "#15CA98"),
            Triple("最低值", data?.minValue ?: "--", "#FF4F00"),
            Triple("平均值", data?.avgValue ?: "--", "#408BFF"),
        )
        // The inflate call passes true, which attaches each card to avgContainer directly. Cards
        // therefore appear in list order: highest, lowest, average.
        stats.forEach { (title, value, colorStr) ->
            val cardBinding = DeviceDataStatisticsCardItemBinding.inflate(
                layoutInflater, binding.avgContainer, true
            )
            cardBinding.title.text = title
            cardBinding.value.text = value
            cardBinding.value.setTextColor(Color.parseColor(colorStr))
            cardBinding.unit.text = "%"
        }
    }
}
