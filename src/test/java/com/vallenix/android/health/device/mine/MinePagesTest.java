/*
 * Drives the mine and settings pages under Robolectric against the shared stub server, checking
 * the intents each click starts and the state left in UserLogic, PrivacyPolicy, PreferenceStore
 * and the server. setUp installs an AppRuntime whose logout goes to UserLogic and a fixed
 * FbAppConfig, then initializes the utilities and a fresh router; tearDown clears the two
 * singletons. A test either builds a page directly or reaches it through open, which goes via the
 * router and starts the intent it produced. Asynchronous results are awaited with waitFor, which
 * alternates sleeping with draining the main looper.
 */
package com.vallenix.android.health.device.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.ralmedor.android.health.common.user.UserLogic;
import com.ralmedor.android.health.login.activity.LoginQuickActivity;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.network.cookie.PersistentCookieStore;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.setting.base.permission.PermissionManageActivity;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;
import com.vallenix.android.setting.base.welcome.WelcomeAudioGroup;
import com.vallenix.android.setting.base.welcome.WelcomeAudioManager;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;
import com.vallenix.android.web.WebBrowseActivity;
import com.vallenix.stubserver.SharedStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import unnamed.AppUrls;
import unnamed.PreferenceStore;
import unnamed.PrivacyPolicy;
import unnamed.Router;
import unnamed.ViewIds11;
import unnamed.ViewIds4;

/**
 * The mine pages against the stub server: about, privacy settings with logout, revoke privacy, and
 * the settings pages they reach (permission list, recommendation switches, welcome audio).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinePagesTest {
    /**
     * Set in setUp; tests use it for the package name, for granting permissions and for reading
     * activities started from the application context.
     */
    private Application app;

    @Before
    public void setUp() {
        // The returned server is not kept here; tests that need its state call get again.
        SharedStubServer.get();
        app = RuntimeEnvironment.getApplication();
        // logout is forwarded to UserLogic, whose user and login info the logout tests poll until
        // both are null.
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
                UserLogic.INSTANCE.logout();
            }
        };
        AppRuntime.instance.application = app;
        // Fixed configuration: the app name is the version the about test expects after a V
        // prefix, and the base URL points at the loopback host.
        FbAppConfig.instance = new FbAppConfig() {
            @Override
            public String getAppName() {
                return "2.0";
            }

            @Override
            public String getChannel() {
                return "test";
            }

            @Override
            public ServerType getServerType() {
                return null;
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }

            @Override
            public String getBaseUrl() {
                return "http://127.0.0.1/";
            }

            @Override
            public Class getHomeActivityClass() {
                return null;
            }

            @Override
            public java.util.List<Class<?>> getIgnoredActivityClasses() {
                return java.util.Collections.emptyList();
            }

            @Override
            public String getProductName() {
                return "health";
            }
        };
        Utils.init(app);
        JsonMapper.init(app);
        PreferenceStore.init(app);
        // Cleared so no cookie from an earlier test carries a session into this one.
        PersistentCookieStore.getInstance().clear();
        Router.instance = null;
        Router.getInstance().init(app);
    }

    /**
     * Router is not reset here because setUp replaces it before every test.
     */
    @After
    public void tearDown() {
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    /**
     * Runs at most 400 rounds of a 25 ms sleep followed by draining the main looper, so about 10
     * seconds plus idle time. The condition is checked before each round and once more at the end;
     * for example, a condition that turns true during the third idle stops the loop at the next
     * check. One still false after the last round fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the route from a plain activity and starts the screen it asked for. */
    private <T extends Activity> T open(String uri, Class<T> screen) {
        // A bare activity serves only as the context the router starts from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().openUri(from, uri));
        // Robolectric records the started intent instead of launching it; its component is
        // checked, and then the screen is built with that same intent so its extras reach the
        // page.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Takes the next recorded start from the page and expects the in-app browser with the given
     * URL in its url extra.
     */
    private static void assertBrowser(Activity page, String url) {
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getExtras().get("url"));
    }

    @Test
    public void aboutShowsVersionRatesAndOpensQualification() {
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView tip = page.findViewById(ViewIds4.about_version).findViewById(ViewIds4.tip);
        assertEquals("V2.0 已是最新版本", tip.getText().toString());
        // Only the action and the trailing package name of the rating intent are checked, not the
        // scheme or host in front.
        page.findViewById(ViewIds4.about_rate).performClick();
        Intent market = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().endsWith(app.getPackageName()));
        page.findViewById(ViewIds4.about_qualification).performClick();
        assertBrowser(page, AppUrls.INSTANCE.qualificationUrl());
    }

    @Test
    public void privacyItemsOpenTheirPagesAndLogoutLandsOnLogin() throws InterruptedException {
        // Each click is checked straight after it, because getNextStartedActivity hands out
        // started intents one at a time in order.
        SettingPrivacyActivity page = Robolectric.buildActivity(SettingPrivacyActivity.class).setup().get();
        page.findViewById(ViewIds4.privacy_agreement).performClick();
        assertBrowser(page, AppUrls.INSTANCE.privacyAgreementUrl());
        page.findViewById(ViewIds4.third_party_list).performClick();
        assertBrowser(page, AppUrls.INSTANCE.thirdPartyListUrl());
        page.findViewById(ViewIds4.personal_protection).performClick();
        assertEquals(PermissionManageActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(ViewIds4.reject_privacy).performClick();
        assertEquals(RevokePrivacyActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The login page starts at once, but user and login info may be cleared later, so they are
        // awaited instead of asserted.
        page.findViewById(ViewIds4.logout).performClick();
        assertEquals(LoginQuickActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> UserLogic.INSTANCE.getUser() == null && UserLogic.INSTANCE.getLoginInfo() == null);
    }

    @Test
    public void revokeClearsConsentAndRestartsTheApp() throws InterruptedException {
        // Consent is set first so that the wait below shows the revocation cleared it.
        PrivacyPolicy.setAccepted(true);
        RevokePrivacyActivity page = Robolectric.buildActivity(RevokePrivacyActivity.class).setup().get();
        // The page's web view is expected as the first child of its container.
        android.webkit.WebView webView = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(ViewIds4.web_view_container)).getChildAt(0);
        JsAccount account = (JsAccount) shadowOf(webView).getJavascriptInterface("hybridAccount");
        // Calls the bridge object directly in place of running page JavaScript.
        account.revokePrivacy();
        waitFor(() -> !PrivacyPolicy.isAccepted());
        // The restart is started from the application, not from the page, so it is read from the
        // application's shadow.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals("com.vallenix.android.health.device.module.welcome.WelcomeActivity", restart.getComponent().getClassName());
        assertFalse(PrivacyPolicy.isAccepted());
    }

    @Test
    public void permissionListShowsGrantStateAndOpensAppSettings() {
        // Granting one permission while leaving the rest ungranted is what makes both status texts
        // appear in the list.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        PermissionManageActivity page = open("/setting/permission", PermissionManageActivity.class);
        RecyclerView list = page.findViewById(ViewIds11.permission_list);
        // A RecyclerView lays out no rows until it has been measured and given a size, so without
        // this the child count would be zero.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.append(((TextView) row.findViewById(ViewIds11.permission_desc)).getText())
                    .append('=').append(((TextView) row.findViewById(ViewIds11.grant_status)).getText()).append(';');
        }
        // The joined row texts serve as the failure message, so a failing run shows every row.
        assertTrue(shown.toString(), shown.indexOf("=已允许") >= 0 && shown.indexOf("=未允许") >= 0);
        // Clicking a row is expected to open this app's details page in system settings.
        list.getChildAt(0).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void destroyAccountOpensWithAccountAndLogsOut() throws InterruptedException {
        // The phone number and account type saved here are what the page must append as query
        // parameters to the destroy URL.
        UserLogic.INSTANCE.saveUser(new com.ralmedor.android.health.common.user.User(7L, "n", ""));
        UserLogic.INSTANCE.saveLoginInfo(new com.ralmedor.android.health.common.user.info.LoginInfo(7L, "13800000000", 1));
        DestroyAccountActivity page = Robolectric.buildActivity(DestroyAccountActivity.class).setup().get();
        android.webkit.WebView webView = page.webView;
        assertEquals(AppUrls.INSTANCE.destroyAccountUrl() + "?account=13800000000&accountType=1",
                shadowOf(webView).getLastLoadedUrl());
        ((DestroyAccountActivity.AccountJsBridge) shadowOf(webView).getJavascriptInterface("hybridAccount")).destroyAccount();
        waitFor(() -> UserLogic.INSTANCE.getUser() == null && UserLogic.INSTANCE.getLoginInfo() == null);
    }

    @Test
    public void recommendSwitchShowsTheServerStateAndStoresTurningOn() throws InterruptedException {
        // The map holds the live server state for key 0, so writes here change what the page loads
        // and later reads show what the page sent.
        java.util.Map<String, Object> server = SharedStubServer.get().state().recommendConfig(0);
        server.put("allowDiscountRecommend", false);
        RecommendSwitchActivity page = open("/settings/recommend/switch", RecommendSwitchActivity.class);
        android.view.ViewGroup rows = page.findViewById(ViewIds11.switch_container);
        // Row 0 holds the discount switch and row 1 the lecture switch.
        SwitchView discount = rows.getChildAt(0).findViewById(ViewIds11.switch_view);
        SwitchView lecture = rows.getChildAt(1).findViewById(ViewIds11.switch_view);
        // The lecture switch showing checked is taken as the sign that the server state has
        // reached the page before discount is checked.
        waitFor(lecture::isChecked);
        assertFalse(discount.isChecked());
        discount.performClick();
        // Turning the switch on must reach both the server map and the locally stored JSON under
        // setting.recommend0.
        waitFor(() -> Boolean.TRUE.equals(server.get("allowDiscountRecommend")));
        waitFor(() -> String.valueOf(PreferenceStore.get("business_setting", "setting.recommend0", ""))
                .contains("\"allowDiscountRecommend\":true"));
    }

    @Test
    public void welcomeAudioChoiceIsDownloadedSavedAndReported() throws InterruptedException {
        // Every media source reports a 1000 ms duration so the shadow player can prepare and play
        // the chosen audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        WelcomeAudioSettingActivity page = open("/setting/welcomeAudio", WelcomeAudioSettingActivity.class);
        // A non-null adapter shows the audio groups have loaded.
        waitFor(() -> page.adapter != null);
        RecyclerView list = page.findViewById(ViewIds11.audio_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(5, list.getChildCount());
        WelcomeAudioGroup.WelcomeAudio audio = page.groups.get(0).getAudioList().get(0);
        // The fourth row is expected to be the first audio of the first group.
        list.getChildAt(3).performClick();
        waitFor(() -> page.playingAudio == audio);
        assertTrue(WelcomeAudioManager.isAudioCached(audio.getAudioId()));
        // Leaving the page saves the choice, returns the teacher name as its result and reports
        // the choice to the server under key 0.
        page.onBackPressed();
        assertEquals(audio.getAudioId(), WelcomeAudioManager.getSavedInfo().getAudioId());
        assertEquals(audio.getTeacherName(), shadowOf(page).getResultIntent().getStringExtra("result_audio_name"));
        waitFor(() -> Long.valueOf(audio.getAudioId()).equals(SharedStubServer.get().state().welcomeAudioChoice(0)));
    }
}
