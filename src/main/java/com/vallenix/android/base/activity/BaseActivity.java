/*
 * Base activity for screens built on FbActivity. It stamps every touch-down into the shared
 * TouchTracker, and keeps two exception types from escaping touch dispatch. It plays exit
 * animations chosen by intent extras when finishing, and tints the status bar during onCreate.
 * Subclasses change the tint by overriding getTitleBarBackground, whose value onCreate passes
 * through setTitleBarColor. Nested dialog fragments give a titled tip, a loading dialog whose
 * close also finishes the activity, and a plain loading dialog.
 */
package com.vallenix.android.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.dialog.ProgressDialogFragment;

import unnamed.ActivityAnimations;
import unnamed.ActivityDelegate;
import unnamed.ColorResources2;
import unnamed.StatusBarUtils;
import unnamed.StringResourceIds;
import unnamed.TouchTracker;

public abstract class BaseActivity extends FbActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The time is stored before dispatch, so a touch-down is recorded even when the dispatch
        // below throws.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            TouchTracker.getInstance().setLastTouchTime(System.currentTimeMillis());
        }
        // An IndexOutOfBoundsException or IllegalArgumentException from the view tree is reported
        // as an unhandled event (false); any other exception still propagates.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            // some views throw while dispatching touches; swallow them
            return false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Both extras come from the launching intent and default to false; if both are set, both
        // exit helpers run, left-right first.
        if (getIntent().getBooleanExtra("anim_left_right", false)) {
            ActivityAnimations.applyLeftRightExit(this);
        }
        if (getIntent().getBooleanExtra("anim_up_down", false)) {
            ActivityAnimations.applyUpDownExit(this);
        }
    }

    @Override
    public boolean isThemeSwitchable() {
        return false;
    }

    @Override
    public ActivityDelegate createDelegate() {
        return new ActivityDelegate(this);
    }

    public BaseActivity asBaseActivity() {
        return this;
    }

    public int getTitleBarBackground() {
        return ColorResources2.title_bar_bg_default;
    }

    public void applyTitleBarBackground() {
        setTitleBarColor(getTitleBarBackground());
    }

    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTitleBarBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setTitleBarColor(int colorResource) {
        // Resolved color values are compared, not resource ids, so any resource that resolves to
        // the default title bar background selects the light style and every other color selects
        // the dark style.
        int backgroundColor = getResources().getColor(ColorResources2.title_bar_bg_default);
        int statusBarColor = getResources().getColor(colorResource);

        StatusBarUtils.setStatusBarColor(getWindow(), statusBarColor);
        if (statusBarColor == backgroundColor) {
            StatusBarUtils.setLightStatusBar(getWindow());
        } else {
            StatusBarUtils.setDarkStatusBar(getWindow());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * 提示对话框类
     */
    public static class TipDialog extends FbAlertDialogFragment {
        /**
         * Filled from the "tip.message" argument in onCreate and returned as the title; stays null
         * when no arguments were supplied.
         */
        public String message;

        @Override
        public String getTitle() {
            return message;
        }

        @Override
        public String getNegativeText() {
            return "";
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            if (args != null) {
                message = args.getString("tip.message");
            }
        }
    }

    /**
     * 初始化model 对话框类
     */
    public static class ModelLoadingDialog extends ProgressDialogFragment {
        @Override
        public void postCloseEvent() {
            // Closing this dialog also finishes the hosting activity, after the base close event
            // has been posted.
            super.postCloseEvent();
            getActivity().finish();
        }

        @Override
        public String getMessage() {
            return getString(StringResourceIds.loading);
        }
    }

    public static class LoadingDataDialog extends ProgressDialogFragment {
        @Override
        public String getMessage() {
            return getString(StringResourceIds.loading);
        }
    }
}
