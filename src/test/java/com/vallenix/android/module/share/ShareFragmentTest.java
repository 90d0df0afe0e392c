/*
 * Opens a share dialog fragment over a real page and drives one of its channels under Robolectric.
 * setUp puts the static AppRuntime and FbAppConfig in place before any page is built, and tearDown
 * nulls them so no test finds another's instances. The fragment gets its ShareInfo through its
 * arguments and shows a ShareDialog. The test reads the dialog's channel list, params provider and
 * progress view, then cancels the dialog and checks that the fragment is gone from the page's
 * manager.
 */
package com.vallenix.android.module.share;

import com.vallenix.android.ToastText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.UniAppConfig;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.module.scan.scan.ScanHelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ShareAction;
import unnamed.ShareDialog;
import unnamed.ViewIds3;

/** The share dialog fragment over a page shares its ShareInfo through the chosen channel, as the web page's share does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareFragmentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        JsonMapper.init(app);
        // An anonymous AppRuntime whose logout does nothing, so nothing set off during the test
        // signs anyone out.
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
            }
        };
        AppRuntime.instance.application = app;
        FbAppConfig.instance = new UniAppConfig();
    }

    @After
    public void tearDown() {
        // Static singletons outlive the test instance; clearing them keeps the next test from
        // finding this one's runtime and config.
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    @Test
    public void sharesThroughWechatThenClosesWithItsDialog() throws InterruptedException {
        ScanHelpActivity page = Robolectric.buildActivity(ScanHelpActivity.class).setup().get();
        ShareInfo info = new ShareInfo();
        info.setTitle("周报");
        info.setJumpUrl("https://health.example/h5/report");
        Bundle args = new Bundle();
        // The ShareInfo goes in under its class's name; the title read back through the panel's
        // provider below shows the fragment found it there.
        args.putSerializable(ShareInfo.class.getName(), info);
        VallenixShareFragment fragment = new VallenixShareFragment();
        fragment.setArguments(args);
        fragment.show(page.getSupportFragmentManager(), "share");
        // Showing a DialogFragment commits a transaction that only runs once the main looper is
        // idled; before that, getDialog() has nothing to return.
        shadowOf(Looper.getMainLooper()).idle();

        ShareDialog panel = (ShareDialog) fragment.getDialog();
        assertTrue(panel.isShowing());
        // the channels have room on the screen: the panel's grid spans it, less the panel's margins
        assertTrue(panel.binding.appContent.getWidth() > panel.getContext().getResources().getDisplayMetrics().widthPixels * 3 / 4);
        assertArrayEquals(new int[]{5, 0, 1, 2, 4}, panel.shareTypes);
        // Type 1 is asked of the provider, and the params it builds carry the title set above.
        assertEquals("周报", ((ShareAction.ShareParams) panel.shareProvider.apply(1)).getShareInfo().getTitle());

        panel.binding.appContent.findViewHolderForAdapterPosition(2).itemView
                .findViewById(ViewIds3.share_app_icon).performClick();
        // The channel's answer arrives asynchronously, so the main looper is idled every 25 ms for
        // at most 400 rounds (about 10 s) until the expected toast text appears; the assert after
        // the loop fails if it never does.
        for (int i = 0; i < 400 && !"微信未安装或版本太低".equals(ToastText.latest()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("微信未安装或版本太低", ToastText.latest());
        // After the channel's failure the progress view has to be hidden again.
        assertEquals(View.GONE, panel.findViewById(ViewIds3.share_progress_view).getVisibility());

        // Cancelling the dialog must also dismiss its fragment; the idle lets the removal commit
        // before the lookup by tag.
        panel.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("share"));
    }

}
