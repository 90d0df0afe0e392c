/*
 * Collects per-day step, sleep, heart and oxygen records through BleSdkWrapper callbacks, reshapes
 * them into SyncApi upload payloads, and passes a three-day weather forecast to BleSdkWrapper.k.
 * sync runs a fixed order: set the device clock, read the stored last-sync time, walk each day
 * from that point to today, store the new sync time, then send the weather. Each callback-based
 * request is wrapped in suspendCancellableCoroutine, so the day loop waits for one reply before
 * sending the next. The only state kept between calls is the syncing flag and the per-user
 * sync-time preference.
 */
package com.vallenix.android.health.device.util

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.vallenix.android.health.device.HealthDailyDataWrapper
import com.vallenix.android.health.device.HealthSingleData
import com.vallenix.android.health.device.HealthSingleDateItem
import com.vallenix.android.health.device.SleepData
import com.vallenix.android.health.device.SleepItemData
import com.vallenix.android.health.device.StepData
import com.vallenix.android.retrofit.extension.awaitResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRateItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AccountHolder
import com.vallenix.android.health.device.HealthDeviceModule
import unnamed.LogHolder
import unnamed.BleCallback
import unnamed.PreferenceStore
import unnamed.SyncApi
import unnamed.TimeUtil
import unnamed.WeatherApi
import unnamed.WeatherInfo

object DataSyncer {

    /**
     * Set for the length of one sync run so that a second call made while it is running returns at
     * once instead of starting another pass.
     */
    private var syncing = false

    suspend fun sync(mac: String) {
        // A call made during a run is dropped, not queued; the caller gets no signal that nothing
        // was done.
        if (syncing) return
        syncing = true
        try {
            // 同步时间
            val syncTimeSuccess = setDeviceTime()
            // The clock result is only logged, so a failed time set does not stop the data sync
            // that follows.
            Log.e("Test", "syncTime $syncTimeSuccess")
            // 同步日常数据
            val lastTime = getLastSyncTime()
            // Errors for a single day are caught inside syncSince, but a failing upload call
            // throws out of it, which skips saveLastSyncTime and syncWeather; the finally block
            // still clears the flag.
            syncSince(lastTime)
            // Records the wall-clock time after the uploads, so the next run starts from this
            // moment unless that is older than the three-day floor.
            saveLastSyncTime()
            // 同步天气
            syncWeather()
        } finally {
            syncing = false
        }
    }

    /**
     * Builds one batch per data type over a window of days, then uploads steps, heart, oxygen and
     * sleep in that order after every day has been read.
     */
    suspend fun syncSince(lastTime: Long) {
        val today = Calendar.getInstance()
        // The lower bound is midnight three days ago, so a missing preference (stored default 0)
        // or a stale one never reaches further back than that.
        val last = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -3)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val calendar = Calendar.getInstance()
        // Takes the later of the two, for example a last sync of yesterday 14:00 starts there,
        // while one from ten days ago starts at midnight three days back.
        calendar.timeInMillis = if (lastTime >= last) {
            lastTime
        } else {
            last
        }
        // Sleep is kept as one list per day, because each day's records are uploaded as a separate
        // sleep session further down.
        val step = mutableListOf<HealthSportItem>()
        val sleep = mutableListOf<List<HealthSleepItem>>()
        val heart = mutableListOf<HealthSingleData>()
        val oxygen = mutableListOf<HealthSingleData>()
        while (true) {
            // Stops once the cursor is past today's date: a later year, or the same year with a
            // later day of year; for example 31 Dec 2023 against 2 Jan 2024 keeps going because
            // the year is still earlier.
            if (calendar.get(Calendar.YEAR) >= today.get(Calendar.YEAR) &&
                    (calendar.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
                            calendar.get(Calendar.DAY_OF_YEAR) > today.get(Calendar.DAY_OF_YEAR))
            ) {
                break
            }
            val y = calendar.get(Calendar.YEAR)
            val m = calendar.get(Calendar.MONTH) + 1
            val d = calendar.get(Calendar.DAY_OF_MONTH)
            try {
                Log.e("Test", "syncStep for date: $y-$m-$d")
                // Throws if the device callback reports failure, which the catch below turns into
                // a skipped day.
                val data = fetchStepAndSleep(y, m, d)
                step.addAll(data["step"] as List<HealthSportItem>)
                sleep.add(data["sleep"] as List<HealthSleepItem>)
                val heartOxygen = fetchHeartData(y, m, d)
                val h = heartOxygen["heart"] as List<HealthSingleDateItem>
                if (h.isNotEmpty()) {
                    // Adds one daily summary built from all readings of the day, timestamped with
                    // the last reading; for values 60, 80 and 70 that gives max 80, min 60 and
                    // average 70.
                    heart.add(
                        HealthSingleData(
                            h.last().timestamp,
                            1,
                            (h.map { it.value.toInt() }.maxOrNull() ?: 0).toString(),
                            (h.map { it.value.toInt() }.minOrNull() ?: 0).toString(),
                            h.map { it.value.toInt() }.average().toInt().toString(),
                            HealthDailyDataWrapper(h)
                        )
                    )
                }
                val o = heartOxygen["oxygen"] as List<HealthSingleDateItem>
                if (o.isNotEmpty()) {
                    // Oxygen is summarised the same way as heart rate, with a different type code
                    // and an extra trailing argument.
                    oxygen.add(
                        HealthSingleData(
                            o.last().timestamp,
                            2,
                            (o.map { it.value.toInt() }.maxOrNull() ?: 0).toString(),
                            (o.map { it.value.toInt() }.minOrNull() ?: 0).toString(),
                            o.map { it.value.toInt() }.average().toInt().toString(),
                            HealthDailyDataWrapper(o),
                            8
                        )
                    )
                }
                // Spaces out the device requests by 300 ms between days; a failed day skips this
                // wait because the exception jumps straight to the catch.
                delay(300)
            } catch (e: Exception) {
                // A failure on one day is logged and the loop moves on, so one bad day does not
                // lose the others.
                Log.e("Test", "Failed to sync step for date: $y-$m-$d, error: ${e.message}")
            }
            // The cursor advances by whole days while keeping the time of day, and the end test
            // compares only year and day of year.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        // Steps go through uploadSteps, which regroups them by date; the heart and oxygen batches
        // are uploaded only when at least one day produced a reading.
        uploadSteps(step)
        if (heart.isNotEmpty()) {
            SyncApi.uploadHealthData(heart).awaitResult()
        }
        if (oxygen.isNotEmpty()) {
            SyncApi.uploadHealthData(oxygen).awaitResult()
        }
        for (s in sleep) {
            if (s.isNotEmpty()) {
                // The first and last records of the day, after the zero-state trimming done in
                // fetchStepAndSleep, set the session's start and end times.
                val start = s.first()
                val end = s.last()
                SyncApi.uploadSleep(
                    end.a(),
                    TimeUtil.toTimestamp(start.h(), start.e(), start.b(), start.c(), start.d(), 0),
                    TimeUtil.toTimestamp(end.h(), end.e(), end.b(), end.c(), end.d(), 0),
                    SleepData(s.map {
                        SleepItemData(
                            TimeUtil.toTimestamp(it.h(), it.e(), it.b(), it.c(), it.d()),
                            it.g(),
                            it.f()
                        )
                    })
                ).awaitResult()
            }
        }
    }

    /**
     * Fetches the forecast and fills up to three WeatherInfo slots, today, tomorrow and the day
     * after, by matching each forecast's date string.
     */
    suspend fun syncWeather() {
        val weather = WeatherApi.getWeather().awaitResult()
        // Locale.US keeps the digits and format fixed, so the strings compare equal to dates such
        // as "2024-03-05" in the forecast data.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        val today = dateFormat.format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = dateFormat.format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val dayAfterTomorrow = dateFormat.format(calendar.time)
        var weatherInfoToday: WeatherInfo? = null
        var weatherInfoTomorrow: WeatherInfo? = null
        var weatherInfoDayAfterTomorrow: WeatherInfo? = null
        // Every slot gets the same current temperature; forecasts outside the three dates are
        // ignored, and a later forecast for the same date replaces an earlier one.
        for (item in weather.forecasts) {
            val info = WeatherInfo().apply {
                setShowWeather(1)
                setTempUnit(0)
                setWeatherType(item.weatherType)
                setCurrentTemp(weather.currentTemp)
                setMaxTemp(item.maxTemp)
                setMinTemp(item.minTemp)
            }
            when (item.date) {
                today -> {
                    weatherInfoToday = info
                }
                tomorrow -> {
                    weatherInfoTomorrow = info
                }
                dayAfterTomorrow -> {
                    weatherInfoDayAfterTomorrow = info
                }
            }
        }
        // A slot whose date had no matching forecast is passed as null; the outcome is reported
        // only to the log through WeatherCallback.
        BleSdkWrapper.k(
            0,
            weatherInfoToday,
            weatherInfoTomorrow,
            weatherInfoDayAfterTomorrow,
            WeatherCallback()
        )
    }

    suspend fun uploadSteps(steps: MutableList<HealthSportItem>) {
        val stepList = mutableListOf<StepData>()
        // Items are grouped by the triple of f(), d() and b(); within each group e() is summed as
        // an integer and c() and a() are summed as doubles, then narrowed to Float.
        steps.groupBy { Triple(it.f(), it.d(), it.b()) }
            .forEach { (date, items) ->
                stepList.add(StepData(
                    TimeUtil.toTimestamp(date.first, date.second, date.third, 0, 0, 1),
                    items.sumOf { it.e() },
                    items.sumOf { it.c().toDouble() }.toFloat(),
                    items.sumOf { it.a().toDouble() }.toFloat(),
                    8
                ))
            }
        // No request is made when the whole window produced no step items.
        if (stepList.isNotEmpty()) {
            SyncApi.uploadStepData(stepList).awaitResult()
        }
    }

    /**
     * Returns 0 when nothing has been stored for the current user yet, which syncSince treats as
     * older than its three-day floor.
     */
    fun getLastSyncTime(): Long {
        return PreferenceStore.get("health_device" , buildUserKey("device.data.sync.time"), 0L)
    }

    fun saveLastSyncTime() {
        PreferenceStore.put("health_device", buildUserKey("device.data.sync.time"), System.currentTimeMillis())
    }

    /**
     * Suspends until the BleSdkWrapper.f callback fires and returns a map with "step" and "sleep"
     * lists, both empty rather than null when the result has no data.
     */
    suspend fun fetchStepAndSleep(year: Int, month: Int, day: Int): Map<String, Any?> {
        return suspendCancellableCoroutine { c ->
            val start = System.currentTimeMillis()
            BleSdkWrapper.f(year, month, day, object : BleCallback() {
                override fun onSuccess(p0: BleOperationResult?, p1: String?, p2: String?, p3: BluetoothGattCharacteristic?) {
                    Log.e("Test", "getStep $year-$month-$day time: ${System.currentTimeMillis() - start}")
                    val steps = mutableListOf<HealthSportItem>()
                    val sleep = mutableListOf<HealthSleepItem>()
                    if (p0?.data != null) {
                        (p0.data as List<HealthSportItem>).forEach {
                            // Only items whose e() is above zero are kept, so empty entries do not
                            // reach the step totals.
                            if (it.e() > 0) {
                                steps.add(it)
                            }
                        }
                    }
                    if (p0?.activityRecords != null) {
                        sleep.addAll(p0.activityRecords as List<HealthSleepItem>)
                        // 去掉首尾状态为 0 的睡眠记录
                        while (sleep.isNotEmpty() && sleep.first().g() == 0) {
                            sleep.removeFirst()
                        }
                        while (sleep.isNotEmpty() && sleep.last().g() == 0) {
                            sleep.removeLast()
                        }
                    }
                    val ret = hashMapOf<String, Any?>()
                    ret["step"] = steps
                    ret["sleep"] = sleep
                    // The isActive check skips the resume when the coroutine was already cancelled
                    // or resumed, so a late or repeated callback does nothing.
                    if (c.isActive) {
                        c.resume(ret)
                    }
                }

                // The SDK exception is rethrown to the caller as a plain Exception carrying only
                // its detail message.
                override fun onFailure(e: WriteBleException) {
                    Log.e("Test", "getStep $year-$month-$day failed: ${e.detailMessage}")
                    if (c.isActive) {
                        c.resumeWithException(Exception(e.detailMessage))
                    }
                }
            })
        }
    }

    /**
     * Works like fetchStepAndSleep but through BleSdkWrapper.d, splitting each reading into a
     * heart list and an oxygen list keyed "heart" and "oxygen".
     */
    suspend fun fetchHeartData(year: Int, month: Int, day: Int): Map<String, Any?> {
        return suspendCancellableCoroutine { c ->
            val start = System.currentTimeMillis()
            BleSdkWrapper.d(year, month, day, object : BleCallback() {
                override fun onSuccess(p0: BleOperationResult?, p1: String?, p2: String?, p3: BluetoothGattCharacteristic?) {
                    Log.e("Test", "getStep $year-$month-$day time: ${System.currentTimeMillis() - start}")
                    val heart = mutableListOf<HealthSingleDateItem>()
                    val oxygen = mutableListOf<HealthSingleDateItem>()
                    if (p0?.data != null) {
                        (p0.data as List<HealthHeartRateItem>).forEach {
                            // One reading can add to both lists; a zero value in either field
                            // keeps that reading out of the list for that field only.
                            if (it.getHeartRaveValue() > 0) {
                                heart.add(
                                    HealthSingleDateItem(
                                        TimeUtil.toTimestamp(it.getYear(), it.getMonth(), it.getDay(), it.getHour(), it.getMinuter()),
                                        it.getHeartRaveValue().toString()
                                    )
                                )
                            }
                            if (it.getOxygen() > 0) {
                                oxygen.add(
                                    HealthSingleDateItem(
                                        TimeUtil.toTimestamp(it.getYear(), it.getMonth(), it.getDay(), it.getHour(), it.getMinuter()),
                                        it.getOxygen().toString()
                                    )
                                )
                            }
                        }
                    }
                    val ret = hashMapOf<String, Any?>()
                    ret["heart"] = heart
                    ret["oxygen"] = oxygen
                    if (c.isActive) {
                        c.resume(ret)
                    }
                }

                override fun onFailure(e: WriteBleException) {
                    Log.e("Test", "getStep $year-$month-$day failed: ${e.detailMessage}")
                    if (c.isActive) {
                        c.resumeWithException(Exception(e.detailMessage))
                    }
                }
            })
        }
    }

    /**
     * Unlike the fetch methods, this never throws on device failure; failure comes back as false.
     */
    suspend fun setDeviceTime(): Boolean {
        return suspendCancellableCoroutine { c ->
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so one is added to send months 1 to 12.
            BleSdkWrapper.j(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                object : BleCallback() {
                override fun onSuccess(p0: BleOperationResult?, p1: String?, p2: String?, p3: BluetoothGattCharacteristic?) {
                    if (c.isActive) {
                        c.resume(true)
                    }
                }

                override fun onFailure(e: WriteBleException) {
                    if (c.isActive) {
                        c.resume(false)
                    }
                }
            })
        }
    }

    /**
     * Appends the current user id, so with id 42 the key becomes "device.data.sync.time_42" and
     * each account keeps its own sync time.
     */
    fun buildUserKey(key: String): String {
        val user = AccountHolder.getInstance()
        return "${key}_${user.getUserId()}"
    }

    /**
     * Reports the result of the weather send only by logging; nothing is retried and sync does not
     * wait for this callback.
     */
    class WeatherCallback : BleCallback() {
        override fun onSuccess(p0: BleOperationResult?, p1: String?, p2: String?, p3: BluetoothGattCharacteristic?) {
            Log.e("Test", "setWeather success")
        }

        override fun onFailure(e: WriteBleException) {
            LogHolder.logger.error(HealthDeviceModule.getLogMarker(), "setWeather failed: ${e.detailMessage}")
        }
    }

}
