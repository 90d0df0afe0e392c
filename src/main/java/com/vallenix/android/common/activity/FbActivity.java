/*
 * Base activity that passes lifecycle, options-menu, back and saved-state events to an
 * ActivityDelegate the subclass creates in onCreate, so that delegate must not be used before
 * onCreate. Each resume records the activity in AppRuntime and starts an analytics page, and each
 * pause ends it under the same getPageName value. Before the base context is attached it sets the
 * local night mode from ThemeStore, and every getResources call forces the configuration's
 * fontScale to 1 or to ThemeManager's scale. Results fan out to registered listeners, and back
 * presses pop backStack before they reach the delegate or the default handling.
 */
package com.vallenix.android.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.theme.ThemePlugin$THEME;
import com.vallenix.android.util.ActivityLaunchTime;
import com.quick.qt.analytics.QtTrackAgent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ResultLauncher;
import unnamed.ActivityDelegate;
import unnamed.ActivityExtension;
import unnamed.ActivityHelper;
import unnamed.ActivityPlugin;
import unnamed.ActivityPreCreate;
import unnamed.AnalyticsTracker;
import unnamed.AppBootstrap;
import unnamed.Assertions;
import unnamed.ColorResources3;
import unnamed.EventRegistry;
import unnamed.HelperHost;
import unnamed.LogHolder;
import unnamed.ObserverHost;
import unnamed.PageManager;
import unnamed.Router;
import unnamed.ThemeManager;
import unnamed.ThemeStore;
import unnamed.ViewInflater;

public abstract class FbActivity extends AppCompatActivity implements HelperHost,
        EventRegistry.EventListener, ObserverHost, ActivityExtension {

    /**
     * Built with this during field initialization, before attachBaseContext and onCreate run.
     */
    public final ActivityHelper activityHelper = new ActivityHelper(this);
    /**
     * Null until onCreate calls createDelegate; onPause, onResume, onBackPressed and the other
     * lifecycle methods dereference it.
     */
    public ActivityDelegate delegate;
    public DialogManager dialogManager;
    public boolean paused = false;
    public boolean stopped = false;
    public ActivityLaunchTime launchTimeTracker = new ActivityLaunchTime(this);
    public ThemeManager.ThemeListener themeListener;
    public PageManager pageManager;

    /**
     * Copy-on-write, so a listener can add or remove listeners while onActivityResult iterates
     * without a ConcurrentModificationException.
     */
    public List<ResultListener> resultListeners = new CopyOnWriteArrayList<>();

    public final List<Object> observers = new CopyOnWriteArrayList<>();

    /**
     * Raw list that this class never assigns; onBackPressed reads it only when it is non-null.
     */
    public List backStack;

    public ActivityDelegate getActivityDelegate() {
        return delegate;
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    private ResultLauncher resultLauncher;

    /** Starts activities for their result with a callback (see ResultLauncher). */
    public ResultLauncher getResultLauncher() {
        // Created on first use and then reused; the check is not synchronized.
        if (resultLauncher == null) {
            resultLauncher = new ResultLauncher(this);
        }
        return resultLauncher;
    }

    @Override
    public EventRegistry getEventRegistry() {
        // Builds a new registry on each call that routes the "kill.activity" and "update.theme"
        // events to this activity's onBroadcast, which is empty here.
        return new EventRegistry()
                .register("kill.activity", this)
                .register("update.theme", this);
    }

    @Override
    public void onBroadcast(Intent intent) {

    }

    public interface ResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public void addResultListener(ResultListener listener) {
        // contains uses equals, so a listener already present is not added again and is called at
        // most once per result.
        if (!resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    /**
     * 0 makes onCreate skip setContentView(int) and inflate through ViewInflater instead.
     */
    public int getContentLayoutId() {
        return 0;
    }


    public final Resources getScaledResources() {
        // Changes the configuration of the shared Resources object itself, so every later lookup
        // sees the new fontScale.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        float oldScale = configuration.fontScale;
        float newScale = 1;
        // Example: the system fontScale is 1.3 and the activity is not theme adaptive, so newScale
        // stays 1 and the configuration is updated to 1.0.
        if (isThemeAdaptive()) {
            newScale = ThemeManager.getInstance().getFontScale();
        }
        // Updating only when the value differs avoids an updateConfiguration call on every
        // getResources.
        if (oldScale != newScale) {
            configuration.fontScale = newScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public boolean isThemeAdaptive() {
        return false;
    }

    public abstract boolean isThemeSwitchable();

    @Override
    public void attachBaseContext(Context base) {
        // Started in the earliest hook this class overrides, so the launch time covers attach and
        // onCreate.
        launchTimeTracker.startStopwatch();
        // 仅在主题可切换时根据当前主题应用夜间模式
        int mode = AppCompatDelegate.MODE_NIGHT_NO;
        if (isThemeSwitchable()) {
            mode = ThemeStore.getInstance().getTheme() == ThemePlugin$THEME.NIGHT
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        }
        // Set before super.attachBaseContext, so the mode is already in place when the base
        // context is attached.
        getDelegate().setLocalNightMode(mode);
        super.attachBaseContext(base);
    }

    @Override
    public Resources getResources() {
        // Routes every resource lookup through the font-scale override.
        return getScaledResources();
    }

    public void onFragmentPreCreated(Fragment f, Bundle savedInstanceState) {

    }

    public void onFragmentCreated(Fragment f, Bundle savedInstanceState) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any key or touch input calls the launch tracker's onDestroyed before normal dispatch;
        // onDestroy calls its onPaused.
        launchTimeTracker.onDestroyed();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        launchTimeTracker.onDestroyed();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ResultListener listener : resultListeners) {
            // The first listener that returns true stops the loop; super.onActivityResult runs in
            // either case.
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A non-empty backStack consumes the press by removing its last entry, so neither the
        // delegate nor super sees it; for size 3, index 2 is asserted non-null and removed.
        if (backStack != null && backStack.size() > 0) {
            Assertions.assertNotNull(backStack.get(backStack.size() - 1));
            backStack.remove(backStack.size() - 1);
        } else {
            // The delegate is asked next, and super runs only if it returns false; exceptions from
            // super are logged, not rethrown.
            if (!delegate.handleBackPressed()) {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    LogHolder.logger.error(ExternalMarker.create("FbActivity"), "super.onBackPressed failed", e);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration brings back the system fontScale, so the override is applied
        // again.
        getScaledResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it can act before the framework restores state.
        ActivityPreCreate.preCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        new ActivityPlugin(this);
        AppBootstrap.onActivityCreate(this, savedInstanceState);
        QtTrackAgent.skipMe(this, null);
        pageManager = new PageManager(this);

        // The layout-id path also binds ButterKnife; the inflater path binds nothing and leaves no
        // content view set if it returns null.
        if (getContentLayoutId() != 0) {
            setContentView(getContentLayoutId());
            ButterKnife.bind(this);
        } else {
            View v = ViewInflater.inflate(this, BaseActivity.class,
                    getLayoutInflater(), null, false);
            if (v != null) {
                setContentView(v);
            }
        }
        if (getBackgroundResId() != 0) {
            getWindow().setBackgroundDrawableResource(getBackgroundResId());
        }
        // Runs before createDelegate, so values injected from the intent are already set when the
        // delegate is built.
        Router.getInstance().injectActivityExtras(this);
        delegate = createDelegate();
        delegate.create(savedInstanceState);
        // Given this activity's Lifecycle rather than the activity.
        dialogManager = new DialogManager(this.getLifecycle());

        // Empty listener kept in a field so onDestroy can remove the same object from
        // ThemeManager.
        this.themeListener = new ThemeManager.ThemeListener() {

        };
        ThemeManager.getInstance().addListener(this.themeListener);
        launchTimeTracker.watchWindowFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBootstrap.onActivityDestroy(this);
        delegate.destroy();
        if (this.themeListener != null) {
            ThemeManager.getInstance().removeListener(themeListener);
        }
        launchTimeTracker.onPaused();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppBootstrap.onActivityNewIntent(this, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!delegate.handleOptionsItem(item)) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.pause();
        // Set after the delegate has paused; AppRuntime.isActivityAvailable reads it through
        // isPaused.
        paused = true;
        AnalyticsTracker.getInstance().pageEnd(getPageName(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume makes this the current activity and replaces AppRuntime's activityHandler.
        AppRuntime.getInstance().setActivity(this);
        delegate.resume();
        paused = false;
        AnalyticsTracker.getInstance().pageStart(getPageName(), this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        delegate.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        delegate.stop();
    }

    public abstract ActivityDelegate createDelegate();

    /** The page's name in analytics. */
    public String getPageName() {
        // The same value is passed to pageStart and pageEnd, so the two analytics calls match.
        return getClass().getSimpleName();
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    public int getBackgroundResId() {
        // Applied as the window background in onCreate; returning 0 leaves the window background
        // unchanged.
        return ColorResources3.content_bg;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public List getObservers() {
        return observers;
    }
}
