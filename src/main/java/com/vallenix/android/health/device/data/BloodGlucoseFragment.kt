/*
 * Shows a user's blood glucose readings: a high/low chart, a grid of summary figures and a list of
 * individual records, plus a banner for linking an external account. Loading starts with today's
 * data in onViewCreated, and the date-range picker's callback then switches between loadToday and
 * loadMultiDay. Each load cancels the previous one through loadJob, so only the most recently
 * requested range reaches the views. Today's view fills the chart, records and statistics from one
 * response, while a multi-day load redraws only the chart. Every render method writes to the
 * shared view binding, so they all rely on onCreateView having run first.
 */
package com.vallenix.android.health.device.data

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.BloodGlucoseItem
import com.vallenix.android.health.device.DayBloodGlucose
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.module.device.databinding.DeviceDataBloodGlucosePageBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataRecordItemBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataStatisticsCardItemBinding
import com.vallenix.android.retrofit.extension.awaitBody
import com.ralmedor.android.health.common.chart.HighLowChart
import com.ralmedor.android.health.common.chart.HighLowChartRender
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DateFormatter
import unnamed.DateRangeHelper
import unnamed.DensityUtils
import unnamed.DrawableIds6
import unnamed.HighLowPoint
import unnamed.NumberFormatter
import unnamed.RouteRequest
import unnamed.Router
import unnamed.TipBanner

class BloodGlucoseFragment : FbFragment() {

    /**
     * Created in onCreateView; refreshDateLabelText calls select on it after each today load, so
     * it must exist before any load finishes.
     */
    private lateinit var dateRangeHelper: DateRangeHelper
    private lateinit var statisticsAdapter: StatisticsAdapter
    lateinit var binding: DeviceDataBloodGlucosePageBinding
    /**
     * Label of the current range, reapplied to the date label after loadToday; the default matches
     * the range that onViewCreated loads first.
     */
    var selectedRange = "今日"
    /**
     * Holds the running load so the next load can cancel it; otherwise a slow earlier request
     * could overwrite the views after a newer one.
     */
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceDataBloodGlucosePageBinding.inflate(inflater, container, false)

        binding.bindTutorial.setOnClickListener {
            Router.instance.navigateFromFragment(
                this, RouteRequest.Builder()
                    .uri("/browser")
                    .param(
                        "url",
                        "https://health.example/docs/bindingtutorial"
                    )
                    .build()
            )
        }
        binding.bindButton.setOnClickListener {
            // Fetches the authorization URL and opens it in the in-app browser; the callback given
            // to navigate asks for the auth state again and hides the bind banner once isAuthed is
            // true.
            lifecycleScope.launch {
                val url = HealthDataApi.getSinoAuthUrl().awaitBody()
                val request = RouteRequest.Builder()
                    .uri("/browser")
                    .param("url", url)
                    .build()
                fbActivity.pageManager.navigate(requireContext(), request) {
                    lifecycleScope.launch {
                        val info = HealthDataApi.getSinoAuthInfo().awaitBody()
                        binding.bindContainer.visibility =
                            if (info.isAuthed) View.GONE else View.VISIBLE
                    }
                }
            }
        }

        binding.chartCardTitle.titleView.text = "血糖趋势"
        binding.chartUnit.text = "血糖(mmol/L)"
        TipBanner(binding.recordTip, listOf("正常范围通常为：4.4-6.0mmol/L"))
            .start()

        statisticsAdapter = StatisticsAdapter()
        // Four columns on screens whose smallest width is at least 600dp, two otherwise; the same
        // count is passed to the spacing decoration so the two stay in step.
        val spanCount = if (resources.configuration.smallestScreenWidthDp >= 600) 4 else 2
        binding.statisticsContainer.layoutManager =
            GridLayoutManager(binding.statisticsContainer.context, spanCount)
        binding.statisticsContainer.adapter = statisticsAdapter
        binding.statisticsContainer.addItemDecoration(
            SpacingDecoration(
                spanCount,
                DensityUtils.dpToPx(15f)
            )
        )
        dateRangeHelper = DateRangeHelper(
            this,
            binding.chartDay,
            binding.chartDayContainer,
            binding.chartDayArrow,
        ) { text, range ->
            selectedRange = text
            // A range of 1 takes the single-day path with its hourly chart, record list and
            // statistics; any other range loads per-day highs and lows only.
            if (range == 1) {
                loadToday()
            } else {
                loadMultiDay(range)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadToday()
    }

    /**
     * Splits the gap between columns evenly across items so every cell keeps the same width. With
     * spanCount 2 and spacing 30px, column 0 gets left 0 and right 15, and column 1 gets left 15
     * and right 0, leaving a 30px gap between them; every row after the first also gets 30px on
     * top.
     */
    inner class SpacingDecoration(private val spanCount: Int, private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }

    data class StatisticsItem(
        val title: String,
        val value: Float, // -1表示无值
        val color: String, // 颜色值
        val unit: String = "mmol/L"
    )

    // 统计数据适配器
    inner class StatisticsAdapter : RecyclerView.Adapter<StatisticsViewHolder>() {

        private var items = listOf<StatisticsItem>()

        fun setItems(newItems: List<StatisticsItem>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsViewHolder {
            val binding = DeviceDataStatisticsCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return StatisticsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: StatisticsViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    // 统计数据ViewHolder
    inner class StatisticsViewHolder(private val binding: DeviceDataStatisticsCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StatisticsItem) {
            binding.title.text = item.title
            // Zero or negative values show "--". This covers the -1 marker and also a fluctuation
            // of exactly 0, such as when no readings exist (-1 minus -1).
            binding.value.text = if (item.value > 0f) NumberFormatter.format(item.value, 1) else "--"
            binding.value.setTextColor(Color.parseColor(item.color))
            binding.unit.text = item.unit
        }
    }

    /**
     * Turns "HH:mm" into minutes since midnight, so "08:30" becomes 510; a part that is not a
     * number, or is missing, counts as 0.
     */
    private fun String.toMinutes(): Int {
        val parts = split(":").map { it.toIntOrNull() ?: 0 }
        return parts.getOrElse(0) { 0 } * 60 + parts.getOrElse(1) { 0 }
    }

    fun buildDayRanges(datas: List<DayBloodGlucose>): List<HighLowPoint> {
        return datas.map { item ->
            val dateStr = DateFormatter.format(item.recordTime, "M.d")
            HighLowPoint(item.highestGlucose, item.lowestGlucose, dateStr)
        }
    }

    /**
     * Gives each x-axis label the highest and lowest readings within 60 minutes on either side,
     * with both ends included and the window clamped to 0..1439. For label "08:00" the window is
     * 420..540, so readings at 07:10 and 09:00 both count. A reading can fall into more than one
     * label's window, and labels with no readings are dropped.
     */
    fun buildTodayPoints(datas: List<BloodGlucoseItem>): List<HighLowPoint> {
        val sorted = datas.sortedBy { it.recordTime }
        if (sorted.isEmpty()) return emptyList()
        val dataWithTime = sorted.map { item ->
            val timeStr = DateFormatter.format(item.recordTime, "HH:mm")
            item to timeStr.toMinutes()
        }
        // each axis label collects the readings within 60 minutes on either side
        return HeartRateFragment.buildXAxisLabels().mapNotNull { label ->
            val labelMinutes = label.toMinutes()
            val start = (labelMinutes - 60).coerceAtLeast(0)
            val end = (labelMinutes + 60).coerceAtMost(23 * 60 + 59)
            val inRange = dataWithTime
                .filter { (_, minutes) -> minutes in start..end }
                .map { (item, _) -> item.glucoseValue }
            if (inRange.isEmpty()) return@mapNotNull null
            HighLowPoint(inRange.max(), inRange.min(), label)
        }
    }

    /**
     * Seven ticks from 0 up to 6 × step, where step rounds max/6 up to a whole number. A maximum
     * of 7.8 gives step 2 and ticks 12, 10, 8, 6, 4, 2, 0.
     */
    fun buildYAxisTicks(maxValue: Float): List<Float> {
        val step = kotlin.math.ceil(maxValue / 6.0).toFloat()
        // highest tick first
        return (0..6).map { it * step }.asReversed()
    }

    /**
     * maxOf needs a non-empty list; renderMultiDayChart returns early on empty data before calling
     * this.
     */
    fun buildMultiDayAxis(datas: List<DayBloodGlucose>): List<Float> {
        return buildYAxisTicks(datas.maxOf { it.highestGlucose })
    }

    /**
     * Same non-empty precondition; renderTodayChart checks for empty data first.
     */
    fun buildTodayAxis(datas: List<BloodGlucoseItem>): List<Float> {
        return buildYAxisTicks(datas.maxOf { it.glucoseValue })
    }

    /**
     * Passes the range with the current time and renders only the chart; the statistics and record
     * list keep showing whatever was loaded before.
     */
    fun loadMultiDay(range: Int) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val info = HealthDataApi
                .getBloodGlucoseInfo(System.currentTimeMillis(), range)
                .awaitBody()
            renderMultiDayChart(info.recentRecords)
        }
    }

    fun loadToday() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Two requests run one after the other: today's readings, then the auth state that
            // shows or hides the bind banner.
            val info = HealthDataApi
                .getBloodGlucoseInfo(System.currentTimeMillis())
                .awaitBody()
            val info2 = HealthDataApi
                .getSinoAuthInfo()
                .awaitBody()
            binding.bindContainer.visibility = if (info2.isAuthed) View.GONE else View.VISIBLE

            // With no readings today, the chart shows its empty view and the record list is
            // cleared, with its empty placeholder shown.
            if (!info.todayRecord.isNullOrEmpty()) {
                renderTodayChart(info.todayRecord!!)
                renderRecords(info.todayRecord!!)
            } else {
                setChartVisible(false)
                binding.recordList.removeAllViews()
                binding.recordEmpty.root.visibility = View.VISIBLE
            }

            // Runs even when there are no readings, so the cards fall back to "--" rather than
            // keeping old figures.
            renderStatistics(info.todayRecord.orEmpty())

            refreshDateLabelText()
        }
    }

    private fun refreshDateLabelText() {
        binding.chartDay.text = selectedRange
        dateRangeHelper.select(selectedRange)
    }

    fun setChartVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.chart.visibility = View.VISIBLE
            binding.chartUnit.visibility = View.VISIBLE
            binding.chartEmpty.root.visibility = View.GONE
        } else {
            binding.chart.visibility = View.GONE
            binding.chartUnit.visibility = View.GONE
            binding.chartEmpty.root.visibility = View.VISIBLE
        }
    }

    /**
     * Sorts the days by time and uses each day's "M.d" string as both its x label and its
     * position: the x translate function returns the label's index in xAxis. Ticks render as whole
     * numbers, so 2.0 is drawn as "2".
     */
    fun renderMultiDayChart(datas: List<DayBloodGlucose>?) {
        if (datas.isNullOrEmpty()) {
            setChartVisible(false)
            return
        }

        setChartVisible(true)

        val sorted = datas.sortedBy { it.recordTime }
        val chart = binding.chart
        val highLowPoints = buildDayRanges(sorted)
        val xAxis = sorted.map { DateFormatter.format(it.recordTime, "M.d") }
        val yAxisTicks = buildMultiDayAxis(sorted)
        val render = HighLowChartRender(
            xAxis_ = xAxis,
            yAxis_ = yAxisTicks,
            highLowPoints_ = highLowPoints,
            xTranslateFunc_ = { timeStr -> xAxis.indexOf(timeStr).toFloat() },
            yTranslateFunc_ = { yAxis -> yAxis.toInt().toString() },
        )
        chart.updateRender(render)
        // Posted so the scroll runs after the new render has been applied and laid out, which
        // leaves the newest day in view.
        chart.post {
            refreshChart(chart)
        }
    }

    private fun refreshChart(chart: HighLowChart) {
        chart.scrollToEnd()
    }

    /**
     * Rebuilds the list from scratch with the newest reading first, inflating one row per reading.
     */
    fun renderRecords(datas: List<BloodGlucoseItem>) {
        binding.recordList.removeAllViews()
        if (datas.isEmpty()) {
            binding.recordEmpty.root.visibility = View.VISIBLE
            return
        }
        binding.recordEmpty.root.visibility = View.GONE

        val sorted = datas.sortedByDescending { it.recordTime }
        sorted.forEach {
            val itemBinding =
                DeviceDataRecordItemBinding.inflate(layoutInflater, binding.recordList, false)
            binding.recordList.addView(itemBinding.root)

            itemBinding.value.text = NumberFormatter.format(it.glucoseValue, 1)
            itemBinding.newLineUnit.visibility = View.GONE
            itemBinding.sameLineUnit.text = "mmol/L"
            itemBinding.date.text = DateFormatter.format(it.recordTime, "yyyy-MM-dd")
            itemBinding.time.text = DateFormatter.format(it.recordTime, "HH:mm")

            // glucoseStatus -1 picks the low icon and 1 the high icon; every other value shows the
            // normal icon.
            val icon = when (it.glucoseStatus) {
                -1 -> DrawableIds6.device_data_heart_rate_low
                1 -> DrawableIds6.device_data_heart_rate_high
                else -> DrawableIds6.device_data_heart_rate_normal
            }
            itemBinding.icon.setImageResource(icon)
        }
    }

    /**
     * With no readings, max, min and avg are all -1, the marker for no value. For readings 5.0,
     * 6.0 and 7.0 the cards show 7.0, 5.0 and 6.0, and the fluctuation card shows 2.0. The average
     * is summed as Double before dividing by the count.
     */
    fun renderStatistics(datas: List<BloodGlucoseItem>) {
        val isEmpty = datas.isEmpty()
        val max = if (isEmpty) -1.0f else datas.maxOf { it.glucoseValue }
        val min = if (isEmpty) -1.0f else datas.minOf { it.glucoseValue }
        val avg = if (isEmpty) -1.0f else datas.sumOf { it.glucoseValue.toDouble() }.div(datas.size).toFloat()

        val statisticsData = listOf(
            StatisticsItem("最高血糖", max, "#15CA98"),
            StatisticsItem("最低血糖", min, "#FF4F00"),
            StatisticsItem("平均血糖", avg, "#408BFF"),
            StatisticsItem(
                "血糖单日最大波动", max - min, "#8440FF"
            )
        )

        statisticsAdapter.setItems(statisticsData)
        binding.statisticsContainer.visibility = View.VISIBLE
    }

    fun renderTodayChart(datas: List<BloodGlucoseItem>) {
        if (datas.isEmpty()) {
            setChartVisible(false)
            return
        }

        setChartVisible(true)

        val chart = binding.chart
        val xAxis = HeartRateFragment.buildXAxisLabels()
        val points = buildTodayPoints(datas)
        val startMinutes = xAxis.firstOrNull()?.toMinutes() ?: 0
        val endMinutes = xAxis.lastOrNull()?.toMinutes() ?: startMinutes
        // Span from the first to the last label in minutes, kept at least 1 so the division below
        // cannot be by zero when there are one or no labels.
        val range = (endMinutes - startMinutes).coerceAtLeast(1)
        // The x translate function clamps a time to the labelled span and scales it onto label
        // indices. If labels ran from 00:00 to 22:00 across 12 entries, 08:00 would map to 480 /
        // 1320 × 11 = 4.0.
        val render = HighLowChartRender(
            xAxis_ = xAxis,
            yAxis_ = buildTodayAxis(datas),
            highLowPoints_ = points,
            xTranslateFunc_ = { timeStr ->
                val minutes = timeStr.toMinutes().coerceIn(startMinutes, startMinutes + range)
                (minutes - startMinutes).toFloat() / range * (xAxis.size - 1)
            },
            yTranslateFunc_ = { yAxis -> yAxis.toInt().toString() },
        )
        chart.updateRender(render)
        // Deferred until after the render update so the scroll to the current time uses the new
        // chart.
        chart.post {
            updateTimeLabel()
        }
    }

    private fun updateTimeLabel() {
        // Scrolls to the current "HH:mm" time; how the chart treats a time that does not match a
        // label is decided inside scrollToXAxis.
        binding.chart.scrollToXAxis(DateFormatter.format(System.currentTimeMillis(), "HH:mm"))
    }
}
