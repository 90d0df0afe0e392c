/*
 * Opens the /scan route through a fresh Router from a plain activity and feeds the scan page
 * decoded text directly. With returnScanResult=true the text goes back to the caller as the page's
 * result. Without it, a link opens WebBrowseActivity and the scan page finishes. Setup installs
 * the AppRuntime and FbAppConfig statics and grants the camera permission; tearDown clears the
 * statics.
 */
package com.vallenix.android.module.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.UniAppConfig;
import com.vallenix.android.module.scan.scan.QRCodeScanActivity;
import com.vallenix.android.web.WebBrowseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.Router;

/** The /scan page: a scanned code goes back to the caller that asked for it, or opens the page it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanPageTest {
    private Application app;
    private Activity from;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
            }
        };
        AppRuntime.instance.application = app;
        FbAppConfig.instance = new UniAppConfig();
        // The camera is granted up front so the scan page does not stop to request it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Nulling the static makes getInstance build a router initialized with this test's
        // application.
        Router.instance = null;
        Router.getInstance().init(app);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    @Test
    public void scannedCodeIsReturnedWhenAskedForElseItsLinkOpens() {
        QRCodeScanActivity asked = open("/scan?returnScanResult=true");
        // Calling onScanResult directly stands in for a decoded camera frame.
        asked.onScanResult("Q19,AA:BB:CC:DD:EE:03,1");
        assertEquals(Activity.RESULT_OK, shadowOf(asked).getResultCode());
        // The scanned text comes back unchanged under the "scan.result" extra.
        assertEquals("Q19,AA:BB:CC:DD:EE:03,1", shadowOf(asked).getResultIntent().getStringExtra("scan.result"));

        QRCodeScanActivity plain = open("/scan");
        // The same entry point, without the returnScanResult flag, treats the text as a link to
        // open.
        plain.onScanResult("https://health.example/h5/guide");
        Intent opened = shadowOf(plain).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(plain.isFinishing());
    }

    /**
     * The router must accept the route, and the started intent is used to build and set up the
     * scan page. Idling afterwards runs anything the page posted while starting.
     */
    private QRCodeScanActivity open(String uri) {
        assertTrue(Router.getInstance().openUri(from, uri));
        Intent started = shadowOf(from).getNextStartedActivity();
        QRCodeScanActivity page = Robolectric.buildActivity(QRCodeScanActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}
