/*
 * Reads a connected device's health records day by day through the Bluetooth SDK and uploads them
 * to the health service. startSync is the entry point. It checks the connection through
 * DeviceManager and sets isSyncing. Then, on an IO coroutine, it calls fetchLatestData, then
 * syncSince from the stored lastSyncTime, stores a new sync time, and finally calls syncWeather.
 * syncSince walks each calendar day and calls fetchStepAndSleep, fetchHeartData and
 * fetchTemperature, each of which turns an SDK callback into a suspend call with
 * suspendCancellableCoroutine. All collected data is uploaded once, after the walk, and the sync
 * time is kept in PreferenceStore under a user-scoped key.
 */
package com.vallenix.android.health.device.sdk

import android.bluetooth.BluetoothGattCharacteristic
import com.vallenix.android.health.device.HealthDailyDataWrapper
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthDeviceModule
import com.vallenix.android.health.device.HealthSingleData
import com.vallenix.android.health.device.HealthSingleDateItem
import com.vallenix.android.health.device.SleepDetail
import com.vallenix.android.health.device.SleepItemData
import com.vallenix.android.health.device.StepData
import com.vallenix.android.health.device.StepDetail
import com.vallenix.android.health.device.StepDetailWrapper
import com.vallenix.android.retrofit.extension.awaitBodyOnError
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRateItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleOperationResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.BaseDispatcher
import unnamed.IdentityCodeProvider
import unnamed.LogHolder
import unnamed.NumberFormatter
import unnamed.PreferenceStore
import unnamed.TemperatureRecord
import unnamed.TimeUtils
import unnamed.WeatherApi
import unnamed.WeatherData

object TrusangDataSyncer {

    /**
     * Stops startSync from starting overlapping runs. It is set to true just before the device
     * lookup and cleared on that lookup's failure path, or in the coroutine's finally block.
     */
    var isSyncing = false

    // 获取指定日期的心率、血氧数据
    suspend fun fetchHeartData(year: Int, month: Int, day: Int): Map<String, Any> =
        suspendCancellableCoroutine { cont ->
            BleSdkWrapper.d(year, month, day, object : BaseDispatcher() {
                // A failed write ends the suspension with a plain Exception that keeps only the
                // SDK's detail message. The isActive check skips resuming a coroutine that is
                // already cancelled or resumed; the other fetch methods below handle failures the
                // same way.
                override fun onFailed(e: WriteBleException) {
                    if (cont.isActive) cont.resumeWithException(Exception(e.detailMessage))
                }

                override fun onSuccess(result: BleOperationResult?, text: String?, extraText: String?, characteristic: BluetoothGattCharacteristic?) {
                    val heartItems = ArrayList<HealthSingleDateItem>()
                    val oxygenItems = ArrayList<HealthSingleDateItem>()
                    // A null result or null data still resumes with two empty lists, so the caller
                    // sees an empty day, not an error.
                    if (result?.data != null) {
                        (result.data as List<HealthHeartRateItem>).forEach {
                            // Readings of zero or below are dropped for each measure separately,
                            // so one item can add a heart entry, an oxygen entry, both or neither.
                            // Both entries use the same minute timestamp.
                            if (it.heartRaveValue > 0) {
                                heartItems.add(
                                    HealthSingleDateItem(
                                        TimeUtils.timestamp(it.year, it.month, it.day, it.hour, it.minuter),
                                        it.heartRaveValue.toString()
                                    )
                                )
                            }
                            if (it.oxygen > 0) {
                                oxygenItems.add(
                                    HealthSingleDateItem(
                                        TimeUtils.timestamp(it.year, it.month, it.day, it.hour, it.minuter),
                                        it.oxygen.toString()
                                    )
                                )
                            }
                        }
                    }
                    // syncSince reads these keys back with casts. A missing key would make its
                    // cast throw, and that day would be counted as failed.
                    val data = hashMapOf<String, Any>("heart" to heartItems, "oxygen" to oxygenItems)
                    if (cont.isActive) cont.resume(data)
                }
            })
        }

    // 获取步数、睡眠详情
    suspend fun fetchStepAndSleep(year: Int, month: Int, day: Int): Map<String, Any> =
        suspendCancellableCoroutine { cont ->
            val startTime = System.currentTimeMillis()
            BleSdkWrapper.g(year, month, day, object : BaseDispatcher() {
                override fun onFailed(e: WriteBleException) {
                    if (cont.isActive) cont.resumeWithException(Exception(e.detailMessage))
                }

                override fun onSuccess(result: BleOperationResult?, text: String?, extraText: String?, characteristic: BluetoothGattCharacteristic?) {
                    val steps = ArrayList<HealthSportItem>()
                    val sleeps = ArrayList<HealthSleepItem>()
                    if (result?.data != null) {
                        (result.data as List<HealthSportItem>).forEach {
                            // Only items with a positive step count are kept, so the calories and
                            // distance of zero-step items are dropped too.
                            if (it.steps > 0) steps.add(it)
                        }
                    }
                    // Sleep segments come from activityRecords, not from data. A null list leaves
                    // sleeps empty.
                    if (result?.activityRecords != null) {
                        sleeps.addAll(result.activityRecords as List<HealthSleepItem>)
                        // 去掉首尾状态为 0 的睡眠记录
                        while (sleeps.isNotEmpty() && sleeps.first().state == 0) {
                            sleeps.removeFirst()
                        }
                        // Example: states [0, 0, 2, 3, 0] are trimmed to [2, 3]. A list of only
                        // zeros ends up empty, and syncSince then skips it when uploading.
                        while (sleeps.isNotEmpty() && sleeps.last().state == 0) {
                            sleeps.removeLast()
                        }
                    }
                    val data = hashMapOf<String, Any>("step" to steps, "sleep" to sleeps)
                    if (cont.isActive) cont.resume(data)
                }
            })
        }

    // 获取之前的同步时间
    val lastSyncTime: Long
        get() = (PreferenceStore.get(
            "health_device",
            userScopedKey("device.data.sync.time"),
            0L
        ) as Number).toLong()

    // 获取温度数据
    suspend fun fetchTemperature(year: Int, month: Int, day: Int): List<HealthSingleDateItem> =
        suspendCancellableCoroutine { cont ->
            BleSdkWrapper.e(year, month, day, object : BaseDispatcher() {
                override fun onFailed(e: WriteBleException) {
                    if (cont.isActive) cont.resumeWithException(Exception(e.detailMessage))
                }

                override fun onSuccess(result: BleOperationResult?, text: String?, extraText: String?, characteristic: BluetoothGattCharacteristic?) {
                    val items = ArrayList<HealthSingleDateItem>()
                    if (result?.data != null) {
                        (result.data as List<TemperatureRecord>).forEach {
                            // The raw value is in hundredths: a reading of 3654 becomes 36.54
                            // before roundTemp keeps one decimal.
                            if (it.temp > 0) {
                                items.add(
                                    HealthSingleDateItem(
                                        TimeUtils.timestamp(it.year, it.month, it.day, it.hour, it.minute),
                                        roundTemp(it.temp / 100f).toString()
                                    )
                                )
                            }
                        }
                    }
                    if (cont.isActive) cont.resume(items)
                }
            })
        }

    // 保留一位小数
    fun roundTemp(temp: Float): Float =
        NumberFormatter.format(temp, 1).toFloat()

    /**
     * This stores the completion time, not the time the sync started, unless a day failed: then
     * that day's time is stored, so the next sync starts there.
     */
    fun saveSyncTime(time: Long) {
        // Uses the same store name and user-scoped key that lastSyncTime reads, so the two must
        // change together.
        PreferenceStore.put(
            "health_device",
            userScopedKey("device.data.sync.time"),
            time
        )
    }

    // 同步从 [startTime] 至今的所有步数、睡眠、心率、血氧、体温数据，最早从三天前零点开始
    // Returns the time of the first day whose fetch failed, or null when every day was fetched.
    private suspend fun syncSince(startTime: Long): Long? {
        // Midnight three days before today is the earliest day fetched. A stored time of 0, or any
        // older time, is clamped to it. For example, on the 10th at 15:00 the earliest start is
        // the 7th at 00:00.
        val minStartTime = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -3)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        val current = Calendar.getInstance()
        // A later start keeps its time of day, but the loop below uses only its date.
        current.timeInMillis = if (startTime >= minStartTime) startTime else minStartTime
        val now = Calendar.getInstance()

        val allStepDetails = ArrayList<HealthSportItem>()
        val allSleepDetails = ArrayList<List<HealthSleepItem>>()
        val hourlyHeartData = ArrayList<HealthSingleData>()
        val hourlyOxygenData = ArrayList<HealthSingleData>()
        val hourlyTempData = ArrayList<HealthSingleData>()
        // Only the first failure is kept, so the next sync restarts from the earliest missed day.
        var firstFailedDay: Long? = null

        // Compares the year first and then the day of the year, so the walk crosses New Year. A
        // start on Dec 31 with today being Jan 1 runs both days. Both the start day and today are
        // included, and a start in the future runs no days.
        while (
            current.get(Calendar.YEAR) < now.get(Calendar.YEAR) ||
            (current.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                current.get(Calendar.DAY_OF_YEAR) <= now.get(Calendar.DAY_OF_YEAR))
        ) {
            val year = current.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so 1 is added to pass months as 1 to 12.
            val month = current.get(Calendar.MONTH) + 1
            val day = current.get(Calendar.DAY_OF_MONTH)
            try {
                // Steps and sleep are added before the heart and temperature fetches. If a later
                // fetch of the same day throws, that day's step and sleep data is still uploaded.
                val stepSleep = fetchStepAndSleep(year, month, day)
                allStepDetails.addAll(stepSleep["step"] as List<HealthSportItem>)
                allSleepDetails.add(stepSleep["sleep"] as List<HealthSleepItem>)

                val heart = fetchHeartData(year, month, day)
                // Each day with readings becomes one record. Its recordTime is the last reading's
                // timestamp, and its average is cut off by toInt. For example, 60, 61 and 63 give
                // max 63, min 60 and avg 61.
                val heartItems = heart["heart"] as List<HealthSingleDateItem>
                if (heartItems.isNotEmpty()) {
                    val values = heartItems.map { it.value.toInt() }
                    hourlyHeartData.add(
                        HealthSingleData(
                            recordTime = heartItems.last().timestamp,
                            recordType = 1,
                            maxValue = values.maxOrNull()?.toString() ?: "0",
                            minValue = values.minOrNull()?.toString() ?: "0",
                            avgValue = values.average().toInt().toString(),
                            dailyData = HealthDailyDataWrapper(dataItems = heartItems)
                        )
                    )
                }
                // Oxygen uses the same per-day summary, with its own recordType and a dataSource
                // field that heart records leave unset.
                val oxygenItems = heart["oxygen"] as List<HealthSingleDateItem>
                if (oxygenItems.isNotEmpty()) {
                    val values = oxygenItems.map { it.value.toInt() }
                    hourlyOxygenData.add(
                        HealthSingleData(
                            recordTime = oxygenItems.last().timestamp,
                            recordType = 2,
                            dataSource = 8,
                            maxValue = values.maxOrNull()?.toString() ?: "0",
                            minValue = values.minOrNull()?.toString() ?: "0",
                            avgValue = values.average().toInt().toString(),
                            dailyData = HealthDailyDataWrapper(dataItems = oxygenItems)
                        )
                    )
                }

                val temperatures = fetchTemperature(year, month, day)
                if (temperatures.isNotEmpty()) {
                    // Temperatures are summed as floats. For example, 36.5 and 36.8 average 36.65
                    // before roundTemp keeps one decimal.
                    val values = temperatures.map { it.value.toFloat() }
                    hourlyTempData.add(
                        HealthSingleData(
                            recordTime = temperatures.last().timestamp,
                            recordType = 3,
                            dataSource = 8,
                            maxValue = values.maxOrNull()?.toString() ?: "0",
                            minValue = values.minOrNull()?.toString() ?: "0",
                            avgValue = roundTemp(values.average().toFloat()).toString(),
                            dailyData = HealthDailyDataWrapper(dataItems = temperatures)
                        )
                    )
                }
                // Pauses 300 ms before the next day. A day that throws skips this pause.
                delay(300)
            } catch (e: Exception) {
                // 单天失败不阻塞整体同步
                if (firstFailedDay == null) firstFailedDay = current.timeInMillis
            }
            // Moves on to the next day whether or not this one failed.
            current.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Uploads start only after every day has been walked, in this order: steps, heart, oxygen,
        // temperature, then one sleep call per day. Each call is awaited before the next one
        // starts.
        uploadStepData(allStepDetails)

        if (hourlyHeartData.isNotEmpty()) {
            HealthDataApi.updateDailyHealthData(hourlyHeartData).awaitBodyOnError()
        }
        if (hourlyOxygenData.isNotEmpty()) {
            HealthDataApi.updateDailyHealthData(hourlyOxygenData).awaitBodyOnError()
        }
        if (hourlyTempData.isNotEmpty()) {
            HealthDataApi.updateDailyHealthData(hourlyTempData).awaitBodyOnError()
        }
        // One entry per day whose step-and-sleep fetch succeeded. Days with no sleep segments left
        // after trimming send nothing.
        for (sleepSegments in allSleepDetails) {
            if (sleepSegments.isNotEmpty()) {
                HealthDataApi.recordSleepDetail(
                    SleepDetail(
                        details = sleepSegments.map {
                            SleepItemData(
                                timestamp = TimeUtils.timestamp(it.year, it.month, it.day, it.hour, it.minute),
                                type = it.state,
                                minutes = it.duration
                            )
                        }
                    )
                ).awaitBodyOnError()
            }
        }
        return firstFailedDay
    }

    // 向设备写入当前时间，失败时返回 false
    suspend fun fetchLatestData(): Boolean =
        suspendCancellableCoroutine { cont ->
            val now = Calendar.getInstance()
            // Passes the current local date and time, with the month counted from 1. Both
            // callbacks resume with a Boolean, so a failure here never throws.
            BleSdkWrapper.k(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                now.get(Calendar.SECOND),
                object : BaseDispatcher() {
                    override fun onFailed(e: WriteBleException) {
                        if (cont.isActive) cont.resume(false)
                    }

                    override fun onSuccess(result: BleOperationResult?, text: String?, extraText: String?, characteristic: BluetoothGattCharacteristic?) {
                        if (cont.isActive) cont.resume(true)
                    }
                }
            )
        }

    suspend fun syncWeather() {
        // Forecast dates are matched as yyyy-MM-dd strings against today and the next two days, in
        // the default time zone. Forecasts for other dates are ignored, and a day with no match is
        // passed on as null.
        val weatherInfo = WeatherApi.getForecast().awaitBodyOnError()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val cal = Calendar.getInstance()
        val today = dateFormat.format(cal.time)
        cal.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = dateFormat.format(cal.time)
        cal.add(Calendar.DAY_OF_YEAR, 1)
        val dayAfterTomorrow = dateFormat.format(cal.time)

        var todayData: WeatherData? = null
        var tomorrowDate: WeatherData? = null
        var dayAfterData: WeatherData? = null

        // If two forecasts share a date, the later one replaces the earlier. The same current
        // temperature is copied into each day's data.
        for (forecast in weatherInfo.forecasts) {
            val data = WeatherData().apply {
                mode = 1
                source = 0
                weatherType = forecast.weatherType
                currentTemp = weatherInfo.currentTemp
                maxTemp = forecast.maxTemp
                minTemp = forecast.minTemp
            }
            when (forecast.date) {
                today -> todayData = data
                tomorrow -> tomorrowDate = data
                dayAfterTomorrow -> dayAfterData = data
            }
        }

        // syncWeather returns without waiting for this callback, so a failure is only logged and
        // never reaches startSync's finish.
        BleSdkWrapper.l(0, todayData, tomorrowDate, dayAfterData, object : BaseDispatcher() {
            override fun onFailed(e: WriteBleException) {
                LogHolder.logger.error(HealthDeviceModule.getLogMarker(), "setWeather failed: ${e.detailMessage}")
            }

            override fun onSuccess(result: BleOperationResult?, text: String?, extraText: String?, characteristic: BluetoothGattCharacteristic?) {}
        })
    }

    fun userScopedKey(key: String): String {
        // For example, key "device.data.sync.time" and userId 42 give "device.data.sync.time_42",
        // which keeps each user's sync time separate.
        return key + "_" + IdentityCodeProvider.getInstance().userId
    }

    // 按日期汇总步数后上传
    suspend fun uploadStepData(steps: List<HealthSportItem>) {
        // Items are grouped by calendar date. groupBy keeps the order in which each date first
        // appears.
        val grouped = steps.groupBy { Triple(it.year, it.month, it.day) }
        val stepDataList = grouped.map { (date, items) ->
            val timestamp = TimeUtils.timestamp(date.first, date.second, date.third, 0, 0, 1)
            val totalSteps = items.sumOf { it.steps }
            // Calories and distance are summed as Double and narrowed to Float only in the day
            // record.
            val totalCalories = items.sumOf { it.calories.toDouble() }
            val totalDistance = items.sumOf { it.distance.toDouble() }
            val details = items.map {
                StepDetail(
                    timestamp = TimeUtils.timestamp(it.year, it.month, it.day, it.hour, it.minute, 0),
                    steps = it.steps,
                    calorie = it.calories,
                    distance = it.distance
                )
            }
            StepData(
                timestamp = timestamp,
                steps = totalSteps,
                calorie = totalCalories.toFloat(),
                distance = totalDistance.toFloat(),
                stepSource = 8,
                stepDetail = StepDetailWrapper(details = details)
            )
        }
        if (stepDataList.isNotEmpty()) {
            HealthDataApi.updateUserStepData(stepDataList).awaitBodyOnError()
        }
    }

    // 主同步流程：校准设备时间 → 步数/睡眠/心率/血氧/体温 → 天气
    fun startSync(macAddress: String, finish: (Boolean) -> Unit = {}) {
        // A run already in progress makes this call return at once, and finish is not called on
        // any early return.
        if (isSyncing) return
        if (DeviceManager.getStatus(macAddress) != DeviceManager.Status.CONNECTED) {
            isSyncing = false
            return
        }
        isSyncing = true

        val device = DeviceManager.findDevice(macAddress)
        if (device == null) {
            isSyncing = false
            LogHolder.logger.error(HealthDeviceModule.getLogMarker(), "sync failed: device $macAddress not found")
            return
        }

        // Paired with notifyDeviceInactive in the finally block. Only paths that reach the launch
        // call either of them.
        DeviceManager.notifyDeviceActive(device)

        // The work runs on an IO thread, so finish is called there, not on the caller's thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The Boolean result is ignored, so the day walk runs even when this call failed.
                fetchLatestData()
                val failedDay = syncSince(lastSyncTime)
                // Per-day fetch failures are swallowed, so the other days are still uploaded; the
                // first failed day is saved instead of now, so the next sync fetches it again.
                saveSyncTime(failedDay ?: System.currentTimeMillis())
                syncWeather()
                finish(true)
            } catch (e: Throwable) {
                // If syncSince throws, for example during an upload, the sync time is not saved
                // and the next run repeats the same days. If only syncWeather throws, the time is
                // already saved, but finish still gets false.
                finish(false)
            } finally {
                isSyncing = false
                DeviceManager.notifyDeviceInactive(device)
            }
        }
    }
}
