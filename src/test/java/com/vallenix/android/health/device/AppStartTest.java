/*
 * Starts the app the way a user would, with the application class Robolectric takes from the
 * manifest. It covers the launcher activity, its privacy agreement and the page that follows, and
 * links opened from outside through EntryActivity. A stub server is brought up once for the class.
 * Starting the app installs its own crash handlers, so the JVM's default handler is saved before
 * any test and put back after each one. nextPage finds the page a screen opened once a second of
 * posted work has run.
 */
package com.vallenix.android.health.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ralmedor.android.health.common.user.UserLogic;
import com.ralmedor.android.health.login.activity.LoginQuickActivity;
import com.vallenix.android.health.device.module.home.HomeActivity;
import com.vallenix.android.health.device.module.welcome.WelcomeActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.web.WebBrowseActivity;
import com.vallenix.stubserver.SharedStubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;
import unnamed.LogHolder;
import unnamed.PrivacyDialog;
import unnamed.PrivacyPolicy;
import unnamed.ViewIds;

/** The app as its user starts it: the manifest's Application, the launcher page and links from outside. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The JVM's crash handler before the app's start chains its own (Tinker, crash reporter) onto it. */
    private static Thread.UncaughtExceptionHandler jvmHandler;

    @BeforeClass
    public static void server() {
        // Called for its side effect; the returned server is not kept.
        SharedStubServer.get();
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    private static Intent nextPage(Activity from) {
        // Advances the main looper a full second so that navigation posted with a delay has
        // happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(from).getNextStartedActivity();
        // A page started from the application context rather than the activity is recorded on the
        // application, so that record is checked second.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksPrivacyAgreeingReachesLoginAndASecondStartGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(UniTinkerApplication.class, app.getClass());
        // Saving no user makes the test start logged out.
        UserLogic.INSTANCE.saveUser(null);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // The first start opens no page; it only shows the privacy dialog.
        assertNull(nextPage(welcome));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        privacy.findViewById(ViewIds.btn_privacy_positive).performClick();
        assertTrue(PrivacyPolicy.isAccepted());
        assertEquals(LoginQuickActivity.class.getName(), nextPage(welcome).getComponent().getClassName());

        // Clears the dialog record so that the null check below is about the second start only.
        ShadowDialog.reset();
        Activity again = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertEquals(LoginQuickActivity.class.getName(), nextPage(again).getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linkOpensItsPageReportsAPushClickAndABadOneOpensHome() {
        // Marked accepted directly rather than through the dialog.
        PrivacyPolicy.setAccepted(true);
        // A logger from its own LoggerContext, with a capturing appender, takes the place of the
        // app's remote logger for the entry's start only.
        Logger remote = new LoggerContext().getLogger("remote");
        List<ILoggingEvent> reported = new ArrayList<>();
        AppenderBase<ILoggingEvent> appender = new AppenderBase<ILoggingEvent>() {
            @Override
            protected void append(ILoggingEvent event) {
                reported.add(event);
            }
        };
        // Logback's AppenderBase drops events until the appender is started.
        appender.start();
        remote.addAppender(appender);
        org.slf4j.Logger appRemote = LogHolder.remoteLogger;
        LogHolder.remoteLogger = remote;
        Activity entry = entry("https://health.example/browser?url=https%3A%2F%2Fhealth.example%2Fh5%2Fnews"
                + "&click_channel=push&push_id=p7");
        assertEquals("push clicked", reported.get(0).getMessage());
        assertEquals("p7", ((ExternalMarker) ExternalMarker.markerOf(reported.get(0))).getParams().get("push_id"));
        LogHolder.remoteLogger = appRemote;
        Intent page = nextPage(entry);
        assertEquals(WebBrowseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://health.example/h5/news", page.getStringExtra("url"));
        // Opening a page leaves the entry running, while a link to another host opens the home and
        // finishes the entry.
        assertFalse(entry.isFinishing());

        Activity bad = entry("https://health.example/browser?url=https%3A%2F%2Fother.example%2Fx");
        assertEquals(HomeActivity.class.getName(), nextPage(bad).getComponent().getClassName());
        assertTrue(bad.isFinishing());
    }

    private static Activity entry(String url) {
        // An explicit VIEW intent with the link as its data.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), EntryActivity.class);
        return Robolectric.buildActivity(EntryActivity.class, intent).setup().get();
    }
}
