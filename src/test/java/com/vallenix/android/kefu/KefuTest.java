/*
 * Drives the customer-service route end to end against the shared stub server. The test accepts
 * privacy, initializes preferences and network config, clears cookies, logs in as a tourist
 * through real Retrofit calls, then opens /kefu/chat from a bare BaseActivity host. The first
 * visit shows a confirm dialog. Confirming it starts KefuWebActivity, which registers one
 * conversation on the stub and loads a signed URL. The test checks that URL's host, port, path and
 * query, and fetches it to see that the stub serves it. A second visit skips the dialog. The JVM's
 * default uncaught-exception handler is captured once and restored after each test, so any handler
 * installed during app setup does not outlive the test.
 */
package com.vallenix.android.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.ralmedor.android.health.common.user.User;
import com.ralmedor.android.health.common.user.UserLogic;
import com.ralmedor.android.health.common.user.UserService;
import com.ralmedor.android.health.login.LoginApi;
import com.ralmedor.android.health.common.user.info.TouristInfo;
import com.vallenix.android.app.ui.dialog.ConfirmDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.kefu.udesk.home.KefuWebActivity;
import com.vallenix.android.network.cookie.PersistentCookieStore;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.stubserver.SharedStubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import com.vallenix.android.health.device.config.network.NetworkConfig;
import unnamed.PreferenceStore;
import unnamed.PrivacyPolicy;
import unnamed.Router;
import unnamed.ViewIds6;

/** Customer service from a page of the started app: /kefu/chat asks once, then opens the signed chat page. */
@RunWith(RobolectricTestRunner.class)
public class KefuTest {

    /**
     * Empty BaseActivity subclass, giving the router a real app activity to start pages from and
     * to record started intents on.
     */
    public static class Host extends BaseActivity {
    }

    private static Thread.UncaughtExceptionHandler jvmHandler;

    @BeforeClass
    public static void server() {
        // Obtains the shared stub server once before any test; only the side effect of the call
        // matters here.
        SharedStubServer.get();
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void chatAsksOnceThenOpensTheSignedPageForTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPolicy.setAccepted(true);
        PreferenceStore.init(app);
        NetworkConfig.INSTANCE.init(app);
        // Cookies are cleared so the tourist login below starts a fresh session rather than
        // reusing one left by another test.
        PersistentCookieStore.getInstance().clear();
        // Login runs in order: tourist login for a token, user info for the user, then both are
        // stored as the logged-in user. The chat URL later carries this user's id.
        TouristInfo tourist = call(LoginApi.Companion.getCLIENT().touristLogin(""));
        User user = call(UserService.Companion.fetchUserInfo()).toUser();
        UserLogic.INSTANCE.loginWithToken(user, tourist.getTouristToken());

        ActivityController<Host> hostController = Robolectric.buildActivity(Host.class).setup();
        Host host = hostController.get();
        assertTrue(Router.getInstance().openUri(host, "/kefu/chat?groupId=3"));
        // The route posts its work to the main looper; idling runs it so the confirm dialog exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.binding.positiveButton.performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(KefuWebActivity.class.getName(), chat.getComponent().getClassName());

        ActivityController<KefuWebActivity> pageController = Robolectric.buildActivity(KefuWebActivity.class, chat).setup();
        KefuWebActivity page = pageController.get();
        // The page's request to open a conversation runs off the test thread, so the test polls
        // until the stub has counted exactly one for this user.
        waitFor(() -> SharedStubServer.get().state().kefuConversations(user.getUserId()) == 1);
        // The page adds its WebView as the first child of this container rather than declaring it
        // in the layout.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(ViewIds6.kefu_web_view_container)).getChildAt(0);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        Uri server = Uri.parse(SharedStubServer.get().baseUrl());
        assertEquals(server.getHost(), url.getHost());
        assertEquals(server.getPort(), url.getPort());
        assertEquals("/h5/kefu/", url.getPath());
        // A real HTTP request to the loaded URL shows the stub actually serves the page the
        // WebView was pointed at.
        HttpURLConnection served = (HttpURLConnection) new URL(url.toString()).openConnection();
        assertEquals(200, served.getResponseCode());
        served.disconnect();
        assertEquals("3", url.getQueryParameter("group_id"));
        assertEquals("true", url.getQueryParameter("transfer"));
        assertEquals(String.valueOf(user.getUserId()), url.getQueryParameter("web_token"));
        // Only the signature's length is checked, not its value.
        assertEquals(40, url.getQueryParameter("signature").length());

        // confirmed once: the next visit opens the page at once
        ShadowDialog.reset();
        Router.getInstance().openUri(host, "/kefu/chat");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(KefuWebActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        pageController.destroy();
        hostController.destroy();
        // Clears the saved user so later tests do not start logged in.
        UserLogic.INSTANCE.saveUser(null);
    }

    /**
     * Runs the Retrofit call synchronously on the test thread and unwraps the BaseRsp payload. A
     * null body would throw here.
     */
    private static <T> T call(Call<BaseRsp<T>> call) throws Exception {
        return call.execute().body().getData();
    }

    /**
     * Polls every 20 ms for up to 10 s. Each round sleeps in real time for background threads and
     * also advances the main looper's clock by 20 ms, so posted and delayed main-thread work runs
     * too. If the deadline passes, the test fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
