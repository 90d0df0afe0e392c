/*
 * Drives the login activities under Robolectric against a stub server. Views are found by id, text
 * is set, the privacy box is ticked and buttons are clicked. Results are read from the next
 * started intent, the last toast, the stub's record of sent codes and user ids, and the stored
 * user, login info, token and cookies. setUp installs a runtime whose logout goes to UserLogic, a
 * fixed app config and a fresh router. It also clears cookies and the stored user, and collects
 * the actions of two local broadcasts. Wherever a step needs the stub's answer, waitFor polls a
 * condition while idling the main looper, for up to ten seconds.
 */
package com.ralmedor.android.health.login;

import com.vallenix.android.ToastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.ralmedor.android.health.common.user.UserLogic;
import com.ralmedor.android.health.login.activity.LoginCodeActivity;
import com.ralmedor.android.health.login.activity.LoginPasswordActivity;
import com.ralmedor.android.health.login.activity.LoginQuickActivity;
import com.ralmedor.android.health.login.activity.LoginSelectActivity;
import com.ralmedor.android.health.login.privacy.PrivacyView;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.config.network.NetworkConfig;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.network.cookie.PersistentCookieStore;
import com.vallenix.android.health.device.module.home.HomeActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import unnamed.AccountTracker;
import unnamed.ApiHost;
import unnamed.DrawableResourceIds3;
import unnamed.PreferenceStore;
import unnamed.Router;
import unnamed.TokenStore;
import unnamed.ViewIds;

/** The login pages against the stub server, typed into as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    private Application app;
    private StubState server;
    /**
     * Actions in the order received; tests assert the exact list, so an extra login broadcast
     * fails them.
     */
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Used to add accounts and to read the codes and user ids the stub handed out; each test
        // uses a phone number of its own.
        server = SharedStubServer.get().state();
        // Logout on the runtime calls UserLogic's logout, the path the last test checks.
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
                UserLogic.INSTANCE.logout();
            }
        };
        AppRuntime.instance.application = app;
        FbAppConfig.instance = new TestConfig();
        // Each of these takes this test's application.
        Utils.init(app);
        JsonMapper.init(app);
        PreferenceStore.init(app);
        NetworkConfig.INSTANCE.init(app);
        // Cookies, user and login info are cleared so every test begins logged out; the last test
        // relies on cookies appearing only after its own login.
        PersistentCookieStore.getInstance().clear();
        UserLogic.INSTANCE.saveUser(null);
        UserLogic.INSTANCE.saveLoginInfo(null);
        // Nulling the static instance makes getInstance build a new router bound to this test's
        // application.
        Router.instance = null;
        Router.getInstance().init(app);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        };
        // The receiver hears only these two actions, login and logout.
        IntentFilter filter = new IntentFilter("action.account.login");
        filter.addAction("user.logout");
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        // Statics set in setUp are dropped after each test.
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    @Test
    public void selectOpensCodeAndPasswordAndLogsInATourist() {
        LoginSelectActivity page = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        // The select page, started with no extras, hides its close view.
        assertEquals(View.GONE, page.findViewById(ViewIds.close).getVisibility());

        page.findViewById(ViewIds.code_login).performClick();
        // next pops the intent, so the second click's intent is read on its own.
        assertEquals(LoginCodeActivity.class.getName(), next(page).getComponent().getClassName());
        page.findViewById(ViewIds.password_login).performClick();
        assertEquals(LoginPasswordActivity.class.getName(), next(page).getComponent().getClassName());

        page.findViewById(ViewIds.tourist).performClick();
        // Tourist login waits on the stub, so the home intent is polled for.
        Intent home = waitForNext(page);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is started with the clear-task flag, replacing the task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        long uid = UserLogic.INSTANCE.getUser().getUserId();
        assertTrue(uid > 0);
        assertEquals(uid, AccountTracker.currentUserId());
        assertTrue(TokenStore.getInstance().getToken().length() > 0);
        // A tourist gets a user id and a token but no login info, and exactly one login broadcast.
        assertNull(UserLogic.INSTANCE.getLoginInfo());
        assertEquals(List.of("action.account.login"), broadcasts);
    }

    @Test
    public void codeLoginRefusesABadPhoneCountsDownAndTakesOnlyTheRightCode() {
        String phone = "13712340001";
        LoginCodeActivity page = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        TextView codeBtn = page.findViewById(ViewIds.code_btn);

        type(page, ViewIds.phone_edit, "13712340001");
        codeBtn.performClick();
        // Before the box is ticked, the code button only shows the agreement toast.
        assertEquals("请同意用户协议以及隐私政策", toast());
        agree(page);
        // A number starting with 12 gets the phone-format toast, and the stub records no code for
        // it.
        type(page, ViewIds.phone_edit, "12712340001");
        codeBtn.performClick();
        assertEquals("请输入正确的手机号", toast());
        assertNull(server.sentCode("12712340001"));

        type(page, ViewIds.phone_edit, phone);
        codeBtn.performClick();
        // The countdown text appears once the code is requested; one simulated second later it
        // reads 59s.
        waitFor(() -> "60s".contentEquals(codeBtn.getText()));
        String code = server.sentCode(phone);
        assertNotNull(code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", codeBtn.getText().toString());

        // Any six digits other than the issued code: if that code is 000000, 111111 is used
        // instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(page, ViewIds.code_edit, wrong);
        // Typing a code makes the login button visible.
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.login_enable).getVisibility());
        page.findViewById(ViewIds.login_enable).performClick();
        // The rejection shows as a toast, and no user is stored.
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertNull(UserLogic.INSTANCE.getUser());

        type(page, ViewIds.code_edit, code);
        page.findViewById(ViewIds.login_enable).performClick();
        assertEquals(HomeActivity.class.getName(), waitForNext(page).getComponent().getClassName());
        // The stored user is the stub's account for this phone and the login info keeps the phone
        // as its account. The failed attempt sent no broadcast.
        assertEquals(server.userId(phone).longValue(), UserLogic.INSTANCE.getUser().getUserId());
        assertEquals(phone, UserLogic.INSTANCE.getLoginInfo().getAccount());
        assertEquals(List.of("action.account.login"), broadcasts);
    }

    @Test
    public void passwordLoginShowsTheServersErrorAndTheEyeTogglesThePassword() {
        String phone = "13712340002";
        // The stub account gets its password before the page opens.
        server.addAccount(phone, "secret-2");
        LoginPasswordActivity page = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        EditText password = page.findViewById(ViewIds.password_edit);
        ImageView eye = page.findViewById(ViewIds.password_visible_switch);
        agree(page);

        type(page, ViewIds.account_edit, phone);
        type(page, ViewIds.password_edit, "wrong");
        // The first click shows the password as plain text and sets the icon from
        // health_login_password_invisible; the second click masks it again.
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(DrawableResourceIds3.health_login_password_invisible, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The wrong password brings back the server's error text as a toast.
        page.findViewById(ViewIds.login).performClick();
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(UserLogic.INSTANCE.getUser());

        type(page, ViewIds.password_edit, "secret-2");
        page.findViewById(ViewIds.login).performClick();
        assertEquals(HomeActivity.class.getName(), waitForNext(page).getComponent().getClassName());
        assertEquals(server.userId(phone).longValue(), UserLogic.INSTANCE.getUser().getUserId());
    }

    @Test
    public void oneTapLoginWithoutACarrierFallsBackToCodeLogin() {
        ActivityController<LoginQuickActivity> controller = Robolectric.buildActivity(LoginQuickActivity.class).setup();
        LoginQuickActivity page = controller.get();
        // Idling runs the page's startup work; with no carrier it starts code login.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginCodeActivity.class.getName(), next(page).getComponent().getClassName());
        // The page is finishing once the looper has run another 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTouristWhoLogsInByCodeBindsThePhoneAndLogoutClearsEverything() {
        String phone = "13712340003";
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        select.findViewById(ViewIds.tourist).performClick();
        // Waits for the tourist login to finish so its user id can be read.
        waitForNext(select);
        long touristId = UserLogic.INSTANCE.getUser().getUserId();

        LoginCodeActivity page = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        agree(page);
        type(page, ViewIds.phone_edit, phone);
        page.findViewById(ViewIds.code_btn).performClick();
        // The code is read from the stub once it records one, then typed in.
        waitFor(() -> server.sentCode(phone) != null);
        type(page, ViewIds.code_edit, server.sentCode(phone));
        page.findViewById(ViewIds.login_enable).performClick();
        waitForNext(page);
        // The phone is bound to the tourist's id rather than to a new account, and the token store
        // is empty after this code login.
        assertEquals(touristId, server.userId(phone).longValue());
        assertEquals(touristId, UserLogic.INSTANCE.getUser().getUserId());
        assertEquals("", TokenStore.getInstance().getToken());

        HttpUrl api = HttpUrl.get(ApiHost.getApiHost());
        // The login leaves cookies for the API host. Logout must remove them along with the user,
        // the login info and the tracked id, and it must send the logout broadcast.
        assertFalse(PersistentCookieStore.getInstance().loadForRequest(api).isEmpty());
        UserLogic.INSTANCE.logout();
        // Polled, so parts of logout that finish on a later turn of the looper still count.
        waitFor(() -> broadcasts.contains("user.logout") && UserLogic.INSTANCE.getUser() == null
                && UserLogic.INSTANCE.getLoginInfo() == null && AccountTracker.currentUserId() == 0L
                && PersistentCookieStore.getInstance().loadForRequest(api).isEmpty());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one or
     * null.
     */
    private static Intent next(Activity page) {
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * The intent is kept in an array slot because a lambda can capture only an effectively final
     * variable. It is stored inside the predicate because a second call to next would find it
     * already consumed.
     */
    private static Intent waitForNext(Activity page) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = next(page)) != null);
        return found[0];
    }

    /**
     * setText fires the field's text watchers, as typing would.
     */
    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Ticks the checkbox that is the privacy view's first child; the cast requires that child to
     * be a CheckBox.
     */
    private static void agree(Activity page) {
        PrivacyView privacy = page.findViewById(ViewIds.privacy_view);
        ((CheckBox) privacy.getChildAt(0)).setChecked(true);
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    private static String toast() {
        // Idling first lets a toast posted to the main looper show before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ToastText.latest();
    }


    /**
     * Checks, idles the main looper, then sleeps 10 ms, in real time for up to 10 s. On timeout or
     * interrupt it fails the test with an AssertionError.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Fixed config: online server type, not debuggable, an empty base URL, HomeActivity as home
     * and no ignored activity classes.
     */
    private static class TestConfig extends FbAppConfig {
        public String getAppName() { return "health"; }
        public String getChannel() { return "test"; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public boolean isDebuggable() { return false; }
        public String getBaseUrl() { return ""; }
        public Class getHomeActivityClass() { return HomeActivity.class; }
        public List<Class<?>> getIgnoredActivityClasses() { return new ArrayList<>(); }
        public String getProductName() { return "health"; }
    }
}
