/*
 * Exercises the add-device flow under Robolectric: the Bluetooth page finding, connecting and
 * binding a simulated band, the Bluetooth-off path, the blood-glucose bind links sent through
 * Router, the QR page decoding picked images and a synthetic camera frame, and the connect route
 * opening AddDeviceActivity. Before each test, setUp resets the process-wide statics (AppRuntime,
 * FbAppConfig, cookies, saved user, BLE state, DeviceManager) and installs a fresh SimulatedBand.
 * After each test, tearDown waits for any sync to end before unbinding and nulling them. Tests
 * needing a user call login, which fetches a tourist token and user info from the shared server.
 * Async work is driven by idle and waitFor, which step the paused main looper while real time
 * passes for background threads.
 */
package com.vallenix.android.health.device.connect;

import com.vallenix.android.ToastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Typeface;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import android.net.Uri;
import android.view.View;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectionManager;
import com.ralmedor.android.health.common.user.User;
import com.ralmedor.android.health.common.user.UserLogic;
import com.ralmedor.android.health.common.user.UserService;
import com.ralmedor.android.health.common.user.info.TouristInfo;
import com.ralmedor.android.health.login.LoginApi;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.HealthDataApi;
import com.vallenix.android.health.device.HealthDevice;
import com.vallenix.android.health.device.UniAppConfig;
import com.vallenix.android.health.device.sdk.DeviceManager;
import com.vallenix.android.health.device.sdk.TrusangDataSyncer;
import com.vallenix.android.health.device.sdk.TrusangSdkHelper;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.network.cookie.PersistentCookieStore;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.stubserver.SharedStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import simband.SimulatedBand;
import unnamed.BarcodeDecoder;
import unnamed.BleCharacteristicManager;
import unnamed.PreferenceStore;
import unnamed.RouteCallback;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.RouterInterceptor;
import unnamed.ScanAnalyzer;
import unnamed.ViewIds5;

/** Adding a device: the Bluetooth page scans for the simulated band, connects and binds it on the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddDeviceTest {

    /**
     * Empty BaseActivity that hosts pages attached into a FrameLayout; the router test also
     * registers it as the /browser activity so routes have a class to start.
     */
    public static class Host extends BaseActivity {
    }

    private Application app;
    /**
     * Fresh from SimulatedBand.install in each setUp; the first test checks its connection flag.
     */
    private SimulatedBand band;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Called before any Retrofit call so the shared server instance exists for login and the
        // server-side assertions.
        SharedStubServer.get();
        // An anonymous subclass with an empty logout means a logout triggered during a test does
        // nothing.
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
        // Cookies and the saved user are cleared so every test starts logged out; login sets a
        // user again where a test needs one.
        PersistentCookieStore.getInstance().clear();
        UserLogic.INSTANCE.saveUser(null);
        // BLE state is reset before the band is installed and the characteristic manager gets its
        // context, so each test starts from no connection.
        BleConnectionManager.state = 0;
        BleConnectionManager.getInstance().reset();
        band = SimulatedBand.install();
        BleCharacteristicManager.getInstance().manager.context = app;
        TrusangSdkHelper.INSTANCE.init(null);
        // Devices from an earlier test are cleared from DeviceManager.
        DeviceManager.INSTANCE.clearDevices();
    }

    @After
    public void tearDown() {
        // Waits up to 20 s for any sync begun by a connect to end before the watch is unbound and
        // the statics are nulled.
        waitFor(() -> !TrusangDataSyncer.INSTANCE.isSyncing());
        BleCharacteristicManager.getInstance().unbindWatch(app);
        idle();
        // Nulling the statics keeps one test's runtime and config from reaching the next.
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    @Test
    public void bluetoothPageListsTheBandAndATapConnectsAndBindsIt() {
        // Scan and connect permissions are granted before the page attaches, so no permission
        // request comes before the scan.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        login();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<HealthDevice> connected = new ArrayList<>();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        // Collects each device the page reports as connected; the callback returns Unit because it
        // is a Kotlin function type.
        new ScanBluetoothPage(host, device -> {
            connected.add(device);
            return kotlin.Unit.INSTANCE;
        }).attach(container);
        RecyclerView list = container.findViewById(ViewIds5.scan_device_list);

        // Exactly one row is expected, the simulated band, whose name is checked next.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(SimulatedBand.NAME, ((TextView) list.getChildAt(0).findViewById(ViewIds5.device_name)).getText().toString());

        list.getChildAt(0).findViewById(ViewIds5.device_connect_btn).performClick();
        // Both the page callback and the band's own flag must show the connection before the
        // server binding is checked.
        waitFor(() -> connected.size() == 1 && band.isConnected());
        assertEquals(SimulatedBand.ADDRESS, connected.get(0).getMacAddress());
        // The equipment list is polled rather than read once, since the bind reaches the server
        // after the connect callback.
        waitFor(() -> call(HealthDataApi.Companion.getUserEquipments()).size() == 1);
        assertEquals(SimulatedBand.ADDRESS, call(HealthDataApi.Companion.getUserEquipments()).get(0).getMacAddress());
    }

    @Test
    public void bluetoothOffSaysSoAndDoesNotScan() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Robolectric's default adapter is switched off, so the page has to ask for Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        new ScanBluetoothPage(host, null).attach(container);
        idle();

        // the page asked to switch Bluetooth on; the user says no
        Intent ask = shadowOf(host).getNextStartedActivityForResult().intent;
        // The page must have started ACTION_REQUEST_ENABLE for a result; answering RESULT_CANCELED
        // plays a user who refuses.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(host).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();

        // After the refusal the status label shows this text, and a further idle still leaves the
        // list empty, so no scan produced rows.
        assertEquals("申请权限", ((TextView) container.findViewById(ViewIds5.scan_status)).getText().toString());
        idle();
        assertEquals(0, ((RecyclerView) container.findViewById(ViewIds5.scan_device_list)).getAdapter().getItemCount());
    }

    @Test
    public void bloodGlucoseBindOpensTheSinoAuthPageAndTheTutorialItsPage() {
        login();
        List<String> opened = new ArrayList<>();
        // Nulling the instance makes getInstance build a new router, so init and the added
        // /browser route apply to this test only.
        Router.instance = null;
        Router.getInstance().init(app);
        Router.getInstance().routeMetas.add(new RouteMeta("/browser", Integer.MAX_VALUE, Host.class, RouteMeta.Type.ACTIVITY));
        // Records each page URI and returns the request unchanged, so opened lists the routes in
        // the order they were taken.
        Router.getInstance().setRouteInterceptor(new RouterInterceptor() {
            @Override
            public RouteRequest beforeRoute(android.content.Context context, RouteRequest request, RouteCallback callback) {
                opened.add(request.getPageUri());
                return request;
            }
        });
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        new ScanBluetoothPage(host, null).attach(container);

        container.findViewById(ViewIds5.bind_blood_glucose).performClick();
        waitFor(() -> opened.size() == 1);
        // The first route must be a /browser link whose URL contains sino; the URI itself is the
        // failure message.
        assertTrue(opened.get(0), opened.get(0).startsWith("/browser?url=") && opened.get(0).contains("sino"));
        container.findViewById(ViewIds5.bind_blood_tutorials).performClick();
        idle();
        // Percent-encoded colons and slashes are undone so the tutorial URL compares as plain
        // text.
        assertEquals("/browser?url=https://health.example/guide/bindingtutorial", opened.get(1).replace("%3A", ":").replace("%2F", "/"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start command's mode: the gallery decode goes through native graphics
    public void qrPageBindsAPickedDeviceCodeAndRefusesAnyOther() throws Exception {
        // Camera and image-reading permissions are granted so the gallery button can go straight
        // to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        login();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<HealthDevice> bound = new ArrayList<>();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        new ScanQrPage(host, device -> {
            bound.add(device);
            return kotlin.Unit.INSTANCE;
        }).attach(container);
        idle();

        // A code holding plain text must be refused with this toast; the comma-separated code
        // after it binds a device whose MAC is its second field, on the callback and on the
        // server.
        pickImage(host, container, qrFile("hello"));
        assertEquals("无效的二维码", toast());
        pickImage(host, container, qrFile("Q19,AA:BB:CC:DD:EE:01,860000000000001"));
        waitFor(() -> bound.size() == 1);
        assertEquals("AA:BB:CC:DD:EE:01", bound.get(0).getMacAddress());
        assertEquals("AA:BB:CC:DD:EE:01", call(HealthDataApi.Companion.getUserEquipments()).get(0).getMacAddress());
    }

    @Test
    public void cameraFrameIsCutToTheFocusAreaAndDecoded() throws Exception {
        // a 480x640 NV21 frame with the code at (140,220)-(340,420), under a half-size preview
        BitMatrix matrix = new QRCodeWriter().encode("Q19,AA:BB:CC:DD:EE:02,1", BarcodeFormat.QR_CODE, 200, 200);
        // NV21 size: a 480*640 = 307200-byte Y plane plus half that again for interleaved chroma,
        // 460800 bytes; the fill of 128 leaves chroma neutral.
        byte[] frame = new byte[480 * 640 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 640; y++) {
            for (int x = 0; x < 480; x++) {
                // Only the Y plane is written: inside the 200x200 window at (140,220) a set module
                // is 0 (dark), everything else is 255.
                boolean dark = x >= 140 && x < 340 && y >= 220 && y < 420 && matrix.get(x - 140, y - 220);
                frame[y * 480 + x] = (byte) (dark ? 0 : 255);
            }
        }
        // The preview is 240x320, half the frame on each axis, so the focus view at
        // (60,100)-(180,220) scales by 2 to (120,200)-(360,440) in frame pixels, enclosing the
        // code at (140,220)-(340,420).
        android.view.View preview = new android.view.View(app);
        preview.layout(0, 0, 240, 320);
        android.view.View focus = new android.view.View(app);
        focus.layout(60, 100, 180, 220);

        List<ScanAnalyzer.ScanResult> results = new BarcodeDecoder().decodeYuv(frame, 480, 640, preview, focus);
        assertEquals("Q19,AA:BB:CC:DD:EE:02,1", results.get(0).getText());
        // The decoded bounds must lie inside that doubled focus rectangle, so they are reported in
        // frame coordinates.
        assertTrue(results.get(0).getBounds().toString(), new android.graphics.Rect(120, 200, 360, 440).contains(results.get(0).getBounds()));
    }

    @Test
    public void connectRouteOpensTheAddDevicePageWithBluetoothAndQrTabs() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
        // A fresh router resolves /health/device/connect; Robolectric only records the started
        // intent, so the test builds AddDeviceActivity from it.
        Router.instance = null;
        Router.getInstance().init(app);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertTrue(Router.getInstance().openUri(host, "/health/device/connect"));
        Intent started = shadowOf(host).getNextStartedActivity();
        AddDeviceActivity page = Robolectric.buildActivity(AddDeviceActivity.class, started).setup().get();
        idle();

        TabLayout tabs = page.findViewById(ViewIds5.tab_layout);
        // Two tabs with custom text views; selecting the second moves the pager to item 1 and
        // makes that tab's text bold.
        assertEquals(2, tabs.getTabCount());
        assertEquals("蓝牙搜索", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("扫描二维码", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        ViewPager2 pager = page.findViewById(ViewIds5.view_pager);
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Typeface.BOLD, ((TextView) tabs.getTabAt(1).getCustomView()).getTypeface().getStyle());
    }

    /**
     * Tourist login: the token from touristLogin and the user from fetchUserInfo, both run
     * synchronously, are handed to loginWithToken, and an idle lets posted login work run.
     */
    private void login() {
        TouristInfo tourist = call(LoginApi.Companion.getCLIENT().touristLogin(""));
        User user = call(UserService.Companion.fetchUserInfo()).toUser();
        UserLogic.INSTANCE.loginWithToken(user, tourist.getTouristToken());
        idle();
    }

    /** Taps the gallery button and hands back the picked file, as the system picker does. */
    private static void pickImage(Host host, FrameLayout container, File file) {
        container.findViewById(ViewIds5.picture_select).performClick();
        idle();
        // The click must start ACTION_PICK for a result; RESULT_OK with a file URI answers as the
        // system picker would.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /**
     * Renders text as a 300x300 QR code, black modules on white, with java.awt, and writes a PNG
     * to the app cache named by the text's hashCode, so the same text reuses one file.
     */
    private File qrFile(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = new File(app.getCacheDir(), text.hashCode() + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Idles first so a toast posted by the last action is shown before ToastText is read.
     */
    private static String toast() {
        idle();
        return ToastText.latest();
    }


    /**
     * Runs the call on the calling thread and returns BaseRsp's data; an IOException is rethrown
     * unchecked so lambdas such as waitFor conditions can call it.
     */
    private static <T> T call(Call<BaseRsp<T>> call) {
        try {
            return call.execute().body().getData();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Advances the paused main looper by 20 ms of virtual time, running whatever falls due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Checks done, and while false idles the looper and sleeps 5 ms of real time so background
     * threads can progress; fails after 20 s of wall-clock time.
     */
    private static void waitFor(BooleanSupplier done) {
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
