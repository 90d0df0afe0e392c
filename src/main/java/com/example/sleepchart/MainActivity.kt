/*
 * Loads one day's sleep record from HealthDataApi inside the activity's lifecycle coroutine and
 * hands a cleaned-up slice of it to the SleepChartView in the layout. The detail list is cut to
 * entries stamped before 11 o'clock, then stripped of type 0 entries at both ends. Only a
 * non-empty result reaches the view, with setTotalTime called before setData.
 */
package com.example.sleepchart

import android.os.Bundle
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.health.device.DailySleepInfo
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.retrofit.extension.awaitDataOnError
import com.vallenix.android.router.annotation.Route
import androidx.lifecycle.lifecycleScope
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.LayoutRes3
import unnamed.TimeUtils
import unnamed.ViewIds3

@Route("/sleep/test")
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes3.activity_main)
        val view = findViewById<SleepChartView>(ViewIds3.sleepChatView)
        lifecycleScope.launch {
            val timestamp = TimeUtils.toDate(2025, 8, 24).time
            val response = HealthDataApi.getDailySleepInfo(timestamp).awaitDataOnError<DailySleepInfo?>()
            if (response != null &&
                response.sleepDetail?.details?.isNotEmpty() == true
            ) {
                // 只保留 0 点到 10 点之间的数据
                val spanList = response.sleepDetail?.details?.filter {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = it.timestamp
                    // The range is inclusive, so an entry at 10:45 is kept and one at 11:00 is
                    // dropped; the hour is read in the device's default time zone.
                    calendar[Calendar.HOUR_OF_DAY] in 0..10
                }?.toMutableList()
                // 去掉首尾 type 为 0 的数据
                while (spanList?.isNotEmpty() == true && spanList.first().type == 0) {
                    spanList.removeAt(0)
                }
                while (spanList?.isNotEmpty() == true && spanList.last().type == 0) {
                    spanList.removeAt(spanList.lastIndex)
                }
                if (spanList?.isNotEmpty() == true) {
                    // The total is summed after trimming, so the bar widths add up to exactly the
                    // chart's content width.
                    view.setTotalTime(spanList.sumOf { it.minutes }.toFloat())
                    view.setData(spanList)
                }
            }
        }
    }
}
