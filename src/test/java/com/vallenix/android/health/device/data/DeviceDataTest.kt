/*
 * Drives DeviceDataActivity, a seven-page metrics screen, against the shared server, with records
 * stored through HealthDataApi or the server state, or synced from a simulated band. Each test
 * opens the activity on one page by its key extra and checks lists, statistics, chart drawing and
 * range switching. Record times come from times, three moments between midnight and now, so
 * records land today, and subtracting day moves one to yesterday for the week views. open waits
 * for the pager and the current page's first load, page finds fragments by their pager tags, and
 * drawn replays a chart's renderer onto a shadow canvas to count shapes. The last test calls the
 * grouping and axis helpers directly.
 */
package com.vallenix.android.health.device.data

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager
import com.ralmedor.android.health.common.chart.BarChartRender
import com.ralmedor.android.health.common.chart.HighLowChartRender
import com.ralmedor.android.health.common.chart.ScrollableChart
import com.ralmedor.android.health.common.chart.SleepChart2
import com.ralmedor.android.health.common.user.UserLogic
import com.ralmedor.android.health.common.user.UserService
import com.ralmedor.android.health.login.LoginApi
import com.vallenix.android.common.AppRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.health.device.BloodPressureItem
import com.vallenix.android.health.device.HealthDailyDataWrapper
import com.vallenix.android.health.device.HealthDataApi
import com.vallenix.android.health.device.HealthDevice
import com.vallenix.android.health.device.HealthSingleData
import com.vallenix.android.health.device.HealthSingleDateItem
import com.vallenix.android.health.device.SleepDetail
import com.vallenix.android.health.device.SleepItemData
import com.vallenix.android.health.device.StepData
import com.vallenix.android.health.device.StepDetail
import com.vallenix.android.health.device.StepDetailWrapper
import com.vallenix.android.health.device.UniAppConfig
import com.vallenix.android.health.device.sdk.DeviceManager
import com.vallenix.android.health.device.sdk.TrusangDataSyncer
import com.vallenix.android.health.device.sdk.TrusangSdkHelper
import com.vallenix.android.json.JsonMapper
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.stubserver.SharedStubServer
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLegacyCanvas
import retrofit2.Call
import simband.SimulatedBand
import unnamed.BleCharacteristicManager
import unnamed.ChartLine
import unnamed.ChartPoint
import unnamed.ChartRenderer
import unnamed.DrawableIds6
import unnamed.PreferenceStore
import unnamed.Router
import unnamed.ViewIds3
import unnamed.ViewIds5
import java.net.URL
import java.time.Duration
import java.util.Calendar

/** /health/device/data: its metric pages against the stub server (records the test stored or the band synced). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceDataTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Server state used to add blood-pressure and glucose records straight for a user id.
     */
    private val server = SharedStubServer.get().state()
    /**
     * now and the midnight before it are fixed once per test instance, so all records and checks
     * in a test use the same day in the default time zone.
     */
    private val now = System.currentTimeMillis()
    private val dayStart = Calendar.getInstance().apply {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    /**
     * One day in milliseconds; with now at 12:00, times below are 03:00, 06:00 and 09:00, and any
     * of them minus day falls on yesterday.
     */
    private val day = 86_400_000L

    /** Three moments of today, in order, none after now. */
    private val times = listOf(1, 2, 3).map { dayStart + (now - dayStart) * it / 4 }

    @Before
    fun setUp() {
        // A runtime with an empty logout, so a logout during a test does nothing, then the same
        // initialisers and cleared cookies as the other device tests.
        AppRuntime.instance = object : AppRuntime() {
            override fun logout() {}
        }
        AppRuntime.instance.application = app
        FbAppConfig.instance = UniAppConfig()
        Utils.init(app)
        JsonMapper.init(app)
        PreferenceStore.init(app)
        PersistentCookieStore.getInstance().clear()
        // Nulling the instance makes getInstance build a new router for each test.
        Router.instance = null
        Router.getInstance().init(app)
        // Devices are cleared and the loaded flag set back to false, so no list from an earlier
        // test counts as loaded.
        DeviceManager.clearDevices()
        DeviceManager.loaded = false
    }

    @After
    fun tearDown() {
        // Waits for any band sync to finish before the statics are nulled.
        waitFor { !TrusangDataSyncer.isSyncing }
        AppRuntime.instance = null
        FbAppConfig.instance = null
    }

    @Test
    fun aCardKeyOpensItsPageTheRangeMenuSwitchesAndSyncBringsTheBandsDay() {
        // Only this test connects a device, so it resets BLE state and installs the band itself.
        BleConnectionManager.state = 0
        BleConnectionManager.getInstance().reset()
        val band = SimulatedBand.install()
        BleCharacteristicManager.getInstance().manager.context = app
        TrusangSdkHelper.init(null)
        val device = HealthDevice(SimulatedBand.NAME, SimulatedBand.ADDRESS, null, "")
        // login binds the device on the server before user info is fetched; the wait needs
        // CONNECTED status and the first sync finished before the page opens.
        login(device)
        DeviceManager.addDevice(device)
        TrusangSdkHelper.connect(device, null, null)
        waitFor { DeviceManager.getStatus(SimulatedBand.ADDRESS) == DeviceManager.Status.CONNECTED && !TrusangDataSyncer.isSyncing }

        val activity = open("体温")
        val pager = activity.findViewById<ViewPager2>(ViewIds3.view_pager)
        // The temperature key selects item 2 in both pager and tabs, and with the band connected
        // the sync bar shows.
        assertEquals(2, pager.currentItem)
        assertEquals(2, activity.findViewById<TabLayout>(ViewIds3.tab_layout).selectedTabPosition)
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds3.sync_container).visibility)
        val page = page(activity, 2)!!
        assertTrue(page is TemperatureFragment)
        // No temperature record exists yet, so the chart starts hidden.
        assertEquals(View.GONE, page.requireView().findViewById<View>(ViewIds5.chart).visibility)

        val at = Calendar.getInstance().apply { timeInMillis = times[2] }
        // Calendar months count from 0, hence the +1; the reading 3652 is shown after sync as
        // 36.5, one decimal of 3652/100.
        band.addTemperature(at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH),
            at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), 3652)
        // Tapping sync should bring the band's day to the server; daily data of type 3 is polled
        // until it is there.
        activity.findViewById<View>(ViewIds3.sync_btn_bg).performClick()
        waitFor { call(HealthDataApi.getDailyHealthData(3, now)) != null }

        // The week range sets the label and, once loaded, shows the chart; back on today the one
        // synced record is listed.
        pickRange(page, ViewIds5.week)
        assertEquals("近7天", text(page.requireView(), ViewIds5.chart_day))
        waitFor { page.requireView().findViewById<View>(ViewIds5.chart).visibility == View.VISIBLE }
        pickRange(page, ViewIds5.today)
        val records = page.requireView().findViewById<ViewGroup>(ViewIds5.record_list)
        waitFor { records.childCount == 1 }
        assertEquals("36.5", text(records.getChildAt(0), ViewIds5.value))
        assertEquals("今日", text(page.requireView(), ViewIds5.chart_day))
        // Unbinds the watch here, since tearDown only waits for the sync.
        BleCharacteristicManager.getInstance().unbindWatch(app)
    }

    @Test
    fun heartRateDrawsTheDaysPointsInTimeOrderWithRangesAndStatisticsAndAnEmptyDayShowsTheEmptyView() {
        login()
        // Heart-rate items are sent out of time order, with a day summary of 110, 55 and 81, plus
        // a day-before summary used by the week view.
        val items = listOf(HealthSingleDateItem(times[2], "110"), HealthSingleDateItem(times[0], "55"), HealthSingleDateItem(times[1], "80"))
        call(HealthDataApi.updateDailyHealthData(listOf(
            HealthSingleData(times[2], HealthSingleData.HEART_RATE, 8, "110", "55", "81", HealthDailyDataWrapper(items)),
            HealthSingleData(times[2] - day, HealthSingleData.HEART_RATE, 8, "90", "60", "70", null))))

        val activity = open("心率")
        val view = page(activity, 0)!!.requireView()
        val records = view.findViewById<ViewGroup>(ViewIds5.record_list)
        // Rows come newest first, and 110, 80 and 55 take the high, normal and low icons.
        waitFor { records.childCount == 3 }
        // newest first, each with its range's icon
        assertEquals(listOf("110", "80", "55"), (0..2).map { text(records.getChildAt(it), ViewIds5.value) })
        assertEquals(listOf(DrawableIds6.device_data_heart_rate_high, DrawableIds6.device_data_heart_rate_normal,
            DrawableIds6.device_data_heart_rate_low), (0..2).map { icon(records.getChildAt(it)) })
        val stats = view.findViewById<ViewGroup>(ViewIds5.avg_container)
        // Statistics show the stored day values in order: 110, 55, 81.
        assertEquals(listOf("110", "55", "81"), (0 until stats.childCount).map { text(stats.getChildAt(it), ViewIds5.value) })
        // points left to right in time; a later, higher reading sits higher up
        val circles = drawn(view.findViewById(ViewIds5.chart))
        val points = (0 until circles.circlePaintHistoryCount).map { circles.getDrawnCircle(it) }
        assertTrue(points.isNotEmpty())
        // Each circle must lie right of and above the one before; here later readings are also
        // higher (55, 80, 110), so time sets x and value sets y.
        assertTrue(points.zipWithNext().all { (a, b) -> a.centerX < b.centerX && a.centerY > b.centerY })

        pickRange(page(activity, 0)!!, ViewIds5.week)
        // The week view draws one point per day with data: today and yesterday give two circles.
        waitFor { drawn(view.findViewById(ViewIds5.chart)).circlePaintHistoryCount == 2 }

        // Oxygen, item 1, has no records, so once its range label is set the chart is gone and
        // both empty views show.
        activity.findViewById<ViewPager2>(ViewIds3.view_pager).setCurrentItem(1, false)
        waitFor { page(activity, 1) != null }
        val oxygen = page(activity, 1)!!.requireView()
        waitFor { text(oxygen, ViewIds5.chart_day).isNotEmpty() }
        assertEquals(View.GONE, oxygen.findViewById<View>(ViewIds5.chart).visibility)
        assertEquals(View.VISIBLE, oxygen.findViewById<View>(ViewIds5.chart_empty).visibility)
        assertEquals(View.VISIBLE, oxygen.findViewById<View>(ViewIds5.record_empty).visibility)
    }

    @Test
    fun bloodPressureDrawsTwoLinesListsTheRecordsAndRotatesItsTips() {
        val uid = login()
        // Two readings today and one yesterday; only today's appear in the list.
        server.addBloodPressure(uid, times[0], 120, 80)
        server.addBloodPressure(uid, times[2], 150, 95)
        server.addBloodPressure(uid, times[0] - day, 110, 70)

        val activity = open("血压")
        val view = page(activity, 3)!!.requireView()
        val records = view.findViewById<ViewGroup>(ViewIds3.record_list)
        waitFor { records.childCount == 2 }
        // Newest first: 150/95 then 120/80.
        assertEquals(listOf("150", "120"), (0..1).map { text(records.getChildAt(it), ViewIds3.left_value) })
        assertEquals(listOf("95", "80"), (0..1).map { text(records.getChildAt(it), ViewIds3.right_value) })
        val stats = view.findViewById<ViewGroup>(ViewIds3.avg_container)
        // Averages: (150+120)/2 = 135 and (95+80)/2 = 87.5, shown as 88.
        assertEquals(listOf("135", "88"), (0..1).map { text(stats.getChildAt(it), ViewIds5.value) })
        val chart = view.findViewById<ScrollableChart>(ViewIds3.chart)
        // The renderer holds two lines of point values, and every point of the first lies above
        // its pair in the second.
        val lines = (chart.render as ChartRenderer).datas.map { (it as ChartLine).points.map { p -> p.value } }
        assertEquals(2, lines.size)
        assertTrue(lines[0].zip(lines[1]).all { (high, low) -> high > low })

        val tip = view.findViewById<ViewGroup>(ViewIds3.record_tip)
        // The first tip text must change after 3 s of looper time, so the tips rotate on a timer.
        val first = (tip.getChildAt(0) as ViewGroup).let { text(it, it.getChildAt(0).id) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(first != (tip.getChildAt(0) as ViewGroup).let { text(it, it.getChildAt(0).id) })

        pickRange(page(activity, 3)!!, ViewIds5.week)
        // The week view gives the first line two points, today and yesterday.
        waitFor { ((chart.render as ChartRenderer).datas[0] as ChartLine).points.size == 2 }
    }

    @Test
    fun bloodGlucoseDrawsHighLowBarsAndTheMeterLinkHidesTheBindPromptOnceAuthorised() {
        val uid = login()
        server.addBloodGlucose(uid, times[0], 5.2f)
        server.addBloodGlucose(uid, times[2], 8.4f)

        val activity = open("血糖")
        val fragment = page(activity, 4)!! as BloodGlucoseFragment
        val view = fragment.requireView()
        val records = view.findViewById<ViewGroup>(ViewIds3.record_list)
        waitFor { records.childCount == 2 }
        assertEquals(listOf("8.4", "5.2"), (0..1).map { text(records.getChildAt(it), ViewIds5.value) })
        val stats = view.findViewById<RecyclerView>(ViewIds3.statistics_container)
        idle()
        // Max 8.4, min 5.2, then 6.8 = (8.4+5.2)/2 and 3.2 = 8.4-5.2.
        assertEquals(listOf("8.4", "5.2", "6.8", "3.2"), (0..3).map { text(stats.getChildAt(it), ViewIds5.value) })
        assertTrue(fragment.binding.chart.render is HighLowChartRender)
        // The high-low bars are drawn as round rects on the shadow canvas.
        assertTrue(drawn(fragment.binding.chart).roundRectPaintHistoryCount > 0)
        assertEquals(View.VISIBLE, fragment.binding.bindContainer.visibility)

        // The bind button starts an activity for result whose url extra is fetched in its confirm
        // form before RESULT_OK comes back, after which the bind prompt must hide.
        fragment.binding.bindButton.performClick()
        val started = waitForStarted(activity)
        val url = started.getStringExtra("url")!!
        URL(url.replace("sino/auth?", "sino/auth/confirm?")).readText()
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
        waitFor { fragment.binding.bindContainer.visibility == View.GONE }
    }

    @Test
    fun stepsShowTheDaysTotalAndRecordsAndTheDaysLine() {
        login()
        // Today totals 1500 with details of 600 and 900; yesterday totals 4000 with no details.
        call(HealthDataApi.updateUserStepData(listOf(
            StepData(times[2], 1500, 1.1f, 60f, 8, StepDetailWrapper(listOf(StepDetail(times[0], 600, 0.4f, 24f), StepDetail(times[1], 900, 0.7f, 36f)))),
            StepData(times[2] - day, 4000, 3f, 150f, 8, StepDetailWrapper(emptyList())))))

        val activity = open("步数")
        val view = page(activity, 5)!!.requireView()
        val records = view.findViewById<ViewGroup>(ViewIds5.record_list)
        waitFor { records.childCount == 2 }
        // Details are listed newest first; the first statistic is today's total shown as a float,
        // 1500.0.
        assertEquals(listOf("900", "600"), (0..1).map { text(records.getChildAt(it), ViewIds5.value) })
        val stats = view.findViewById<ViewGroup>(ViewIds5.avg_container)
        assertEquals("1500.0", text(stats.getChildAt(0), ViewIds5.value))

        pickRange(page(activity, 5)!!, ViewIds5.week)
        // The week chart draws one point for each of the two days.
        waitFor { drawn(view.findViewById(ViewIds5.chart)).circlePaintHistoryCount == 2 }
    }

    @Test
    fun sleepShowsTodaysStagesWithTheirTimesAndTheNightsBars() {
        login()
        // Sleep starts at 23:00 the evening before today.
        val start = dayStart - 60 * 60_000L
        // out of order, with a gap of 30 minutes awake
        call(HealthDataApi.recordSleepDetail(SleepDetail(listOf(
            SleepItemData(start + 150 * 60_000L, SleepItemData.TYPE_LIGHT_SLEEP, 90),
            SleepItemData(start, SleepItemData.TYPE_FALLING_SLEEP, 30),
            SleepItemData(start + 30 * 60_000L, SleepItemData.TYPE_DEEP_SLEEP, 90)))))
        // A 300-minute night a day earlier gives the week chart a second bar.
        call(HealthDataApi.recordSleepDetail(SleepDetail(listOf(SleepItemData(start - day, SleepItemData.TYPE_DEEP_SLEEP, 300)))))

        val activity = open("睡眠")
        val view = page(activity, 6)!!.requireView()
        val today = view.findViewById<ScrollableChart>(ViewIds5.today_chart)
        waitFor { today.render != null }
        assertEquals(View.VISIBLE, today.visibility)
        // falling asleep, deep, awake gap, light: four runs, each a background and a bar
        assertEquals(8, drawn(today).roundRectPaintHistoryCount)
        val records = view.findViewById<ViewGroup>(ViewIds5.record_list)
        assertTrue(records.childCount > 0)
        // Time asleep is 30 + 90 + 90 = 210 minutes, 3h30m, with the 30-minute gap left out;
        // separators are filtered before comparing.
        assertEquals("3h30m", text(records.getChildAt(0), ViewIds5.time).filter { it.isLetterOrDigit() })

        pickRange(page(activity, 6)!!, ViewIds5.week)
        val days = view.findViewById<ScrollableChart>(ViewIds5.days_chart)
        // Switching to week gives the days chart a bar renderer with two entries, while today's
        // chart keeps its sleep renderer.
        waitFor { days.render is BarChartRender }
        assertEquals(2, (days.render as BarChartRender).datas.size)
        assertTrue(today.render is SleepChart2)
    }

    @Test
    fun readingsFallIntoTwoHourBucketsAroundEvenHoursAndNightAxesCrossMidnight() {
        val hour = 3_600_000L
        // 02:59 belongs to 2:00, 03:00 to 4:00; a bucket averaging 0 leaves a gap
        val heart = listOf(HealthSingleDateItem(dayStart + 3 * hour, "80"), HealthSingleDateItem(dayStart + 3 * hour - 60_000L, "70"),
            HealthSingleDateItem(dayStart + 3 * hour + 1, "90"), HealthSingleDateItem(dayStart + 10 * hour, "0"))
        // Buckets sit on even hours: 02:59 (70) goes to 2:00 alone, 03:00 (80) and 03:00 plus 1 ms
        // (90) average to 85 at 4:00, and the 10:00 reading of 0 leaves no point.
        assertEquals(listOf(ChartPoint(70f, "2:00"), ChartPoint(85f, "4:00")), HeartRateFragment.groupByTwoHours(heart))
        // Readings at 00:30 and 00:50 share the 0:00 bucket, averaging 115/75; 23:00 rounds up to
        // a 24:00 label rather than 0:00, and points are ordered by time although input is not.
        val pressure = BloodPressureFragment.buildTodayLines(listOf(BloodPressureItem(1, dayStart + 23 * hour, 130, 85, 0, 1),
            BloodPressureItem(2, dayStart + 30 * 60_000L, 120, 80, 0, 1), BloodPressureItem(3, dayStart + 50 * 60_000L, 110, 70, 0, 1)))
        assertEquals(listOf(listOf(ChartPoint(115f, "0:00"), ChartPoint(130f, "24:00")), listOf(ChartPoint(75f, "0:00"), ChartPoint(85f, "24:00"))),
            pressure.map { it.points })

        // The night runs from 23:10 to 06:40 (60 + 390 minutes), and the labels step by two hours
        // from the even hour before the start, 22:00, to the one after the end, 8:00, crossing
        // midnight as 0:00.
        val evening = dayStart - 50 * 60_000L // 23:10 the day before
        assertEquals(listOf("22:00", "0:00", "2:00", "4:00", "6:00", "8:00"),
            SleepFragment().buildTimeAxisLabels(listOf(SleepItemData(evening + 60 * 60_000L, 3, 390), SleepItemData(evening, 1, 60))))
    }

    // ---- helpers ----

    private fun open(key: String): DeviceDataActivity {
        // Builds the activity with the key extra, then waits until all seven pages exist and the
        // current one has a view.
        val activity = Robolectric.buildActivity(DeviceDataActivity::class.java,
            Intent(app, DeviceDataActivity::class.java).putExtra("key", key)).setup().get()
        val pager = activity.findViewById<ViewPager2>(ViewIds3.view_pager)
        waitFor { pager.adapter?.itemCount == 7 && page(activity, pager.currentItem) != null }
        // a page sets its range label once its first load is done
        waitFor { text(page(activity, pager.currentItem)!!.requireView(), ViewIds5.chart_day).isNotEmpty() }
        return activity
    }

    /**
     * FragmentStateAdapter tags fragments f plus the item id, by default the position; a fragment
     * with no view counts as absent.
     */
    private fun page(activity: DeviceDataActivity, position: Int): Fragment? =
        activity.supportFragmentManager.findFragmentByTag("f$position")?.takeIf { it.view != null }

    /**
     * Opens the range popup from the label container, taps the given item in Robolectric's latest
     * popup window, then idles.
     */
    private fun pickRange(page: Fragment, item: Int) {
        page.requireView().findViewById<View>(ViewIds5.chart_day_container).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        idle()
    }

    /**
     * Tourist login; each device given is bound on the server before user info is fetched, and the
     * user id is returned for server-side records.
     */
    private fun login(vararg devices: HealthDevice): Long {
        val tourist = call(LoginApi.CLIENT.touristLogin(""))
        devices.forEach { call(HealthDataApi.bindUserEquipment(it)) }
        val user = call(UserService.fetchUserInfo()).toUser()
        UserLogic.loginWithToken(user, tourist.touristToken)
        idle()
        return user.userId
    }

    /**
     * Runs the call synchronously; a null body throws.
     */
    private fun <T> call(call: Call<BaseRsp<T>>): T = call.execute().body()!!.data

    /**
     * Polls until the activity has started one for result, keeping its intent.
     */
    private fun waitForStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivityForResult?.intent?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Draws the renderer onto a bitmap at its own size and returns the shadow canvas, whose
     * histories count drawn circles and round rects; the cast needs legacy graphics mode.
     */
    private fun drawn(chart: ScrollableChart): ShadowLegacyCanvas {
        val render = chart.render!!
        val canvas = Canvas(Bitmap.createBitmap(render.width(), render.height(), Bitmap.Config.ARGB_8888))
        render.draw(canvas, render.width(), render.height())
        return shadowOf(canvas) as ShadowLegacyCanvas
    }

    private fun text(parent: View, id: Int) = parent.findViewById<TextView>(id).text.toString()

    /**
     * The resource id the row icon's drawable was created from.
     */
    private fun icon(row: View) = shadowOf(row.findViewById<android.widget.ImageView>(ViewIds5.icon).drawable).createdFromResId

    /**
     * Advances the paused main looper by 20 ms of virtual time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls done, idling the looper and sleeping 5 ms of real time between checks; fails after 20
     * s of wall-clock time.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            idle()
            Thread.sleep(5)
        }
    }
}
