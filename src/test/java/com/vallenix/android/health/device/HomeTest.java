/*
 * Tests the home screen, its three tabs, the device list and the band sync against a shared stub
 * HTTP server and a simulated band. setUp resets each singleton the home touches and clears
 * cookies and the saved user. It also maps every route the home may open to the empty Page
 * activity, behind an interceptor that records the routed URIs in opened. Most tests log a tourist
 * in through the real APIs with call(), build HomeActivity, then poll with waitFor, which keeps
 * running the main looper while replies and band callbacks arrive from other threads.
 */
package com.vallenix.android.health.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.ralmedor.android.health.common.user.User;
import com.ralmedor.android.health.common.user.UserLogic;
import com.ralmedor.android.health.common.user.UserService;
import com.ralmedor.android.health.common.user.info.TouristInfo;
import com.ralmedor.android.health.login.LoginApi;
import com.ralmedor.android.health.login.activity.LoginQuickActivity;
import com.vallenix.android.app.ui.dialog.ConfirmDialog;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.module.home.HomeActivity;
import com.vallenix.android.health.device.sdk.DeviceManager;
import com.vallenix.android.health.device.sdk.TrusangDataSyncer;
import com.vallenix.android.health.device.sdk.TrusangSdkHelper;
import com.vallenix.android.health.device.config.network.NetworkConfig;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.network.cookie.PersistentCookieStore;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.stubserver.SharedStubServer;
import com.vallenix.stubserver.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import retrofit2.Call;
import simband.SimulatedBand;
import unnamed.BleCharacteristicManager;
import unnamed.DrawableResourceIds3;
import unnamed.PreferenceStore;
import unnamed.RetrofitFactory;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.RouterInterceptor;
import unnamed.RouteCallback;
import unnamed.ViewIds3;
import unnamed.ViewIds4;
import unnamed.ViewIds5;

/** /home and its three tabs, the device module and the band sync, against the stub server and the simulated band. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeTest {

    /** Stands in for the pages the home opens (data, add device, service, settings, about; their own tests open them). */
    public static class Page extends Activity {
    }

    /**
     * Each path is registered below to open Page, so routing to it starts an empty activity and
     * the interceptor records the path.
     */
    private static final String[] PAGES = {"/health/device/data", "/health/device/connect",
            "/kefu/chat", "/setting/privacy", "/setting/about"};

    private Application app;
    private StubState server;
    private SimulatedBand band;
    /**
     * Filled by the router interceptor with each routed page URI, query included, in the order
     * routed. JUnit builds a new test object for each test, so the list starts empty each time.
     */
    private final List<String> opened = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shared server's state, used to seed the weather forecast that the sync passes on to
        // the band.
        server = SharedStubServer.get().state();
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
            }
        };
        AppRuntime.instance.application = app;
        FbAppConfig.instance = new UniAppConfig();
        Utils.init(app);
        JsonMapper.init(app);
        PreferenceStore.init(app);
        // Login keeps the tourist's session cookie, so cookies are cleared and each test starts
        // without one.
        PersistentCookieStore.getInstance().clear();
        // With no saved user, each test starts logged out.
        UserLogic.INSTANCE.saveUser(null);
        NetworkConfig.INSTANCE.init(app);
        Router.instance = null;
        // Nulling the instance makes getInstance build a new router, so routes and the interceptor
        // set by an earlier test are gone.
        Router.getInstance().init(app);
        for (String page : PAGES) {
            Router.getInstance().routeMetas.add(new RouteMeta(page, Integer.MAX_VALUE, Page.class, RouteMeta.Type.ACTIVITY));
        }
        Router.getInstance().setRouteInterceptor(new RouterInterceptor() {
            @Override
            public RouteRequest beforeRoute(android.content.Context context, RouteRequest request, RouteCallback callback) {
                opened.add(request.getPageUri());
                // Returning the request unchanged lets the route go on; the interceptor only
                // records it.
                return request;
            }
        });
        BleConnectionManager.state = 0;
        // The connection manager's static state and its instance are reset before the simulated
        // band is installed.
        BleConnectionManager.getInstance().reset();
        band = SimulatedBand.install();
        // the SDK is set up once a process; each test has a new application
        BleCharacteristicManager.getInstance().manager.context = app;
        TrusangSdkHelper.INSTANCE.init(null);
        DeviceManager.INSTANCE.clearDevices();
        // The device list is empty and not yet loaded, so a page that needs the list loads it from
        // the server.
        DeviceManager.INSTANCE.setLoaded(false);
    }

    @After
    public void tearDown() {
        // The band is unbound only after any sync has ended, and the looper runs once more before
        // the static config is cleared.
        waitFor(() -> !TrusangDataSyncer.INSTANCE.isSyncing());
        BleCharacteristicManager.getInstance().unbindWatch(app);
        idle();
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    /**
     * While logged out, the home starts on the data tab and the mine tab can be shown, but the
     * devices tab routes to the login and leaves the mine tab shown until a user logs in.
     */
    @Test
    public void tabsShowTheirPagesAndTheDevicesTabAsksALoggedOutUserToLogIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ViewGroup bar = home.findViewById(ViewIds3.nav_bar);
        // Three tab buttons: index 0 is data, 1 is devices and 2 is mine, as assertShown maps
        // them.
        assertEquals(3, bar.getChildCount());
        assertShown(home, 0);

        bar.getChildAt(2).performClick();
        idle();
        assertShown(home, 2);
        // the loads so far (devices, cards, user) answer 401 for a logged-out user; each opens the login once the
        // page has resumed (the devices load may be answered before that, with no page to open it from)
        okhttp3.Dispatcher calls = RetrofitFactory.getInstance(0).client().dispatcher();
        // Waits for at least two login routes to be recorded and for no HTTP call to be running,
        // so a late 401 cannot add a route after the check.
        waitFor(() -> opened.size() >= 2 && calls.runningCallsCount() == 0);
        idle();
        // However many loads answered 401, every recorded route is the login route.
        assertEquals(Collections.nCopies(opened.size(), "/login/router"), opened);
        opened.clear();
        // Drains the login pages those routes started, so the next read sees only the page the
        // devices tab opens.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        bar.getChildAt(1).performClick();
        idle();
        assertEquals(List.of("/login/router"), opened);
        assertEquals(LoginQuickActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertShown(home, 2);

        login();
        bar.getChildAt(1).performClick();
        idle();
        assertShown(home, 1);
    }

    /**
     * After recreation the home is back on the data tab, whichever tab was selected before.
     */
    @Test
    public void aRecreatedHomeShowsTheDataTabAlone() {
        login();
        // no devices load, whose lock a page destroyed mid-load could leave to the next test
        DeviceManager.INSTANCE.setLoaded(true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        ((ViewGroup) controller.get().findViewById(ViewIds3.nav_bar)).getChildAt(2).performClick();
        idle();
        controller.recreate();
        idle();
        assertShown(controller.get(), 0);
        // the new page's loads end here, not in the next test
        waitFor(() -> RetrofitFactory.getInstance(0).client().dispatcher().runningCallsCount() == 0);
        idle();
    }

    @Test
    public void dataTabShowsTheDaysCardsAndACardOpensItsPage() {
        login();
        long now = System.currentTimeMillis();
        // Today's heart-rate values are sent to the server first so the heart card has data. The
        // card shows the last of the three values, 72.
        call(HealthDataApi.Companion.updateDailyHealthData(List.of(new HealthSingleData(now, HealthSingleData.HEART_RATE, 8, "80", "64", "72", null))));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(ViewIds5.list);
        // seven cards, of which the first three rows fit on the screen
        waitFor(() -> list.getAdapter().getItemCount() == 7 && list.getChildCount() == 6);

        // Two columns; the heart card sits in a column to the left of the oxygen card.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View heart = card(list, "心率");
        assertEquals("72 次/分", text(heart, ViewIds5.value));
        assertEquals("正常", text(heart, ViewIds5.status));
        assertTrue(heart.getLeft() < card(list, "血氧").getLeft());
        // No step data was sent, so the steps card shows the placeholder.
        assertEquals("--", text(card(list, "步数"), ViewIds5.value));
        // the glucose card is flagged while the glucose meter is not authorised
        assertEquals(View.VISIBLE, card(list, "血糖").findViewById(ViewIds5.warning).getVisibility());
        assertEquals(View.GONE, heart.findViewById(ViewIds5.warning).getVisibility());

        heart.performClick();
        idle();
        // The card's route carries its name as the key query parameter, and the Page that starts
        // receives it as the key extra.
        assertEquals(List.of("/health/device/data?key=心率"), opened);
        assertEquals("心率", shadowOf(home).getNextStartedActivity().getStringExtra("key"));
    }

    @Test
    public void dataTabConnectsTheRecentBandAndATapReconnectsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Login binds the simulated band to the tourist, so it becomes the recent device that the
        // data tab connects to on start.
        login(new HealthDevice(SimulatedBand.NAME, SimulatedBand.ADDRESS, null, ""));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView status = home.findViewById(ViewIds5.status_text);
        View dot = home.findViewById(ViewIds5.status_connected);

        // Waits until the band is connected, its first sync has ended and the connected dot shows;
        // the status text then names the band.
        waitFor(() -> band.isConnected() && !TrusangDataSyncer.INSTANCE.isSyncing() && dot.getVisibility() == View.VISIBLE);
        assertEquals(SimulatedBand.NAME, status.getText().toString());
        assertEquals(DeviceManager.Status.CONNECTED, DeviceManager.INSTANCE.getStatus(SimulatedBand.ADDRESS));

        band.disconnect();
        waitFor(() -> DeviceManager.INSTANCE.getStatus(SimulatedBand.ADDRESS) == DeviceManager.Status.DISCONNECTED);
        // Tapping the status area while the band is disconnected reconnects the same band.
        home.findViewById(ViewIds5.status_container).performClick();
        waitFor(() -> DeviceManager.INSTANCE.getStatus(SimulatedBand.ADDRESS) == DeviceManager.Status.CONNECTED);
        assertTrue(band.isConnected());
    }

    /**
     * The bound band is listed as not connected, and a tap connects it. A left swipe reveals the
     * remove button, and confirming deletes the device from the list and on the server and
     * disconnects it. The add button then routes to the connect page.
     */
    @Test
    public void devicesTabConnectsTheBandASwipeDeletesItAndAddOpensTheConnectPage() {
        login(new HealthDevice(SimulatedBand.NAME, SimulatedBand.ADDRESS, null, ""));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(ViewIds3.nav_bar)).getChildAt(1).performClick();
        idle();
        RecyclerView list = home.findViewById(ViewIds5.devices_list);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(SimulatedBand.NAME, text(row, ViewIds5.device_name));
        assertEquals("未连接", text(row, ViewIds5.device_status));

        row.performClick();
        waitFor(() -> "已连接".equals(text(list.getChildAt(0), ViewIds5.device_status)) && !TrusangDataSyncer.INSTANCE.isSyncing());
        assertTrue(band.isConnected());

        swipeLeft(list.getChildAt(0));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(ViewIds5.right_connection_mask).getVisibility());
        list.getChildAt(0).findViewById(ViewIds5.device_remove).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.positiveButton.performClick();
        // The server's list is read inside the poll too, so the check also waits for the delete to
        // reach the server.
        waitFor(() -> list.getChildCount() == 0 && call(HealthDataApi.Companion.getUserEquipments()).isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(ViewIds5.device_list_empty).getVisibility());
        assertFalse(band.isConnected());

        home.findViewById(ViewIds5.device_add_btn).performClick();
        idle();
        assertEquals(List.of("/health/device/connect"), opened);
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void mineTabShowsTheNicknameAndOpensItsThreeEntries() {
        // The tourist's user id; the mine tab shows the nickname as the tourist prefix followed by
        // this id.
        long uid = login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(ViewIds3.nav_bar)).getChildAt(2).performClick();
        idle();
        TextView nick = home.findViewById(ViewIds4.nick_name);
        waitFor(() -> ("游客" + uid).contentEquals(nick.getText()));

        for (int id : new int[]{ViewIds4.service, ViewIds4.setting, ViewIds4.about}) {
            home.findViewById(id).performClick();
        }
        idle();
        // The entries are clicked in the order service, setting, about, so the routes are recorded
        // in that order.
        assertEquals(List.of("/kefu/chat", "/setting/privacy", "/setting/about"), opened);
    }

    @Test
    public void moduleLoadsAndReconnectsTheBandOnLoginAndClearsOnLogout() {
        // With no user logged in, initialising the module loads no devices.
        HealthDeviceModule.INSTANCE.init(app);
        assertTrue(DeviceManager.INSTANCE.getAllDevices().isEmpty());

        login(new HealthDevice(SimulatedBand.NAME, SimulatedBand.ADDRESS, null, ""));
        waitFor(() -> DeviceManager.INSTANCE.getAllDevices().size() == 1);
        assertEquals(SimulatedBand.ADDRESS, DeviceManager.INSTANCE.findRecentDevice().getMacAddress());
        // the recent band reconnects two seconds after the login
        waitFor(() -> DeviceManager.INSTANCE.getStatus(SimulatedBand.ADDRESS) == DeviceManager.Status.CONNECTED);
        waitFor(() -> !TrusangDataSyncer.INSTANCE.isSyncing());

        UserLogic.INSTANCE.logout();
        waitFor(() -> DeviceManager.INSTANCE.getAllDevices().isEmpty());
    }

    /**
     * The band holds two heart readings for today and one for yesterday, plus steps, sleep and a
     * temperature; the server holds today's forecast and current temperature. Connecting the band
     * syncs its days to the server, sets the band's clock and then writes the weather to it. A
     * second sync whose writes the band refuses leaves the last sync time unchanged.
     */
    @Test
    public void syncSendsTheBandsDaysToTheServerAndThenTheWeatherToTheBand() {
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH) + 1, d = today.get(Calendar.DAY_OF_MONTH);
        band.addHeartRate(y, m, d, 0, 30, 70, 118, 76, 98);
        band.addHeartRate(y, m, d, 0, 40, 75, 120, 78, 96);
        band.addHeartRate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH), 9, 0, 64, 0, 0, 97);
        band.addSteps(y, m, d, 0, 10, 800);
        band.addSleep(y, m, d, 0, 20, 2);
        band.addSleep(y, m, d, 0, 30, 3);
        band.addSleep(y, m, d, 0, 40, 3);
        band.addTemperature(y, m, d, 0, 0, 3652);
        String date = String.format("%04d-%02d-%02d", y, m, d);
        // The forecast's 3, 25 and 15 come back at places 2, 4 and 5 of the band's first weather
        // entry, and the current 20 at place 3.
        server.putForecast(date, 3, 25, 15);
        server.setCurrentTemp(20);
        HealthDevice device = new HealthDevice(SimulatedBand.NAME, SimulatedBand.ADDRESS, null, "");
        login(device);
        DeviceManager.INSTANCE.addDevice(device);

        TrusangSdkHelper.INSTANCE.connect(device, null, null);
        // The weather is written last, so a filled first entry with no sync running means the
        // whole sync has ended.
        waitFor(() -> band.getWeather()[0] != null && !TrusangDataSyncer.INSTANCE.isSyncing());

        // The sync has set the band's clock to the current year.
        assertEquals(y, band.getClock()[0]);
        assertEquals(List.of(1, 0, 3, 20, 25, 15), List.of(band.getWeather()[0][0], band.getWeather()[0][1],
                band.getWeather()[0][2], band.getWeather()[0][3], band.getWeather()[0][4], band.getWeather()[0][5]));
        List<String> cards = new ArrayList<>();
        // Worked from the band's data: today's heart rates 70 and 75 average 72.5, shown as 72,
        // and yesterday's 64 is left out. The reading 3652 comes back as 36.5, the 800 steps pass
        // unchanged, and blood pressure and glucose, never recorded, are null.
        for (HomeCardItem card : call(HealthDataApi.Companion.homeData(-1)).getDataList()) {
            cards.add(card.getKey() + "=" + card.getData());
        }
        // the day's average heart rate (truncated), oxygen, temperature, steps and hours asleep
        assertEquals(List.of("心率=72", "血氧=97", "体温=36.5", "血压=null", "血糖=null", "步数=800", "睡眠=0.5"), cards);
        assertTrue(TrusangDataSyncer.INSTANCE.getLastSyncTime() > 0);

        // a day that the band fails to send keeps the sync time there, so the next sync asks again
        long synced = TrusangDataSyncer.INSTANCE.getLastSyncTime();
        // Waits for the clock to pass the stored time, so a sync that did update it would store a
        // different value.
        waitFor(() -> System.currentTimeMillis() > synced);
        // From here the band refuses writes, so the sync's day transfer fails.
        band.setWriteStatus(BluetoothGatt.GATT_WRITE_NOT_PERMITTED);
        // The callback's result is ignored; the stored sync time is what gets checked.
        TrusangDataSyncer.INSTANCE.startSync(SimulatedBand.ADDRESS, ok -> Unit.INSTANCE);
        waitFor(() -> !TrusangDataSyncer.INSTANCE.isSyncing());
        assertEquals(synced, TrusangDataSyncer.INSTANCE.getLastSyncTime());
    }

    // ---- helpers ----

    /** Logs a new tourist in (its session cookie kept), binds the devices, then tells the app (the login broadcast). */
    private long login(HealthDevice... devices) {
        TouristInfo tourist = call(LoginApi.Companion.getCLIENT().touristLogin(""));
        for (HealthDevice device : devices) {
            call(HealthDataApi.Companion.bindUserEquipment(device));
        }
        User user = call(UserService.Companion.fetchUserInfo()).toUser();
        UserLogic.INSTANCE.loginWithToken(user, tourist.getTouristToken());
        // Lets the receivers of the login it announces run before the test goes on.
        idle();
        // The id is what the mine tab shows after the tourist prefix.
        return user.getUserId();
    }

    /**
     * Executes the request synchronously on the test thread and returns the reply's data. The
     * IOException is rethrown unchecked so that calls can sit inside waitFor's BooleanSupplier.
     * Retrofit gives a null body for an unsuccessful reply, which fails here with a
     * NullPointerException.
     */
    private static <T> T call(Call<BaseRsp<T>> call) {
        try {
            return call.execute().body().getData();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The tab's fragment is the one shown and its icon the only selected one. */
    private static void assertShown(HomeActivity home, int index) {
        // For index 2, only the setting fragment may be visible, its icon must be the mine
        // selected drawable, and the other two icons must be their unselected ones. A tab whose
        // fragment was never added counts as not visible.
        String[] tags = {"data", "device", "setting"};
        int[][] icons = {
                {DrawableResourceIds3.home_tab_data_selected, DrawableResourceIds3.home_tab_data_unselected},
                {DrawableResourceIds3.home_tab_device_selected, DrawableResourceIds3.home_tab_device_unselected},
                {DrawableResourceIds3.home_tab_mine_selected, DrawableResourceIds3.home_tab_mine_unselected}};
        ViewGroup bar = home.findViewById(ViewIds3.nav_bar);
        for (int i = 0; i < 3; i++) {
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertEquals(tags[i], i == index, fragment != null && fragment.isVisible());
            ImageView icon = bar.getChildAt(i).findViewById(ViewIds3.tab_icon);
            // The icon is compared by the resource id its drawable was created from.
            assertEquals(tags[i], icons[i][i == index ? 0 : 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Only attached children are searched, so a card scrolled off the screen is not found and
     * fails the test.
     */
    private static View card(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), ViewIds5.name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + name);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Starting 20 px in from the right edge at half height, ten moves of 30 px each, 10 ms apart,
     * carry the finger 300 px left; the up event lands there at 120 ms.
     */
    private static void swipeLeft(View row) {
        long down = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 20;
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            row.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * 30, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
        idle();
    }

    private static void idle() {
        // Moves the paused looper's clock 20 ms and runs whatever falls due, so tasks posted with
        // short delays run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier done) {
        // Gives up after 20 s of real time. Each round runs 20 ms of looper time and sleeps 5 ms,
        // letting work on other threads, such as HTTP calls, progress. Looper time moves only
        // here, so a task delayed 2 s needs about 100 rounds.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
