/*
 * Shows RateGuideFragment over a ScanHelpActivity and drives its three buttons. Setup installs
 * AppRuntime and FbAppConfig statics for the app code, and tearDown clears them. The test
 * registers a market activity for this package's market link. It then checks that share opens a
 * ShareDialog with five channels and a built share text while the guide stays. Cancel removes the
 * guide, and the share, cancel and handled counters are stored in preferences. A second guide's
 * rate button starts the registered market activity and closes the guide.
 */
package com.vallenix.android.module.rateapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.UniAppConfig;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.module.rateapp.view.RateGuideFragment;
import com.vallenix.android.module.scan.scan.ScanHelpActivity;
import com.vallenix.android.module.share.ShareInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.PreferenceStore;
import unnamed.ShareAction;
import unnamed.ShareDialog;
import unnamed.ViewIds7;

/** The rate guide over a page: rate opens the installed market, share opens the share panel, cancel closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateGuideFragmentTest {
    /**
     * The Robolectric application, passed to the static singletons the app code reads.
     */
    private Application app;
    /**
     * Host page; it supplies the support fragment manager the guide is added to.
     */
    private ScanHelpActivity page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        JsonMapper.init(app);
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
            }
        };
        AppRuntime.instance.application = app;
        FbAppConfig.instance = new UniAppConfig();
        // The host is built only after the statics above are set, since its setup may read them.
        page = Robolectric.buildActivity(ScanHelpActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    /**
     * commitNow attaches the guide synchronously, so its view exists as soon as this returns. The
     * "rate" tag lets the test check when the guide is removed.
     */
    private RateGuideFragment showGuide() {
        RateGuideFragment guide = new RateGuideFragment();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide, "rate").commitNow();
        return guide;
    }

    /**
     * Advances the main looper by 500 ms after the click, so delayed work such as dismissal or a
     * dialog can run.
     */
    private void click(RateGuideFragment guide, int id) {
        guide.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void rateShareAndCancel() {
        // Registers a market app that resolves this package's market link, giving the rate button
        // a target to open.
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.huawei.appmarket";
        market.activityInfo.name = "com.huawei.appmarket.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())), market);

        RateGuideFragment guide = showGuide();
        // The title names the same app that appears as the share title below.
        assertEquals("喜欢official吗？给个好评吧", ((TextView) guide.requireView().findViewById(ViewIds7.title)).getText().toString());

        click(guide, ViewIds7.share);
        ShareDialog panel = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // the channels have room on the screen: the panel's grid spans it, less the panel's margins
        assertTrue(panel.binding.appContent.getWidth() > panel.getContext().getResources().getDisplayMetrics().widthPixels * 3 / 4);
        // Five channels, 0 to 4, are offered.
        assertArrayEquals(new int[]{0, 1, 2, 3, 4}, panel.shareTypes);
        // The provider builds the share parameters for one channel on demand, here channel 1.
        ShareInfo info = ((ShareAction.ShareParams) panel.shareProvider.apply(1)).getShareInfo();
        assertEquals("official", info.getTitle());
        assertEquals("https://www.edu-app.example/page/download", info.getJumpUrl());
        assertEquals("我在用official，推荐给你：https://www.edu-app.example/page/download", info.getText());
        // Sharing leaves the guide in place; only cancel and rate remove it.
        assertSame(guide, page.getSupportFragmentManager().findFragmentByTag("rate"));
        panel.dismiss();

        click(guide, ViewIds7.cancel);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("rate"));
        // Each button has its own counter, and handled counts both actions taken so far: 1 share +
        // 1 cancel = 2.
        assertEquals(1, (int) PreferenceStore.INSTANCE.get("rate_guide", "share", 0));
        assertEquals(1, (int) PreferenceStore.INSTANCE.get("rate_guide", "cancel", 0));
        assertEquals(2, (int) PreferenceStore.INSTANCE.get("rate_guide", "handled", 0));

        // A new guide is shown because cancel removed the first.
        click(showGuide(), ViewIds7.rate);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), opened.getData());
        // The intent names the resolved market's package explicitly rather than leaving the choice
        // to the system.
        assertEquals("com.huawei.appmarket", opened.getComponent().getPackageName());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("rate"));
    }
}
