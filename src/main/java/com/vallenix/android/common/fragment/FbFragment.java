/*
 * Base fragment that forwards its lifecycle to a FragmentDelegate and creates a DialogManager and
 * a FragmentPresenter in onCreate. Subclasses supply their view through createView; onCreateView
 * binds it with ButterKnife and then calls onViewReady. Analytics registration under getPageName()
 * follows visibility: onPageStart registers when the fragment is resumed and not hidden, and
 * pausing or hiding unregisters. Saved state is passed to the host, which must be an FbActivity
 * because getFbActivity casts to it.
 */
package com.vallenix.android.common.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AnalyticsTracker;
import unnamed.BroadcastConfig;
import unnamed.BroadcastHandler;
import unnamed.FragmentDelegate;
import unnamed.FragmentPresenter;
import unnamed.LifecycleComponent;
import unnamed.ListenersOwner;

public class FbFragment extends Fragment implements BroadcastHandler, BroadcastConfig.Provider, ListenersOwner, LifecycleComponent {

    /**
     * Returned by getListeners; CopyOnWriteArrayList lets a loop over the listeners run while
     * others are added or removed.
     */
    public final List listeners = new CopyOnWriteArrayList();
    public DialogManager dialogManager;
    public FragmentDelegate lifecycleHelper;

    public FragmentPresenter presenter;

    public void onViewReady() {

    }

    public DialogManager getDialogManager() {
        return this.dialogManager;
    }

    @Override
    public BroadcastConfig getBroadcastConfig() {
        // A new config is built on each call, with this fragment registered for "update.theme".
        // onBroadcast is empty here, so a subclass overrides it to react.
        return new BroadcastConfig().register("update.theme", this);
    }

    public FbActivity getFbActivity() {
        // Throws ClassCastException if the host is not an FbActivity, and returns null while the
        // fragment is detached.
        return (FbActivity) getActivity();
    }

    public FragmentPresenter getPresenter() {
        return presenter;
    }

    /**
     * Default is null. onCreateView passes this result to ButterKnife.bind and returns it as the
     * fragment's view, so subclasses that show a page override it.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The page's name in analytics. */
    public String getPageName() {
        // The simple class name, so two subclasses with the same simple name in different packages
        // share one analytics key.
        return getClass().getSimpleName();
    }

    public void registerEvents() {
        AnalyticsTracker.getInstance().register(getPageName(), this);
    }

    public void unregisterEvents() {
        AnalyticsTracker.getInstance().unregister(getPageName(), this);
    }

    /**
     * The page is shown: the fragment is resumed and not hidden (again after onHiddenChanged(false)).
     * Subclasses load what the page shows here and call super.
     */
    public void onPageStart() {
        registerEvents();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs only on a restore, when a saved bundle exists; this is the counterpart of
            // onFragmentCreated in onSaveInstanceState.
            getFbActivity().onFragmentPreCreated(this, savedInstanceState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The other lifecycle overrides call lifecycleHelper, so onCreate has to run before them.
        lifecycleHelper = new FragmentDelegate(this);
        lifecycleHelper.onCreate(savedInstanceState);
        dialogManager = new DialogManager(getLifecycle());
        presenter = new FragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // Binding runs before onViewReady, so @BindView fields are set by the time a subclass uses
        // them there.
        ButterKnife.bind(this, view);
        onViewReady();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Follows the same pairing as onPause/onResume, with hidden treated like paused; nothing
        // changes here unless the fragment is resumed.
        if (isResumed()) {
            // If a resumed fragment is hidden, it unregisters. If it is shown again, onPageStart
            // registers it again. If it is hidden while paused, nothing changes here; onResume's
            // isHidden check covers that case.
            if (hidden) {
                unregisterEvents();
            } else {
                onPageStart();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleHelper.onPause();
        // Unregisters even when the page never started, for example when a hidden fragment pauses.
        unregisterEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
        // A hidden fragment's page starts only once onHiddenChanged shows it.
        if (!isHidden()) {
            onPageStart();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands outState to the host activity, which may add entries that come back through
        // onFragmentPreCreated.
        getFbActivity().onFragmentCreated(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleHelper.onStop();
    }

    @Override
    public void onBroadcast(Intent intent) {
    }

    @Override
    public List getListeners() {
        return listeners;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }
}
