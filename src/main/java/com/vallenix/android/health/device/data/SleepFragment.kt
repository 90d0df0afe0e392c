/*
 * Shows one night's sleep as a stage timeline with a summary list, or several nights as stacked
 * bars. The date-range helper built in onCreateView reports a range label and a day count: one day
 * goes through loadToday, more days go through loadMultiDay, and onViewCreated starts with
 * loadToday. Each load cancels the job held in loadJob before launching a new one in
 * lifecycleScope, so a slower earlier response cannot draw over a newer one. All rendering goes
 * through binding, which onCreateView must inflate first. Type codes are read the same way
 * throughout: 1 counts as fallAsleep, 2 and 5 together as light, 3 as deep, and other codes are
 * kept apart.
 */
package com.vallenix.android.health.device.data

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.SleepDetail
import com.vallenix.android.health.device.SleepHistoryItem
import com.vallenix.android.health.device.SleepItemData
import com.vallenix.android.health.module.device.databinding.DeviceDataSleepItemBinding
import com.vallenix.android.health.module.device.databinding.DeviceDataSleepPageBinding
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.vallenix.android.retrofit.extension.awaitDataOnError
import com.ralmedor.android.health.common.chart.BarChartRender
import com.ralmedor.android.health.common.chart.SleepChart2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BarGroup
import unnamed.BarItem
import unnamed.DateFormatter
import unnamed.DateRangeHelper
import unnamed.DensityUtils
import unnamed.SleepSegment
import java.util.Calendar
import kotlin.math.ceil

class SleepFragment : FbFragment() {
    private lateinit var dateRangeHelper: DateRangeHelper
    /**
     * Range text from the helper callback; refreshDateLabel writes it back to chartDay and the
     * helper after a single-day load.
     */
    private var selectedDate = "今日"

    private lateinit var binding: DeviceDataSleepPageBinding
    /**
     * Latest load coroutine; it is cancelled at the start of every new load.
     */
    private var loadJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceDataSleepPageBinding.inflate(inflater, container, false)
        binding.chartCardTitle.titleView.text = "睡眠曲线"
        dateRangeHelper = DateRangeHelper(
            this,
            binding.chartDay,
            binding.chartDayContainer,
            binding.chartDayArrow
        ) { range, dayCount ->
            selectedDate = range
            // A single day gets the timeline view; any other count gets the bar chart.
            if (dayCount == 1) {
                loadToday()
            } else {
                loadMultiDay(dayCount)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadToday()
    }

    /**
     * With data, shows exactly one of the timeline or the bar container, chosen by today; without
     * data, hides both and shows the shared empty view.
     */
    fun setContentVisibility(hasData: Boolean, today: Boolean = true) {
        if (hasData) {
            binding.todayChart.visibility = if (today) View.VISIBLE else View.GONE
            binding.daysChartContainer.visibility = if (today) View.GONE else View.VISIBLE
            binding.chartEmpty.root.visibility = View.GONE
        } else {
            binding.todayChart.visibility = View.GONE
            binding.daysChartContainer.visibility = View.GONE
            binding.chartEmpty.root.visibility = View.VISIBLE
        }
    }

    /**
     * Top-first list of six axis values in minutes, counting all minutes of a night. For example, a
     * longest night of 430 minutes gives 8 hours, step 2 hours, [600, 480, 360, 240, 120, 0]. With
     * no such minutes every value is 0.
     */
    fun buildYAxisValues(datas: List<SleepHistoryItem>): List<Float> {
        var maxSleepMinutes = 0
        datas.forEach {
            val m = it.typeToMinutes ?: mapOf()
            val sleepMinutes = m.values.sum()
            maxSleepMinutes = maxSleepMinutes.coerceAtLeast(sleepMinutes)
        }
        val maxSleepHours = ceil((maxSleepMinutes / 60.toDouble())).toInt()
        // Rounds hours/5 up, so 10 hours gives 2 and 11 hours gives 3.
        val interval = if (maxSleepHours % 5 == 0) maxSleepHours / 5 else maxSleepHours / 5 + 1
        // The 5f/5f cancels, so step is interval hours expressed in minutes; for example, an
        // interval of 3 gives 180.
        val step = interval * 5f / 5f * 60
        return (0..5).map { it * step }.asReversed()
    }

    /**
     * Builds two-hourly labels covering every item from its start to start plus minutes. The start
     * is floored to an even hour and the end is raised to the next even hour, and empty input
     * gives no labels. Example: items from 23:40 to 06:10 give 22:00, 0:00, 2:00, 4:00, 6:00 and
     * 8:00.
     */
    fun buildTimeAxisLabels(datas: List<SleepItemData>): List<String> {
        if (datas.isEmpty()) {
            return emptyList()
        }
        // Extreme starting values, so the first item sets both bounds.
        var trainMinTimestamp = Long.MAX_VALUE
        var trainMaxTimestamp = Long.MIN_VALUE
        datas.forEach {
            val start = it.timestamp
            val end = start + it.minutes * 60_000L
            if (start < trainMinTimestamp) trainMinTimestamp = start
            if (end > trainMaxTimestamp) trainMaxTimestamp = end
        }
        val minTimestamp = Calendar.getInstance().apply {
            timeInMillis = trainMinTimestamp
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) / 2 * 2)
        }
        val maxTimestamp = Calendar.getInstance().apply {
            timeInMillis = trainMaxTimestamp
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            var hour = get(Calendar.HOUR_OF_DAY)
            // Raises the hour only when minutes remain past it, so an end of exactly 06:00 stays
            // at 6, while 06:10 becomes 7 and then 8. An hour of 24 is rolled by the lenient
            // Calendar into midnight of the next day.
            if (trainMaxTimestamp > timeInMillis) {
                hour++
            }
            if (hour % 2 != 0) {
                hour++
            }
            set(Calendar.HOUR_OF_DAY, hour)
        }
        val timeLabel = mutableListOf<String>()
        val c = Calendar.getInstance()
        c.timeInMillis = minTimestamp.timeInMillis
        // The bound is inclusive, so the rounded end gets its own label; add crosses midnight, so
        // 22:00 is followed by 0:00.
        while (c.timeInMillis <= maxTimestamp.timeInMillis) {
            timeLabel += "${c.get(Calendar.HOUR_OF_DAY)}:00"
            c.add(Calendar.HOUR_OF_DAY, 2)
        }
        return timeLabel
    }

    private fun refreshDateLabel() {
        binding.chartDay.text = selectedDate
        dateRangeHelper.select(selectedDate)
    }

    private fun loadToday() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Requests the daily record for the current time; a null response falls to the empty
            // branch.
            val today = HealthDataApi.getDailySleepInfo(System.currentTimeMillis()).awaitBodyOnError()
            val detail = today?.sleepDetail
            val datas = detail?.details
            // Both renderers need a non-null detail with at least one detail item.
            if (detail != null && !datas.isNullOrEmpty()) {
                renderTodayChart(datas)
                renderRecordList(detail)
            } else {
                setContentVisibility(false)
                binding.chartEmpty.root.visibility = View.VISIBLE
                binding.recordEmpty.root.visibility = View.VISIBLE
                binding.recordList.visibility = View.GONE
            }
            // Runs after either branch, so the label matches the single-day selection.
            refreshDateLabel()
        }
    }

    /**
     * Builds the timeline: it sorts items by timestamp, fills gaps, maps type codes to chart
     * stages, merges runs, then scales times to fractions of the label span.
     */
    private fun renderTodayChart(datas: List<SleepItemData>) {
        if (datas.isEmpty()) {
            setContentVisibility(false)
            return
        }
        setContentVisibility(true)
        // Gaps between records are filled with type 4 items
        val newDatas = datas.sortedWith(SleepItemTimestampComparator()).let {
            val newData = mutableListOf<SleepItemData>()
            it.forEach {
                val lastData = newData.lastOrNull()
                if (lastData == null) {
                    newData.add(it)
                } else {
                    val lastDataEndTimestamp = lastData.timestamp + lastData.minutes * 60_000L
                    // Counts whole minutes, truncated; items that touch or overlap give zero or
                    // less and add no filler. Example: an item ending at 01:30 followed by one at
                    // 01:45 inserts a 15-minute type-4 item at 01:30.
                    val spaceMinutes = ((it.timestamp - lastDataEndTimestamp) / 60_000L).toInt()
                    if (spaceMinutes > 0) {
                        newData.add(SleepItemData(lastDataEndTimestamp, 4, spaceMinutes))
                    }
                    newData.add(it)
                }
            }
            newData
        }
        val segments = newDatas.map {
            // Type 5 joins stage 2; the type-4 fillers and any unknown type become stage 0.
            val type = when (it.type) {
                1 -> 1
                2 -> 2
                3 -> 3
                5 -> 2
                else -> 0
            }
            SleepSegment(
                stage = type,
                startTime = it.timestamp,
                durationMinutes = it.minutes
            )
        }.let {
            // Adjacent segments of the same type are merged into one
            val mergedSegments = mutableListOf<SleepSegment>()
            it.forEach {
                val lastSegment = mergedSegments.lastOrNull()
                if (lastSegment != null && lastSegment.stage == it.stage) {
                    // The merged segment keeps the first start and sums the durations, so light
                    // for 30 minutes then light for 20 minutes becomes one 50-minute segment.
                    mergedSegments[mergedSegments.lastIndex] = SleepSegment(
                        stage = lastSegment.stage,
                        startTime = lastSegment.startTime,
                        durationMinutes = lastSegment.durationMinutes + it.durationMinutes
                    )
                } else {
                    mergedSegments.add(it)
                }
            }
            mergedSegments
        }
        // Uses the same even-hour floor as the first time label, so startTime lines up with label
        // 0.
        val startTime = Calendar.getInstance().apply {
            timeInMillis = segments.first().startTime
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) / 2 * 2)
        }.timeInMillis
        // Built from newDatas, so the fillers count toward the span, which matches the span of the
        // segments.
        val timeLabels = buildTimeAxisLabels(newDatas)
        // Label i is centred in column i and stands for startTime + i × 2h, so the axis runs from
        // an hour before the first label to an hour after the last.
        binding.todayChart.updateRender(
            SleepChart2(
                timeLabels,
                segments,
            ) { (it - startTime + 3_600_000L) * 1.0f / (timeLabels.size * 7_200_000L) },
        )
        binding.todayChart.visibility = View.VISIBLE
        binding.chartEmpty.root.visibility = View.GONE
        binding.todayChart.visibility = View.VISIBLE
    }

    private fun loadMultiDay(dayCount: Int) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // A null response becomes an empty list, which shows the empty state.
            val history = HealthDataApi.getSleepHistory(System.currentTimeMillis(), dayCount).awaitDataOnError()
            renderMultiDayChart(history?.datas ?: emptyList())
        }
    }

    private fun renderMultiDayChart(datas: List<SleepHistoryItem>) {
        // Drops nights with no type minutes and orders the rest by end time, oldest first.
        val filtered = datas.filter { (it.typeToMinutes?.size ?: 0) > 0 }.sortedWith(
            SleepHistoryEndTimeComparator()
        )
        if (filtered.isEmpty()) {
            setContentVisibility(false)
            return
        }
        setContentVisibility(true, false)

        // Gives one "M.d" label per night; the x mapper uses indexOf, so two nights ending on the
        // same date share the first position.
        val xAxisLabels = filtered.map { DateFormatter.format(it.sleepEndTime, "M.d") }
        val yAxisValues = buildYAxisValues(filtered)
        val barGroups = mutableListOf<BarGroup>()
        filtered.forEach { data ->
            val map = data.typeToMinutes ?: return@forEach
            if (map.isEmpty()) {
                return@forEach
            }
            var fallAsleep = 0
            var light = 0
            var other = 0
            var deep = 0
            // Sums the minutes for each bar part: 1 into fallAsleep, 2 and 5 into light, 3 into
            // deep, and every other type into other.
            map.forEach { (type, minutes) ->
                when (type) {
                    1 -> fallAsleep += minutes
                    2, 5 -> light += minutes
                    3 -> deep += minutes
                    else -> other += minutes
                }
            }
            // Each group lists its four parts in a fixed order with fixed colors and is keyed by
            // the same date label as the x axis.
            barGroups += BarGroup(
                listOf(
                    BarItem(other.toFloat(), Color.parseColor("#FFB314")),
                    BarItem(fallAsleep.toFloat(), Color.parseColor("#3FF2BD")),
                    BarItem(light.toFloat(), Color.parseColor("#2BE1FA")),
                    BarItem(deep.toFloat(), Color.parseColor("#2A8EFE"))
                ),
                DateFormatter.format(data.sleepEndTime, "M.d")
            )
        }
        binding.daysChart.updateRender(
            BarChartRender(
                xAxisLabels,
                yAxisValues,
                barGroups,
                { xAxisLabels.indexOf(it).toFloat() },
            ) { "${(it / 60).toInt()}h" }
        )
    }

    /**
     * Fills the summary list with a total row, one row per stage in a fixed order, and an awake
     * row.
     */
    fun renderRecordList(sleepDetail: SleepDetail) {
        var sleepTotalMinutes = 0
        // Only types 1, 2, 3 and 5 count as sleep; a null map leaves the total at 0.
        sleepDetail.typeToMinutes?.forEach { (type, minutes) ->
            when (type) {
                1, 2, 3, 5 -> sleepTotalMinutes += minutes
            }
        }
        // A zero total shows the empty view and stops before any rows or the awake span are built.
        // This also keeps the percentage divisor above zero.
        if (sleepTotalMinutes == 0) {
            binding.recordEmpty.root.visibility = View.VISIBLE
            binding.recordList.visibility = View.GONE
            return
        }
        // Clears rows from an earlier load before adding new ones.
        binding.recordList.removeAllViews()
        binding.recordEmpty.root.visibility = View.GONE
        binding.recordList.visibility = View.VISIBLE

        // Builds a bold black row with no divider or percentage. The time reads like "7h 10m",
        // drops the hour part under 60 minutes, and scales the unit letters down.
        fun renderBigItem(label: String, minutes: Int) {
            val item = DeviceDataSleepItemBinding.inflate(
                layoutInflater,
                binding.recordList,
                false
            )
            item.apply {
                sleepLabel.text = label
                sleepLabel.textSize = 15f
                sleepLabel.setTextColor(Color.parseColor("#000000"))
                sleepLabel.typeface = Typeface.DEFAULT_BOLD
                divider.visibility = View.GONE
                percentage.visibility = View.GONE
                val hour = minutes / 60
                val minute = minutes % 60
                val span = SpanUtils.with(time).apply {
                    if (hour > 0) {
                        append(hour.toString())
                        append("h").setFontProportion(0.6315789f)
                        appendSpace(DensityUtils.dpToPx(2f))
                    }
                    append(minute.toString())
                    append("m").setFontProportion(0.6315789f)
                }.create()
                time.text = span
                time.textSize = 19f
                time.setTextColor(Color.parseColor("#000000"))
            }
            binding.recordList.addView(item.root)
        }

        fun renderLittleItem(label: String, minutes: Int) {
            val hour = minutes / 60
            val minute = minutes % 60
            val item = DeviceDataSleepItemBinding.inflate(
                layoutInflater,
                binding.recordList,
                false
            )
            item.apply {
                sleepLabel.text = label
                // Integer percent of the sleep total, truncated: 95 of 430 minutes gives 22%.
                percentage.text = "${(minutes * 100 / sleepTotalMinutes)}%"
                val span = SpanUtils.with(time).apply {
                    if (hour > 0) {
                        append(hour.toString())
                        append("h").setFontProportion(0.8f)
                        appendSpace(DensityUtils.dpToPx(2f))
                    }
                    append(minute.toString())
                    append("m").setFontProportion(0.8f)
                }.create()
                time.text = span
            }
            binding.recordList.addView(item.root)
        }

        renderBigItem("累计睡眠", sleepTotalMinutes)

        // Types 2 and 5 share one label, so their minutes add into a single row; other types are
        // skipped.
        val mergedArc = mutableMapOf<String, Int>()
        sleepDetail.typeToMinutes?.forEach { (type, minutes) ->
            val arcLabel: String = when (type) {
                1 -> "入睡时间"
                2 -> "浅度睡眠"
                3 -> "深度睡眠"
                5 -> "浅度睡眠"
                else -> ""
            }
            if (arcLabel.isEmpty()) {
                return@forEach
            }
            mergedArc[arcLabel] = mergedArc.getOrElse(arcLabel) { 0 } + minutes
        }
        // Rows appear in a fixed display order; a label with no minutes gets no row.
        listOf("深度睡眠", "浅度睡眠", "入睡时间").forEach {
            mergedArc[it]?.let { minutes ->
                renderLittleItem(it, minutes)
            }
        }

        // Awake time is the whole recorded span minus the time spent asleep
        val details = sleepDetail.details.sortedWith(SleepItemStartTimeComparator())
        // Throws on an empty details list; loadToday only calls this method when details is
        // non-empty.
        val startTimestamp = details.first().timestamp
        val last = details.last()
        // The span runs from the earliest start to the end of the item that starts last. Example:
        // 23:00 to 07:00 is 480 minutes, and with 430 minutes asleep, awake time is 50 minutes.
        val awakeMinutes = ((last.timestamp + last.minutes * 60000 - startTimestamp -
            sleepTotalMinutes * 60_000) / 60_000).toInt()
        renderBigItem("清醒时间", awakeMinutes)
    }
}
