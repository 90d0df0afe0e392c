/*
 * Exercises the JavaScript interfaces a new FbWebView registers. Each bridge is fetched by its
 * name through the Robolectric WebView shadow and its methods are called directly, as page script
 * would call them. setUp installs an AppRuntime with an empty logout, a UniAppConfig and a live
 * activity before the view is built, and tearDown clears both singletons. Effects are read back
 * from shadows: started activities, the clipboard, the download manager's queue, local broadcasts,
 * and a fake calendar provider whose static lists record the rows written to it.
 */
package com.vallenix.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.UniAppConfig;
import com.vallenix.android.webview.CalendarJsInterface;
import com.vallenix.android.webview.FbWebView;
import com.vallenix.android.webview.HybridCommonJsMethods;
import com.vallenix.android.webview.HybridFileJsMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

/** The JavaScript bridges every FbWebView carries, called as a page calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebBridgesTest {
    private Application app;
    private Activity activity;
    /**
     * Built on the activity in setUp, so a bridge that starts a screen or finishes one does so
     * through that activity.
     */
    private FbWebView webView;

    /** The calendar provider of a device with one calendar; keeps what is inserted. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Static so the test can read the rows received by the provider instance that Robolectric
         * creates, and not one it builds itself; only one test here inserts.
         */
        static final List<ContentValues> events = new ArrayList<>();
        static final List<ContentValues> reminders = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one calendar row with id 3, whatever its selection, so the
            // bridge finds that calendar and the event is expected to carry CALENDAR_ID 3.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{3L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Chooses a list by path, so reminder inserts go to reminders and all others to
            // events; the returned id is the list size after adding, so the first event gets id 1.
            List<ContentValues> rows = uri.getPath().contains("reminders") ? reminders : events;
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The runtime singleton is replaced before the view is built and is given the test
        // application.
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
            }
        };
        AppRuntime.instance.application = app;
        FbAppConfig.instance = new UniAppConfig();
        // setup() drives the activity through create, start and resume, so it is live when a
        // bridge starts an activity from it or finishes it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new FbWebView(activity);
    }

    @After
    public void tearDown() {
        // Clearing the singletons keeps one test's runtime and config from carrying over into the
        // next.
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    private Object bridge(String name) {
        // Returns whatever the view registered under this JavaScript name; the casts in the tests
        // also check which class each name maps to.
        return shadowOf(webView).getJavascriptInterface(name);
    }

    @Test
    public void hybridCommonOpensBrowserCopiesGoesBackAndAsksForRefresh() {
        List<String> heard = new ArrayList<>();
        // Listens only for the back-refresh action, so other local broadcasts the bridge may send
        // are not recorded.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("broadcast.hybrid.common.back.refresh"));
        HybridCommonJsMethods common = (HybridCommonJsMethods) bridge("hybridCommon");

        // The bridge is expected to start an ACTION_VIEW intent for the URL from the activity,
        // which is read back from the shadow's queue of started activities.
        common.openSystemBrowser("https://example.org/help");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/help", opened.getDataString());

        common.addToClipboard("code 123");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // backRefresh must send exactly one local broadcast and back must finish the activity;
        // idling the main looper delivers the broadcast before the check.
        common.backRefresh();
        common.back();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("broadcast.hybrid.common.back.refresh"), heard);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hybridFileDownloadIsQueuedWithDownloadManager() {
        ((HybridFileJsMethods) bridge("hybridFile")).download("http://127.0.0.1:9/files/report.pdf",
                "attachment; filename=\"report.pdf\"");

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Only the queued request is checked: the shadow download manager records requests and
        // never fetches them, so exactly one must be queued, carrying the URL unchanged.
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://127.0.0.1:9/files/report.pdf",
                shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void hyCalendarAddEventWritesEventAndReminder() {
        // Registers the fake provider under the calendar authority, so the bridge's content
        // resolver calls land in it.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        // Read and write calendar permissions are granted before the bridge is called.
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");

        ((CalendarJsInterface) bridge("hyCalendar")).addEvent("Check-up", "Bring the band",
                1_700_000_000_000L, 1_700_003_600_000L, 15);
        // Drains any work the bridge posted to the main looper before the provider's lists are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // One event row is expected, with the given title, calendar id 3 from the fake query and
        // the end time unchanged; the reminder row carries the 15 minutes passed as the last
        // argument.
        assertEquals(1, CalendarProvider.events.size());
        ContentValues event = CalendarProvider.events.get(0);
        assertEquals("Check-up", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals(1_700_003_600_000L, (long) event.getAsLong(CalendarContract.Events.DTEND));
        assertEquals(15, (int) CalendarProvider.reminders.get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
    }
}
