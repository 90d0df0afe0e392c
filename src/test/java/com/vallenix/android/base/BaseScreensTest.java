/*
 * Drives ScanHelpActivity under Robolectric as a host for the base UI pieces the app's screens
 * share: the title bar and status bar colour, dialogs whose content comes from a binding field,
 * DialogManager's queue of confirm dialogs and its loading dialog, and dialog fragments that
 * answer through a local broadcast. Before each test a runtime with an empty logout is installed
 * and given the Robolectric application, and after each test it is cleared. openScreen builds and
 * resumes the activity and keeps its controller. idle drains the main looper so that dismissals,
 * the next queued dialog and broadcasts posted there run before the assertions.
 */
package com.vallenix.android.base;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.app.ui.databinding.DialogProgressBinding;
import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.ConfirmDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.dialog.LoadingDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.module.scan.scan.ScanHelpActivity;
import com.vallenix.android.viewbinding.ViewBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ColorResources2;
import unnamed.DensityUtils;
import unnamed.DialogConfirmEvent;
import unnamed.ViewIds2;
import unnamed.ViewIds8;

/** Base screens: activities, bindings, dialogs and title bars as the app's screens use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseScreensTest {

    private ActivityController<ScanHelpActivity> controller;

    @Before
    public void startRuntime() {
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
            }
        };
        // The first test checks that the opened activity is the one this runtime reports as
        // current.
        AppRuntime.instance.application = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopRuntime() {
        // Clearing the static instance keeps one test's runtime, and the activity it holds, out of
        // the next test.
        AppRuntime.instance = null;
    }

    private ScanHelpActivity openScreen(Intent intent) {
        // setup() takes the activity through create, start, resume and making it visible, so its
        // views and dialogs can be used at once; the controller stays available for later
        // lifecycle steps.
        controller = Robolectric.buildActivity(ScanHelpActivity.class, intent).setup();
        return controller.get();
    }

    private static void idle() {
        // Runs only the tasks already due on the paused main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenShowsItsTitleAndExtrasAndBackFinishesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanHelpActivity.class);
        // Passed as the string "true"; with it the scan entry view is expected to be visible.
        intent.putExtra("showEnterView", "true");
        ScanHelpActivity activity = openScreen(intent);

        assertSame(activity, AppRuntime.getInstance().getActivity());
        TitleBar titleBar = activity.findViewById(ViewIds8.title_bar);
        assertEquals("扫码帮助", titleBar.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds8.scan_enter).getVisibility());
        // The status bar is expected to take the default title-bar background colour, resolved
        // through the activity.
        assertEquals(activity.getColor(ColorResources2.title_bar_bg_default), activity.getWindow().getStatusBarColor());

        ((View) titleBar.getBackImageView().getParent()).performClick();
        // The click above goes to the back image's parent view, and that click must finish the
        // activity.
        assertTrue(activity.isFinishing());
        // The rest of the lifecycle runs here so the finished activity is destroyed within the
        // test.
        controller.pause().stop().destroy();
    }

    /** A dialog of the app's kind whose content comes from its @ViewBinding field. */
    public static class BoundDialog extends BaseDialog {
        /**
         * Expected to be filled by BaseDialog when the dialog is shown; the test below checks that
         * its root becomes the dialog's content.
         */
        @ViewBinding
        public DialogProgressBinding binding;

        public BoundDialog(Activity activity, DialogManager manager) {
            super(activity, manager, null);
        }
    }

    /**
     * Shows a BoundDialog and checks that its binding exists and that the binding's root is the
     * first child of the window's content frame, so the dialog's layout came from the field.
     */
    @Test
    public void bindingBackedDialogGetsItsViews() {
        ScanHelpActivity activity = openScreen(null);
        BoundDialog dialog = new BoundDialog(activity, activity.getDialogManager());
        dialog.show();

        assertTrue(dialog.isShowing());
        assertNotNull(dialog.binding);
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertSame(dialog.binding.getRoot(), content.getChildAt(0));
    }

    /**
     * Two confirm dialogs share one manager: the second stays hidden while the first shows and
     * appears only after the first one's button dismisses it and the looper runs. Each listener
     * records its own button, so the recorded order proves both were delivered. A loading dialog
     * is then shown and dismissed through the same manager.
     */
    @Test
    public void dialogsQueueOneAtATimeAndReturnTheChoice() {
        ScanHelpActivity activity = openScreen(null);
        DialogManager manager = activity.getDialogManager();
        List<String> choices = new ArrayList<>();
        ConfirmDialog first = new ConfirmDialog.Builder(activity).setDialogManager(manager).setMessage("first")
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirmClicked() {
                        choices.add("confirm");
                    }
                }).build();
        ConfirmDialog second = new ConfirmDialog.Builder(activity).setDialogManager(manager).setMessage("second")
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancelClicked() {
                        choices.add("cancel");
                    }
                }).build();
        first.show();
        second.show();
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());

        first.binding.positiveButton.performClick();
        // Dismissing and showing the next queued dialog are posted, so the looper has to run
        // before the checks.
        idle();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        second.binding.negativeButton.performClick();
        idle();
        assertEquals(Arrays.asList("confirm", "cancel"), choices);

        LoadingDialog loading = manager.showLoading(activity, "同步中");
        assertTrue(loading.isShowing());
        assertEquals("同步中", loading.binding.messageView.getText().toString());
        // 160 dp converted to pixels at Robolectric's screen density, as DensityUtils computes it.
        assertEquals(DensityUtils.dp(160), loading.binding.backgroundView.getLayoutParams().width);
        manager.dismissLoadingDialog();
        idle();
        assertFalse(loading.isShowing());
    }

    /**
     * A tip fragment shows the message from its arguments, and its positive button sends a
     * DialogConfirmEvent broadcast carrying that message back. The loading fragment, given the
     * same arguments, shows its fixed loading text instead of the tip message.
     */
    @Test
    public void dialogFragmentsShowTheirTextAndPostTheConfirmEvent() {
        ScanHelpActivity activity = openScreen(null);
        List<Intent> events = new ArrayList<>();
        // LocalBroadcastManager delivers through the main looper, so an event arrives only after
        // idle.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent);
            }
        }, new IntentFilter(DialogConfirmEvent.ACTION));

        BaseActivity.TipDialog tip = new BaseActivity.TipDialog();
        Bundle args = new Bundle();
        args.putString("tip.message", "设备已解绑");
        args.putInt("component_hash", 7);
        tip.setArguments(args);
        tip.show(activity.getSupportFragmentManager(), "tip");
        idle();
        TextView title = tip.getDialog().findViewById(ViewIds2.dialog_title);
        assertEquals("设备已解绑", title.getText().toString());
        tip.getDialog().findViewById(ViewIds2.dialog_positive_btn).performClick();
        idle();
        assertEquals(1, events.size());
        assertEquals("设备已解绑", events.get(0).getStringExtra("tip.message"));

        BaseActivity.LoadingDataDialog loading = new BaseActivity.LoadingDataDialog();
        loading.setArguments(args);
        loading.show(activity.getSupportFragmentManager(), "loading");
        idle();
        TextView message = loading.getDialog().findViewById(ViewIds2.message_view);
        assertEquals("加载中…", message.getText().toString());
    }
}
