/*
 * Opens EntryActivity with VIEW links under a plain Application, so setUp initialises utilities,
 * preferences, the app startup and a new router itself. A link the entry supports starts its page
 * for a result and keeps the entry open until that result comes back. The other links start the
 * home and finish the entry at once.
 */
package com.vallenix.android.health.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.ralmedor.android.health.wechat.WechatMiniAppLauncher;
import com.vallenix.android.health.device.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppStartup;
import unnamed.PreferenceStore;
import unnamed.Router;

/** Links from outside (EntryActivity): a supported one opens its page; the rest open home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntryActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PreferenceStore.init(app);
        AppStartup.init(app);
        // Nulling the instance makes getInstance build a new router, so routes from another test
        // do not remain.
        Router.instance = null;
        Router.getInstance().init(app);
    }

    private static Activity entry(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), EntryActivity.class);
        return Robolectric.buildActivity(EntryActivity.class, intent).setup().get();
    }

    @Test
    public void linkOpensItsPageAndItsResultLeavesTheEntry() {
        Activity activity = entry("https://health.example/wechat/miniapp?userName=gh_health&path=pages/index");
        // The page is started for a result, so it is read from the for-result record.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(opened);
        assertEquals(WechatMiniAppLauncher.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("gh_health", opened.intent.getStringExtra("userName"));
        assertFalse(activity.isFinishing());
        // the page returns: the entry goes home and finishes
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginForeignBrowserAndEmptyLinksOpenHome() {
        // A login path, a browser link whose target is on another host, and a link with no path
        // each land on the home.
        for (String url : new String[] {"https://health.example/login/code",
                "https://health.example/browser?url=https://other.example/x", "https://health.example"}) {
            Activity activity = entry(url);
            ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
            // The url serves as the assertion message, so a failure names the link that caused it.
            assertEquals(url, HomeActivity.class.getName(), opened.intent.getComponent().getClassName());
            assertTrue(url, activity.isFinishing());
        }
    }
}
